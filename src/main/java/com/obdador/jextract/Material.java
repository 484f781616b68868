/*
 * Reads and writes the fields of a native Material struct that callers hold in a MemorySegment,
 * through one fixed layout made of Shader's layout, a C pointer and four floats. Every accessor
 * takes the struct segment first and works at a hard-coded byte offset, so those constants must
 * stay equal to where $LAYOUT puts each field. Struct and array fields are read as slices that
 * alias the struct and written by copying bytes in, while maps moves only an address.
 */
package com.obdador.jextract;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;

/**
 * Static accessors over a native Material struct held in a MemorySegment, with no instance
 * state.
 */
public class Material {

    Material() {
        // Should not be called directly
    }

    /**
     * With 8-byte pointers the Shader layout takes 16 bytes. That puts maps at 16 and params at
     * 24, and ends the struct at 40.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        Shader.layout().withName("shader"),
        obdador_h.C_POINTER.withName("maps"),
        MemoryLayout.sequenceLayout(4, obdador_h.C_FLOAT).withName("params")
    ).withName("Material");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout shader$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("shader"));

    private static final long shader$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * Shader shader;
     * }
     */
    public static MemorySegment shader(MemorySegment struct) {
        // Returns a view, not a copy, so writes into the result change the struct itself.
        return struct.asSlice(shader$OFFSET, shader$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Shader shader;
     * }
     */
    public static void shader(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the whole shader from the start of fieldValue, which must be at least that long
        // or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, shader$OFFSET, shader$LAYOUT.byteSize());
    }

    private static final AddressLayout maps$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("maps"));

    private static final long maps$OFFSET = 16;

    /**
     * Getter for pointer field {@code maps}
     */
    public static MemorySegment maps(MemorySegment struct) {
        // The returned segment is sized by C_POINTER's target layout, so its contents can be read
        // without resizing it first.
        return struct.get(maps$LAYOUT, maps$OFFSET);
    }

    /**
     * Setter for pointer field {@code maps}
     */
    public static void maps(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(maps$LAYOUT, maps$OFFSET, fieldValue);
    }

    private static final SequenceLayout params$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("params"));

    private static final long params$OFFSET = 24;

    /**
     * Getter for field:
     * {@snippet :
     * float params[4];
     * }
     */
    public static MemorySegment params(MemorySegment struct) {
        return struct.asSlice(params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * float params[4];
     * }
     */
    public static void params(MemorySegment struct, MemorySegment fieldValue) {
        // Always copies 16 bytes, so fieldValue must hold at least four floats.
        MemorySegment.copy(fieldValue, 0L, struct, params$OFFSET, params$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Slices from byte 40 * index to the end of array, so index 2 starts at byte 80 and the
        // result also spans every later element.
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
