/*
 * Reads and writes the four one-byte channels of a native Color struct inside a MemorySegment the
 * caller supplies, and allocates or indexes arrays of them. Accessors are static pairs that share
 * a name, with the setter taking the extra byte. The C channels are unsigned char but travel as
 * Java byte, so values above 127 show up as negative numbers.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native Color struct held in a MemorySegment, with no instance
 * state.
 */
public class Color {

    Color() {
        // Should not be called directly
    }

    /**
     * Four single bytes, r, g, b and a at offsets 0 to 3, make a 4-byte struct with no padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_CHAR.withName("r"),
        obdador_h.C_CHAR.withName("g"),
        obdador_h.C_CHAR.withName("b"),
        obdador_h.C_CHAR.withName("a")
    ).withName("Color");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfByte r$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("r"));

    /**
     * Offsets are constants independent of $LAYOUT, so reordering the fields there means changing
     * these constants as well.
     */
    private static final long r$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * unsigned char r;
     * }
     */
    public static byte r(MemorySegment struct) {
        // A stored 255 comes back as -1; Byte.toUnsignedInt recovers 255.
        return struct.get(r$LAYOUT, r$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * unsigned char r;
     * }
     */
    public static void r(MemorySegment struct, byte fieldValue) {
        // Passing (byte) 200 stores 200, because the bits are written unchanged.
        struct.set(r$LAYOUT, r$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfByte g$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("g"));

    private static final long g$OFFSET = 1;

    /**
     * Getter for field:
     * {@snippet :
     * unsigned char g;
     * }
     */
    public static byte g(MemorySegment struct) {
        return struct.get(g$LAYOUT, g$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * unsigned char g;
     * }
     */
    public static void g(MemorySegment struct, byte fieldValue) {
        struct.set(g$LAYOUT, g$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfByte b$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("b"));

    private static final long b$OFFSET = 2;

    /**
     * Getter for field:
     * {@snippet :
     * unsigned char b;
     * }
     */
    public static byte b(MemorySegment struct) {
        return struct.get(b$LAYOUT, b$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * unsigned char b;
     * }
     */
    public static void b(MemorySegment struct, byte fieldValue) {
        struct.set(b$LAYOUT, b$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfByte a$LAYOUT = (ValueLayout.OfByte)$LAYOUT.select(MemoryLayout.PathElement.groupElement("a"));

    private static final long a$OFFSET = 3;

    /**
     * Getter for field:
     * {@snippet :
     * unsigned char a;
     * }
     */
    public static byte a(MemorySegment struct) {
        return struct.get(a$LAYOUT, a$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * unsigned char a;
     * }
     */
    public static void a(MemorySegment struct, byte fieldValue) {
        struct.set(a$LAYOUT, a$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice is open-ended and runs from the element to the end of array; index 5 begins at
        // byte 20.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocator passed in decides how long the memory lives and what it initially holds.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // An elementCount of 10 allocates 40 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
