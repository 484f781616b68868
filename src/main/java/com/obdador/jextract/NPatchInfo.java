package com.obdador.jextract;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors over a native NPatchInfo struct held in a MemorySegment, with no instance
 * state.
 */
public class NPatchInfo {

    NPatchInfo() {
        // Should not be called directly
    }

    /**
     * An embedded 16-byte Rectangle is followed by five 4-byte ints, 36 bytes in all with no
     * padding. The last member is named layout, so its getter and setter overload the static
     * layout() that describes the whole struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        Rectangle.layout().withName("source"),
        obdador_h.C_INT.withName("left"),
        obdador_h.C_INT.withName("top"),
        obdador_h.C_INT.withName("right"),
        obdador_h.C_INT.withName("bottom"),
        obdador_h.C_INT.withName("layout")
    ).withName("NPatchInfo");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout source$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("source"));

    /**
     * Layout for field:
     * {@snippet :
     * Rectangle source;
     * }
     */
    public static final GroupLayout source$layout() {
        return source$LAYOUT;
    }

    private static final long source$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet :
     * Rectangle source;
     * }
     */
    public static final long source$offset() {
        return source$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * Rectangle source;
     * }
     */
    public static MemorySegment source(MemorySegment struct) {
        // Returns a view into struct, not a copy, so writes through the returned segment change
        // source in place.
        return struct.asSlice(source$OFFSET, source$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Rectangle source;
     * }
     */
    public static void source(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly one Rectangle's size from offset 0 of fieldValue, and a shorter
        // fieldValue makes the copy throw.
        MemorySegment.copy(fieldValue, 0L, struct, source$OFFSET, source$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt left$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("left"));

    /**
     * Layout for field:
     * {@snippet :
     * int left;
     * }
     */
    public static final ValueLayout.OfInt left$layout() {
        return left$LAYOUT;
    }

    /**
     * This sits immediately after the 16-byte Rectangle.
     */
    private static final long left$OFFSET = 16;

    /**
     * Offset for field:
     * {@snippet :
     * int left;
     * }
     */
    public static final long left$offset() {
        return left$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int left;
     * }
     */
    public static int left(MemorySegment struct) {
        return struct.get(left$LAYOUT, left$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int left;
     * }
     */
    public static void left(MemorySegment struct, int fieldValue) {
        struct.set(left$LAYOUT, left$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt top$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("top"));

    /**
     * Layout for field:
     * {@snippet :
     * int top;
     * }
     */
    public static final ValueLayout.OfInt top$layout() {
        return top$LAYOUT;
    }

    /**
     * Each int follows the previous one by 4 bytes, giving offsets 16, 20, 24, 28 and 32.
     */
    private static final long top$OFFSET = 20;

    /**
     * Offset for field:
     * {@snippet :
     * int top;
     * }
     */
    public static final long top$offset() {
        return top$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int top;
     * }
     */
    public static int top(MemorySegment struct) {
        return struct.get(top$LAYOUT, top$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int top;
     * }
     */
    public static void top(MemorySegment struct, int fieldValue) {
        struct.set(top$LAYOUT, top$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt right$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("right"));

    /**
     * Layout for field:
     * {@snippet :
     * int right;
     * }
     */
    public static final ValueLayout.OfInt right$layout() {
        return right$LAYOUT;
    }

    private static final long right$OFFSET = 24;

    /**
     * Offset for field:
     * {@snippet :
     * int right;
     * }
     */
    public static final long right$offset() {
        return right$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int right;
     * }
     */
    public static int right(MemorySegment struct) {
        return struct.get(right$LAYOUT, right$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int right;
     * }
     */
    public static void right(MemorySegment struct, int fieldValue) {
        struct.set(right$LAYOUT, right$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt bottom$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bottom"));

    /**
     * Layout for field:
     * {@snippet :
     * int bottom;
     * }
     */
    public static final ValueLayout.OfInt bottom$layout() {
        return bottom$LAYOUT;
    }

    private static final long bottom$OFFSET = 28;

    /**
     * Offset for field:
     * {@snippet :
     * int bottom;
     * }
     */
    public static final long bottom$offset() {
        return bottom$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int bottom;
     * }
     */
    public static int bottom(MemorySegment struct) {
        return struct.get(bottom$LAYOUT, bottom$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int bottom;
     * }
     */
    public static void bottom(MemorySegment struct, int fieldValue) {
        struct.set(bottom$LAYOUT, bottom$OFFSET, fieldValue);
    }

    /**
     * Describes only the int member named layout. The layout of the whole struct is held in
     * $LAYOUT.
     */
    private static final ValueLayout.OfInt layout$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("layout"));

    /**
     * Layout for field:
     * {@snippet :
     * int layout;
     * }
     */
    public static final ValueLayout.OfInt layout$layout() {
        return layout$LAYOUT;
    }

    private static final long layout$OFFSET = 32;

    /**
     * Offset for field:
     * {@snippet :
     * int layout;
     * }
     */
    public static final long layout$offset() {
        return layout$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int layout;
     * }
     */
    public static int layout(MemorySegment struct) {
        // Passing a segment reads this int member, while layout() with no argument returns the
        // struct layout. The two differ only in their parameters.
        return struct.get(layout$LAYOUT, layout$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int layout;
     * }
     */
    public static void layout(MemorySegment struct, int fieldValue) {
        // Writes the int member. It has no effect on the struct layout returned by layout().
        struct.set(layout$LAYOUT, layout$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element to the end of array. With 36-byte elements, index 3
        // starts at byte 108.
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
        // Ten elements request 360 bytes. A negative count, or a product that overflows long,
        // throws.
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
        // A restricted call: the size is trusted, not checked. A null cleanup runs nothing when
        // arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
