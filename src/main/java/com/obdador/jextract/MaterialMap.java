/*
 * Reads and writes the fields of a native MaterialMap struct held in a MemorySegment: an embedded
 * texture, an embedded color and a float. The texture and color getters return slices that alias
 * the struct. Their setters copy that many bytes in from the start of the argument, and value is a
 * single float access. Every accessor works at a hard-coded offset that must match $LAYOUT.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native MaterialMap struct held in a MemorySegment, with no instance
 * state.
 */
public class MaterialMap {

    MaterialMap() {
        // Should not be called directly
    }

    /**
     * Texture's five ints fill bytes 0 to 19, so color begins at 20. Placing value at 24 leaves
     * color 4 bytes, and the struct totals 28 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        Texture.layout().withName("texture"),
        Color.layout().withName("color"),
        obdador_h.C_FLOAT.withName("value")
    ).withName("MaterialMap");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout texture$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));

    private static final long texture$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * Texture texture;
     * }
     */
    public static MemorySegment texture(MemorySegment struct) {
        // Returns a view over the 20 texture bytes, so writing through it changes the struct.
        return struct.asSlice(texture$OFFSET, texture$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Texture texture;
     * }
     */
    public static void texture(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must be at least as long as the texture layout, or the copy throws
        // IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, texture$OFFSET, texture$LAYOUT.byteSize());
    }

    private static final GroupLayout color$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("color"));

    private static final long color$OFFSET = 20;

    /**
     * Getter for field:
     * {@snippet :
     * Color color;
     * }
     */
    public static MemorySegment color(MemorySegment struct) {
        // Like texture, this is a live view rather than a copy.
        return struct.asSlice(color$OFFSET, color$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Color color;
     * }
     */
    public static void color(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, color$OFFSET, color$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfFloat value$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    private static final long value$OFFSET = 24;

    /**
     * Getter for field:
     * {@snippet :
     * float value;
     * }
     */
    public static float value(MemorySegment struct) {
        // Needs struct to reach byte 28, the end of the float at 24, or the read throws.
        return struct.get(value$LAYOUT, value$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float value;
     * }
     */
    public static void value(MemorySegment struct, float fieldValue) {
        struct.set(value$LAYOUT, value$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Steps in 28-byte elements: index 3 starts at byte 84, and the slice runs to the end of
        // array.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
