/*
 * Reads and writes a native GlyphInfo struct, made of four ints followed by an Image embedded by
 * value, at fixed offsets inside a MemorySegment the caller supplies. The int fields are read and
 * written in place, while the Image getter returns a view and its setter copies the bytes. The
 * asSlice, allocate and allocateArray methods index and create GlyphInfo structs from the same
 * layout.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native GlyphInfo struct held in a MemorySegment, with no instance
 * state.
 */
public class GlyphInfo {

    GlyphInfo() {
        // Should not be called directly
    }

    /**
     * Ints at offsets 0, 4, 8 and 12 put the image at 16; with 8-byte pointers the Image is 24
     * bytes, so the struct is 40 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_INT.withName("value"),
        obdador_h.C_INT.withName("offsetX"),
        obdador_h.C_INT.withName("offsetY"),
        obdador_h.C_INT.withName("advanceX"),
        Image.layout().withName("image")
    ).withName("GlyphInfo");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt value$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("value"));

    /**
     * Offsets are constants rather than values derived from $LAYOUT, so inserting a field there
     * shifts everything after it and needs changes here.
     */
    private static final long value$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * int value;
     * }
     */
    public static int value(MemorySegment struct) {
        return struct.get(value$LAYOUT, value$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int value;
     * }
     */
    public static void value(MemorySegment struct, int fieldValue) {
        struct.set(value$LAYOUT, value$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt offsetX$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offsetX"));

    private static final long offsetX$OFFSET = 4;

    /**
     * Getter for field:
     * {@snippet :
     * int offsetX;
     * }
     */
    public static int offsetX(MemorySegment struct) {
        return struct.get(offsetX$LAYOUT, offsetX$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int offsetX;
     * }
     */
    public static void offsetX(MemorySegment struct, int fieldValue) {
        struct.set(offsetX$LAYOUT, offsetX$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt offsetY$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("offsetY"));

    private static final long offsetY$OFFSET = 8;

    /**
     * Getter for field:
     * {@snippet :
     * int offsetY;
     * }
     */
    public static int offsetY(MemorySegment struct) {
        return struct.get(offsetY$LAYOUT, offsetY$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int offsetY;
     * }
     */
    public static void offsetY(MemorySegment struct, int fieldValue) {
        struct.set(offsetY$LAYOUT, offsetY$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt advanceX$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("advanceX"));

    private static final long advanceX$OFFSET = 12;

    /**
     * Getter for field:
     * {@snippet :
     * int advanceX;
     * }
     */
    public static int advanceX(MemorySegment struct) {
        return struct.get(advanceX$LAYOUT, advanceX$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int advanceX;
     * }
     */
    public static void advanceX(MemorySegment struct, int fieldValue) {
        struct.set(advanceX$LAYOUT, advanceX$OFFSET, fieldValue);
    }

    /**
     * Selecting the nested layout gives the Image byte size used for slicing and copying.
     */
    private static final GroupLayout image$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image"));

    private static final long image$OFFSET = 16;

    /**
     * Getter for field:
     * {@snippet :
     * Image image;
     * }
     */
    public static MemorySegment image(MemorySegment struct) {
        // Returns a view that shares memory with the glyph, so Image setters applied to it change
        // this GlyphInfo directly.
        return struct.asSlice(image$OFFSET, image$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Image image;
     * }
     */
    public static void image(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the whole Image including its data pointer, so both structs then point at the
        // same pixels, which are not duplicated.
        MemorySegment.copy(fieldValue, 0L, struct, image$OFFSET, image$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice is open-ended; with the 40-byte layout, index 3 starts at byte 120.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocator passed in decides the lifetime and the initial contents.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // An elementCount of 2 gives 80 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
