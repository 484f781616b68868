/*
 * Reads and writes the fields of a native Camera3D struct at fixed byte offsets inside a
 * MemorySegment the caller supplies, and also allocates or indexes such structs. Every accessor is
 * static and takes the struct segment first; each getter and setter share a name and differ only
 * by the extra value argument. The three Vector3 fields are embedded by value, so their getters
 * return views and their setters copy bytes, while fovy and projection are read and written in
 * place.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native Camera3D struct held in a MemorySegment, with no instance
 * state.
 */
public class Camera3D {

    Camera3D() {
        // Should not be called directly
    }

    /**
     * Three 12-byte vectors at offsets 0, 12 and 24, then fovy at 36 and projection at 40, give a
     * 44-byte struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        Vector3.layout().withName("position"),
        Vector3.layout().withName("target"),
        Vector3.layout().withName("up"),
        obdador_h.C_FLOAT.withName("fovy"),
        obdador_h.C_INT.withName("projection")
    ).withName("Camera3D");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Selecting the nested layout by name gives its byte size, which the getter and setter use as
     * the slice length and the copy length.
     */
    private static final GroupLayout position$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("position"));

    /**
     * Offsets are fixed constants rather than values read from $LAYOUT, so any change to the field
     * order there must be repeated here.
     */
    private static final long position$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * Vector3 position;
     * }
     */
    public static MemorySegment position(MemorySegment struct) {
        // Returns a view into the struct rather than a copy, so writing through the returned
        // segment changes the camera itself.
        return struct.asSlice(position$OFFSET, position$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Vector3 position;
     * }
     */
    public static void position(MemorySegment struct, MemorySegment fieldValue) {
        // Copies the vector's bytes into the struct; fieldValue must hold at least that many bytes
        // from offset 0, or the copy throws.
        MemorySegment.copy(fieldValue, 0L, struct, position$OFFSET, position$LAYOUT.byteSize());
    }

    private static final GroupLayout target$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("target"));

    private static final long target$OFFSET = 12;

    /**
     * Getter for field:
     * {@snippet :
     * Vector3 target;
     * }
     */
    public static MemorySegment target(MemorySegment struct) {
        return struct.asSlice(target$OFFSET, target$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Vector3 target;
     * }
     */
    public static void target(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, target$OFFSET, target$LAYOUT.byteSize());
    }

    private static final GroupLayout up$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("up"));

    private static final long up$OFFSET = 24;

    /**
     * Getter for field:
     * {@snippet :
     * Vector3 up;
     * }
     */
    public static MemorySegment up(MemorySegment struct) {
        return struct.asSlice(up$OFFSET, up$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Vector3 up;
     * }
     */
    public static void up(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, up$OFFSET, up$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfFloat fovy$LAYOUT = (ValueLayout.OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("fovy"));

    private static final long fovy$OFFSET = 36;

    /**
     * Getter for field:
     * {@snippet :
     * float fovy;
     * }
     */
    public static float fovy(MemorySegment struct) {
        // Throws if the struct segment is shorter than 40 bytes or its scope is already closed.
        return struct.get(fovy$LAYOUT, fovy$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * float fovy;
     * }
     */
    public static void fovy(MemorySegment struct, float fieldValue) {
        struct.set(fovy$LAYOUT, fovy$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt projection$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("projection"));

    private static final long projection$OFFSET = 40;

    /**
     * Getter for field:
     * {@snippet :
     * int projection;
     * }
     */
    public static int projection(MemorySegment struct) {
        return struct.get(projection$LAYOUT, projection$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int projection;
     * }
     */
    public static void projection(MemorySegment struct, int fieldValue) {
        struct.set(projection$LAYOUT, projection$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // No length is given, so the slice runs from the chosen element to the end of array; index
        // 2 starts at byte 88.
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
        // The size comes from a sequence layout, so 3 elements take 132 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
