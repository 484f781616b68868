/*
 * Reads and writes the four floats x, y, z and w of a native Vector4 struct held in a
 * MemorySegment, each by a single float access at a fixed offset. The offset constants must match
 * where $LAYOUT places each float, because the accessors use them directly. The array helpers
 * treat a segment as packed 16-byte vectors.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native Vector4 struct held in a MemorySegment, with no instance
 * state.
 */
public class Vector4 {

    Vector4() {
        // Should not be called directly
    }

    /**
     * Four 4-byte floats with no padding: x at 0, y at 4, z at 8 and w at 12, for 16 bytes at
     * 4-byte alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_FLOAT.withName("x"),
        obdador_h.C_FLOAT.withName("y"),
        obdador_h.C_FLOAT.withName("z"),
        obdador_h.C_FLOAT.withName("w")
    ).withName("Vector4");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Looked up by name once at class load; the cast holds because every member is C_FLOAT.
     */
    private static final ValueLayout.OfFloat x$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("x"));

    private static final long x$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * float x;
     * }
     */
    public static float x(MemorySegment struct) {
        // Reads the float at bytes 0 to 3 of struct; struct must be at least 4 bytes long and
        // aligned for a float, or the read throws.
        return struct.get(x$LAYOUT, x$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float x;
     * }
     */
    public static void x(MemorySegment struct, float fieldValue) {
        // Writes in place through struct; the other three floats keep their bytes.
        struct.set(x$LAYOUT, x$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat y$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y"));

    private static final long y$OFFSET = 4;

    /**
     * Getter for field:
     * {@snippet :
     * float y;
     * }
     */
    public static float y(MemorySegment struct) {
        return struct.get(y$LAYOUT, y$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float y;
     * }
     */
    public static void y(MemorySegment struct, float fieldValue) {
        struct.set(y$LAYOUT, y$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat z$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("z"));

    private static final long z$OFFSET = 8;

    /**
     * Getter for field:
     * {@snippet :
     * float z;
     * }
     */
    public static float z(MemorySegment struct) {
        return struct.get(z$LAYOUT, z$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float z;
     * }
     */
    public static void z(MemorySegment struct, float fieldValue) {
        struct.set(z$LAYOUT, z$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat w$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("w"));

    /**
     * w is last, so a struct segment must be at least 16 bytes long to reach it.
     */
    private static final long w$OFFSET = 12;

    /**
     * Getter for field:
     * {@snippet :
     * float w;
     * }
     */
    public static float w(MemorySegment struct) {
        return struct.get(w$LAYOUT, w$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float w;
     * }
     */
    public static void w(MemorySegment struct, float fieldValue) {
        struct.set(w$LAYOUT, w$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Multiplies 16 by index and slices from there to the end of array, so index 3 starts at
        // byte 48 and the result still covers later vectors.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Asks for 16 bytes with 4-byte alignment.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // elementCount 10 requests 160 bytes; a negative count makes sequenceLayout throw before
        // anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
