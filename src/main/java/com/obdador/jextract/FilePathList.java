/*
 * Reads and writes a native FilePathList, made of two 32-bit counts and a pointer to a list of
 * paths, at fixed offsets inside a MemorySegment the caller supplies. The pointer field holds only
 * an address, so the paths themselves live elsewhere and are neither allocated nor freed here. The
 * asSlice, allocate and allocateArray methods index and create these structs from the same layout.
 */
package com.obdador.jextract;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native FilePathList struct held in a MemorySegment, with no instance
 * state.
 */
public class FilePathList {

    FilePathList() {
        // Should not be called directly
    }

    /**
     * Two 4-byte ints at offsets 0 and 4 let the pointer sit at offset 8 without any padding.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_INT.withName("capacity"),
        obdador_h.C_INT.withName("count"),
        obdador_h.C_POINTER.withName("paths")
    ).withName("FilePathList");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt capacity$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("capacity"));

    private static final long capacity$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * unsigned int capacity;
     * }
     */
    public static int capacity(MemorySegment struct) {
        // The C field is unsigned but is read as a Java int, so values above 2147483647 appear
        // negative; Integer.toUnsignedLong gives the true value.
        return struct.get(capacity$LAYOUT, capacity$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * unsigned int capacity;
     * }
     */
    public static void capacity(MemorySegment struct, int fieldValue) {
        struct.set(capacity$LAYOUT, capacity$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt count$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("count"));

    private static final long count$OFFSET = 4;

    /**
     * Getter for field:
     * {@snippet :
     * unsigned int count;
     * }
     */
    public static int count(MemorySegment struct) {
        // Reads an unsigned field as a signed int, in the same way as capacity.
        return struct.get(count$LAYOUT, count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * unsigned int count;
     * }
     */
    public static void count(MemorySegment struct, int fieldValue) {
        // Nothing checks count against capacity; keeping count no larger than capacity is up to
        // the caller.
        struct.set(count$LAYOUT, count$OFFSET, fieldValue);
    }

    private static final AddressLayout paths$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("paths"));

    private static final long paths$OFFSET = 8;

    /**
     * Getter for pointer field {@code paths}
     */
    public static MemorySegment paths(MemorySegment struct) {
        // Returns the stored address wrapped as a segment; the path strings are not copied.
        return struct.get(paths$LAYOUT, paths$OFFSET);
    }

    /**
     * Setter for pointer field {@code paths}
     */
    public static void paths(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of fieldValue, so the memory it points to must stay alive for as
        // long as the struct is used.
        struct.set(paths$LAYOUT, paths$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice is open-ended; with 8-byte pointers the struct is 16 bytes, so index 3 starts
        // at byte 48.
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
        // An elementCount of zero gives an empty segment.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
