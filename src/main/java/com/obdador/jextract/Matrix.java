/*
 * Reads and writes the sixteen floats of a native Matrix struct held in a MemorySegment, with one
 * getter and one setter per field, each a single float access at a fixed byte offset. The fields
 * are not stored in the order their numbers suggest. $LAYOUT lists m0, m4, m8 and m12 first, then
 * m1, m5, m9 and m13, and so on, so field mK sits at byte 4 * (4 * (K % 4) + K / 4). The offset
 * constants repeat that arithmetic by hand and must stay in step with $LAYOUT, because the
 * accessors use them rather than asking the layout. The array helpers treat a segment as packed
 * 64-byte matrices.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native Matrix struct held in a MemorySegment, with no instance
 * state.
 */
public class Matrix {

    /**
     * Package-private and empty; every member is static, so no instance is ever needed.
     */
    Matrix() {
        // Should not be called directly
    }

    /**
     * Sixteen 4-byte floats with no padding make 64 bytes at 4-byte alignment. Reordering these
     * lines moves every field and invalidates all the offset constants below.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_FLOAT.withName("m0"),
        obdador_h.C_FLOAT.withName("m4"),
        obdador_h.C_FLOAT.withName("m8"),
        obdador_h.C_FLOAT.withName("m12"),
        obdador_h.C_FLOAT.withName("m1"),
        obdador_h.C_FLOAT.withName("m5"),
        obdador_h.C_FLOAT.withName("m9"),
        obdador_h.C_FLOAT.withName("m13"),
        obdador_h.C_FLOAT.withName("m2"),
        obdador_h.C_FLOAT.withName("m6"),
        obdador_h.C_FLOAT.withName("m10"),
        obdador_h.C_FLOAT.withName("m14"),
        obdador_h.C_FLOAT.withName("m3"),
        obdador_h.C_FLOAT.withName("m7"),
        obdador_h.C_FLOAT.withName("m11"),
        obdador_h.C_FLOAT.withName("m15")
    ).withName("Matrix");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Returns the same shared instance on every call; asSlice, allocate and allocateArray all
        // size their work from it.
        return $LAYOUT;
    }

    /**
     * Each field layout is looked up by name once at class load; the cast holds because every
     * member of $LAYOUT is C_FLOAT.
     */
    private static final ValueLayout.OfFloat m0$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m0"));

    /**
     * m0 is first in $LAYOUT: K = 0 gives 4 * (0 + 0) = 0.
     */
    private static final long m0$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * float m0;
     * }
     */
    public static float m0(MemorySegment struct) {
        // Reads the float at the field's offset from the start of struct. struct must reach offset
        // + 4 bytes and be aligned for a float, or the access throws.
        return struct.get(m0$LAYOUT, m0$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m0;
     * }
     */
    public static void m0(MemorySegment struct, float fieldValue) {
        // Writes in place through struct; no other field changes, since each float has its own 4
        // bytes.
        struct.set(m0$LAYOUT, m0$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m4$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m4"));

    /**
     * m4 is second in $LAYOUT: K = 4 gives 4 * (4 * 0 + 1) = 4.
     */
    private static final long m4$OFFSET = 4;

    /**
     * Getter for field:
     * {@snippet :
     * float m4;
     * }
     */
    public static float m4(MemorySegment struct) {
        return struct.get(m4$LAYOUT, m4$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m4;
     * }
     */
    public static void m4(MemorySegment struct, float fieldValue) {
        struct.set(m4$LAYOUT, m4$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m8$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m8"));

    /**
     * K = 8 gives 4 * (0 + 2) = 8.
     */
    private static final long m8$OFFSET = 8;

    /**
     * Getter for field:
     * {@snippet :
     * float m8;
     * }
     */
    public static float m8(MemorySegment struct) {
        return struct.get(m8$LAYOUT, m8$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m8;
     * }
     */
    public static void m8(MemorySegment struct, float fieldValue) {
        struct.set(m8$LAYOUT, m8$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m12$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m12"));

    /**
     * K = 12 gives 4 * (0 + 3) = 12, the last of the first group of four.
     */
    private static final long m12$OFFSET = 12;

    /**
     * Getter for field:
     * {@snippet :
     * float m12;
     * }
     */
    public static float m12(MemorySegment struct) {
        return struct.get(m12$LAYOUT, m12$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m12;
     * }
     */
    public static void m12(MemorySegment struct, float fieldValue) {
        struct.set(m12$LAYOUT, m12$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m1$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m1"));

    /**
     * K = 1 starts the second group: 4 * (4 * 1 + 0) = 16.
     */
    private static final long m1$OFFSET = 16;

    /**
     * Getter for field:
     * {@snippet :
     * float m1;
     * }
     */
    public static float m1(MemorySegment struct) {
        return struct.get(m1$LAYOUT, m1$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m1;
     * }
     */
    public static void m1(MemorySegment struct, float fieldValue) {
        struct.set(m1$LAYOUT, m1$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m5$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m5"));

    /**
     * K = 5 gives 4 * (4 + 1) = 20.
     */
    private static final long m5$OFFSET = 20;

    /**
     * Getter for field:
     * {@snippet :
     * float m5;
     * }
     */
    public static float m5(MemorySegment struct) {
        return struct.get(m5$LAYOUT, m5$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m5;
     * }
     */
    public static void m5(MemorySegment struct, float fieldValue) {
        struct.set(m5$LAYOUT, m5$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m9$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m9"));

    /**
     * K = 9 gives 4 * (4 + 2) = 24.
     */
    private static final long m9$OFFSET = 24;

    /**
     * Getter for field:
     * {@snippet :
     * float m9;
     * }
     */
    public static float m9(MemorySegment struct) {
        return struct.get(m9$LAYOUT, m9$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m9;
     * }
     */
    public static void m9(MemorySegment struct, float fieldValue) {
        struct.set(m9$LAYOUT, m9$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m13$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m13"));

    /**
     * K = 13 gives 4 * (4 + 3) = 28.
     */
    private static final long m13$OFFSET = 28;

    /**
     * Getter for field:
     * {@snippet :
     * float m13;
     * }
     */
    public static float m13(MemorySegment struct) {
        return struct.get(m13$LAYOUT, m13$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m13;
     * }
     */
    public static void m13(MemorySegment struct, float fieldValue) {
        struct.set(m13$LAYOUT, m13$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m2$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m2"));

    /**
     * K = 2 starts the third group: 4 * (8 + 0) = 32.
     */
    private static final long m2$OFFSET = 32;

    /**
     * Getter for field:
     * {@snippet :
     * float m2;
     * }
     */
    public static float m2(MemorySegment struct) {
        return struct.get(m2$LAYOUT, m2$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m2;
     * }
     */
    public static void m2(MemorySegment struct, float fieldValue) {
        struct.set(m2$LAYOUT, m2$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m6$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m6"));

    /**
     * K = 6 gives 4 * (8 + 1) = 36.
     */
    private static final long m6$OFFSET = 36;

    /**
     * Getter for field:
     * {@snippet :
     * float m6;
     * }
     */
    public static float m6(MemorySegment struct) {
        return struct.get(m6$LAYOUT, m6$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m6;
     * }
     */
    public static void m6(MemorySegment struct, float fieldValue) {
        struct.set(m6$LAYOUT, m6$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m10$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m10"));

    /**
     * K = 10 gives 4 * (8 + 2) = 40.
     */
    private static final long m10$OFFSET = 40;

    /**
     * Getter for field:
     * {@snippet :
     * float m10;
     * }
     */
    public static float m10(MemorySegment struct) {
        return struct.get(m10$LAYOUT, m10$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m10;
     * }
     */
    public static void m10(MemorySegment struct, float fieldValue) {
        struct.set(m10$LAYOUT, m10$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m14$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m14"));

    /**
     * K = 14 gives 4 * (8 + 3) = 44.
     */
    private static final long m14$OFFSET = 44;

    /**
     * Getter for field:
     * {@snippet :
     * float m14;
     * }
     */
    public static float m14(MemorySegment struct) {
        return struct.get(m14$LAYOUT, m14$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m14;
     * }
     */
    public static void m14(MemorySegment struct, float fieldValue) {
        struct.set(m14$LAYOUT, m14$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m3$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m3"));

    /**
     * K = 3 starts the last group: 4 * (12 + 0) = 48.
     */
    private static final long m3$OFFSET = 48;

    /**
     * Getter for field:
     * {@snippet :
     * float m3;
     * }
     */
    public static float m3(MemorySegment struct) {
        return struct.get(m3$LAYOUT, m3$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m3;
     * }
     */
    public static void m3(MemorySegment struct, float fieldValue) {
        struct.set(m3$LAYOUT, m3$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m7$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m7"));

    /**
     * K = 7 gives 4 * (12 + 1) = 52.
     */
    private static final long m7$OFFSET = 52;

    /**
     * Getter for field:
     * {@snippet :
     * float m7;
     * }
     */
    public static float m7(MemorySegment struct) {
        return struct.get(m7$LAYOUT, m7$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m7;
     * }
     */
    public static void m7(MemorySegment struct, float fieldValue) {
        struct.set(m7$LAYOUT, m7$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m11$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m11"));

    /**
     * K = 11 gives 4 * (12 + 2) = 56.
     */
    private static final long m11$OFFSET = 56;

    /**
     * Getter for field:
     * {@snippet :
     * float m11;
     * }
     */
    public static float m11(MemorySegment struct) {
        return struct.get(m11$LAYOUT, m11$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m11;
     * }
     */
    public static void m11(MemorySegment struct, float fieldValue) {
        struct.set(m11$LAYOUT, m11$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat m15$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("m15"));

    /**
     * K = 15 gives 4 * (12 + 3) = 60, the last float, which ends the struct at byte 64.
     */
    private static final long m15$OFFSET = 60;

    /**
     * Getter for field:
     * {@snippet :
     * float m15;
     * }
     */
    public static float m15(MemorySegment struct) {
        return struct.get(m15$LAYOUT, m15$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float m15;
     * }
     */
    public static void m15(MemorySegment struct, float fieldValue) {
        struct.set(m15$LAYOUT, m15$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Multiplies 64 by index and slices from there to the end of array. Index 3 therefore
        // starts at byte 192, and the result still covers later matrices. An index past the end
        // throws IndexOutOfBoundsException.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // Asks the allocator for 64 bytes with the layout's 4-byte alignment.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // Wraps layout() in a sequence layout, so elementCount 5 requests 320 bytes. A negative
        // count makes sequenceLayout throw before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
