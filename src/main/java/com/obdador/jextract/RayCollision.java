package com.obdador.jextract;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors over a native RayCollision struct held in a MemorySegment, with no instance
 * state.
 */
public class RayCollision {

    RayCollision() {
        // Should not be called directly
    }

    /**
     * The 1-byte bool needs 3 bytes of padding so the float lands on a 4-byte boundary at offset
     * 4. The two 12-byte Vector3 members then sit at 8 and 20, making 32 bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_BOOL.withName("hit"),
        MemoryLayout.paddingLayout(3),
        obdador_h.C_FLOAT.withName("distance"),
        Vector3.layout().withName("point"),
        Vector3.layout().withName("normal")
    ).withName("RayCollision");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfBoolean hit$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("hit"));

    /**
     * Layout for field:
     * {@snippet :
     * bool hit;
     * }
     */
    public static final ValueLayout.OfBoolean hit$layout() {
        return hit$LAYOUT;
    }

    private static final long hit$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet :
     * bool hit;
     * }
     */
    public static final long hit$offset() {
        return hit$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * bool hit;
     * }
     */
    public static boolean hit(MemorySegment struct) {
        // Any nonzero byte reads as true.
        return struct.get(hit$LAYOUT, hit$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * bool hit;
     * }
     */
    public static void hit(MemorySegment struct, boolean fieldValue) {
        // Writes a single byte: 1 for true and 0 for false.
        struct.set(hit$LAYOUT, hit$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfFloat distance$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("distance"));

    /**
     * Layout for field:
     * {@snippet :
     * float distance;
     * }
     */
    public static final ValueLayout.OfFloat distance$layout() {
        return distance$LAYOUT;
    }

    private static final long distance$OFFSET = 4;

    /**
     * Offset for field:
     * {@snippet :
     * float distance;
     * }
     */
    public static final long distance$offset() {
        return distance$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * float distance;
     * }
     */
    public static float distance(MemorySegment struct) {
        return struct.get(distance$LAYOUT, distance$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float distance;
     * }
     */
    public static void distance(MemorySegment struct, float fieldValue) {
        struct.set(distance$LAYOUT, distance$OFFSET, fieldValue);
    }

    private static final GroupLayout point$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("point"));

    /**
     * Layout for field:
     * {@snippet :
     * Vector3 point;
     * }
     */
    public static final GroupLayout point$layout() {
        return point$LAYOUT;
    }

    /**
     * 4 plus 4 bytes for distance.
     */
    private static final long point$OFFSET = 8;

    /**
     * Offset for field:
     * {@snippet :
     * Vector3 point;
     * }
     */
    public static final long point$offset() {
        return point$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * Vector3 point;
     * }
     */
    public static MemorySegment point(MemorySegment struct) {
        // Returns a view, not a copy, so writes through it change point inside struct.
        return struct.asSlice(point$OFFSET, point$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Vector3 point;
     * }
     */
    public static void point(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly 12 bytes from the start of fieldValue, and a shorter fieldValue makes the
        // copy throw.
        MemorySegment.copy(fieldValue, 0L, struct, point$OFFSET, point$LAYOUT.byteSize());
    }

    private static final GroupLayout normal$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("normal"));

    /**
     * Layout for field:
     * {@snippet :
     * Vector3 normal;
     * }
     */
    public static final GroupLayout normal$layout() {
        return normal$LAYOUT;
    }

    /**
     * 8 plus 12 bytes for point.
     */
    private static final long normal$OFFSET = 20;

    /**
     * Offset for field:
     * {@snippet :
     * Vector3 normal;
     * }
     */
    public static final long normal$offset() {
        return normal$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * Vector3 normal;
     * }
     */
    public static MemorySegment normal(MemorySegment struct) {
        return struct.asSlice(normal$OFFSET, normal$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Vector3 normal;
     * }
     */
    public static void normal(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, normal$OFFSET, normal$LAYOUT.byteSize());
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs to the end of array. With 32-byte elements, index 4 starts at byte 128.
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
        // Ten elements request 320 bytes. A negative count, or a product that overflows, throws.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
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
