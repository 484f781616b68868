package com.obdador.jextract;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * Static accessors over a native ModelAnimation struct held in a MemorySegment. The class has no
 * instance state, and every method takes the segment it reads or writes.
 */
public class ModelAnimation {

    ModelAnimation() {
        // Should not be called directly
    }

    /**
     * Members are packed in declaration order with no gaps: two 4-byte ints, pointers at 8 and 16,
     * then a 32-byte name at 24, so the struct spans 56 bytes. Reordering or resizing a member
     * means updating every hard-coded offset below.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_INT.withName("boneCount"),
        obdador_h.C_INT.withName("frameCount"),
        obdador_h.C_POINTER.withName("bones"),
        obdador_h.C_POINTER.withName("framePoses"),
        MemoryLayout.sequenceLayout(32, obdador_h.C_CHAR).withName("name")
    ).withName("ModelAnimation");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt boneCount$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("boneCount"));

    /**
     * Layout for field:
     * {@snippet :
     * int boneCount;
     * }
     */
    public static final ValueLayout.OfInt boneCount$layout() {
        return boneCount$LAYOUT;
    }

    /**
     * The getters and setters use these constants, not the layout, to find each member. Each one
     * must equal that member's position in $LAYOUT.
     */
    private static final long boneCount$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet :
     * int boneCount;
     * }
     */
    public static final long boneCount$offset() {
        return boneCount$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int boneCount;
     * }
     */
    public static int boneCount(MemorySegment struct) {
        return struct.get(boneCount$LAYOUT, boneCount$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int boneCount;
     * }
     */
    public static void boneCount(MemorySegment struct, int fieldValue) {
        struct.set(boneCount$LAYOUT, boneCount$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt frameCount$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frameCount"));

    /**
     * Layout for field:
     * {@snippet :
     * int frameCount;
     * }
     */
    public static final ValueLayout.OfInt frameCount$layout() {
        return frameCount$LAYOUT;
    }

    private static final long frameCount$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet :
     * int frameCount;
     * }
     */
    public static final long frameCount$offset() {
        return frameCount$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int frameCount;
     * }
     */
    public static int frameCount(MemorySegment struct) {
        return struct.get(frameCount$LAYOUT, frameCount$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int frameCount;
     * }
     */
    public static void frameCount(MemorySegment struct, int fieldValue) {
        struct.set(frameCount$LAYOUT, frameCount$OFFSET, fieldValue);
    }

    private static final AddressLayout bones$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bones"));

    /**
     * Layout for pointer field {@code bones}
     */
    public static final AddressLayout bones$layout() {
        return bones$LAYOUT;
    }

    /**
     * This comes directly after the two ints, which already leave the pointer on an 8-byte
     * boundary, so no padding is needed.
     */
    private static final long bones$OFFSET = 8;

    /**
     * Offset for pointer field {@code bones}
     */
    public static final long bones$offset() {
        return bones$OFFSET;
    }

    /**
     * Getter for pointer field {@code bones}
     */
    public static MemorySegment bones(MemorySegment struct) {
        // Returns the stored address as a segment without copying the data it points to. The
        // segment's length is not tied to boneCount.
        return struct.get(bones$LAYOUT, bones$OFFSET);
    }

    /**
     * Setter for pointer field {@code bones}
     */
    public static void bones(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(bones$LAYOUT, bones$OFFSET, fieldValue);
    }

    private static final AddressLayout framePoses$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("framePoses"));

    /**
     * Layout for pointer field {@code framePoses}
     */
    public static final AddressLayout framePoses$layout() {
        return framePoses$LAYOUT;
    }

    private static final long framePoses$OFFSET = 16;

    /**
     * Offset for pointer field {@code framePoses}
     */
    public static final long framePoses$offset() {
        return framePoses$OFFSET;
    }

    /**
     * Getter for pointer field {@code framePoses}
     */
    public static MemorySegment framePoses(MemorySegment struct) {
        // As with bones, only the address is read, and the length is not tied to frameCount.
        return struct.get(framePoses$LAYOUT, framePoses$OFFSET);
    }

    /**
     * Setter for pointer field {@code framePoses}
     */
    public static void framePoses(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(framePoses$LAYOUT, framePoses$OFFSET, fieldValue);
    }

    private static final SequenceLayout name$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("name"));

    /**
     * Layout for field:
     * {@snippet :
     * char name[32];
     * }
     */
    public static final SequenceLayout name$layout() {
        return name$LAYOUT;
    }

    /**
     * 8 bytes for the ints plus 8 for each of the two pointers.
     */
    private static final long name$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet :
     * char name[32];
     * }
     */
    public static final long name$offset() {
        return name$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * char name[32];
     * }
     */
    public static MemorySegment name(MemorySegment struct) {
        // Returns a view into struct, not a copy, so writes through the returned segment change
        // the name inside the struct.
        return struct.asSlice(name$OFFSET, name$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * char name[32];
     * }
     */
    public static void name(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly 32 bytes from offset 0 of fieldValue, and a shorter fieldValue makes the
        // copy throw. Nothing here adds a terminating zero.
        MemorySegment.copy(fieldValue, 0L, struct, name$OFFSET, name$LAYOUT.byteSize());
    }

    private static long[] name$DIMS = { 32 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * char name[32];
     * }
     */
    public static long[] name$dimensions() {
        return name$DIMS;
    }

    private static final VarHandle name$ELEM_HANDLE = name$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * char name[32];
     * }
     */
    public static byte name(MemorySegment struct, long index0) {
        return (byte)name$ELEM_HANDLE.get(struct, name$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * char name[32];
     * }
     */
    public static void name(MemorySegment struct, long index0, byte fieldValue) {
        name$ELEM_HANDLE.set(struct, name$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice starts at the element and runs to the end of array, not just one element long.
        // With 56-byte elements, index 2 starts at byte 112. An index equal to the element count
        // yields an empty segment, and a larger one throws.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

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
        // The count is multiplied by the 56-byte struct size, so 10 elements request 560 bytes. A
        // negative count, or a product that overflows long, makes the sequence layout throw.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // Same as the counted form with a count of one.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // A restricted call: the size is taken on trust and is not checked against the memory that
        // really lies behind addr. A null cleanup runs nothing when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
