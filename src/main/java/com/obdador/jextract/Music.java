package com.obdador.jextract;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Static accessors over a native Music struct held in a MemorySegment, with no instance state.
 */
public class Music {

    Music() {
        // Should not be called directly
    }

    /**
     * structLayout adds no padding of its own, so the two explicit gaps keep members aligned. The
     * 3 bytes after the 1-byte looping move ctxType from 37 to 40, and the 4 bytes after ctxType
     * move the pointer from 44 to 48. Dropping either gap misaligns a member, and building the
     * layout then throws.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        AudioStream.layout().withName("stream"),
        obdador_h.C_INT.withName("frameCount"),
        obdador_h.C_BOOL.withName("looping"),
        MemoryLayout.paddingLayout(3),
        obdador_h.C_INT.withName("ctxType"),
        MemoryLayout.paddingLayout(4),
        obdador_h.C_POINTER.withName("ctxData")
    ).withName("Music");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout stream$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stream"));

    /**
     * Layout for field:
     * {@snippet :
     * AudioStream stream;
     * }
     */
    public static final GroupLayout stream$layout() {
        return stream$LAYOUT;
    }

    private static final long stream$OFFSET = 0;

    /**
     * Offset for field:
     * {@snippet :
     * AudioStream stream;
     * }
     */
    public static final long stream$offset() {
        return stream$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * AudioStream stream;
     * }
     */
    public static MemorySegment stream(MemorySegment struct) {
        // Returns a view, not a copy, so writes through it change the embedded stream inside
        // struct.
        return struct.asSlice(stream$OFFSET, stream$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * AudioStream stream;
     * }
     */
    public static void stream(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly one AudioStream's size from the start of fieldValue, and a shorter
        // fieldValue makes the copy throw.
        MemorySegment.copy(fieldValue, 0L, struct, stream$OFFSET, stream$LAYOUT.byteSize());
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

    /**
     * Equals the byte size of the embedded AudioStream, which starts at 0 and is followed directly
     * by this int.
     */
    private static final long frameCount$OFFSET = 32;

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

    private static final ValueLayout.OfBoolean looping$LAYOUT = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("looping"));

    /**
     * Layout for field:
     * {@snippet :
     * bool looping;
     * }
     */
    public static final ValueLayout.OfBoolean looping$layout() {
        return looping$LAYOUT;
    }

    /**
     * The C bool occupies a single byte here, and any nonzero byte reads as true.
     */
    private static final long looping$OFFSET = 36;

    /**
     * Offset for field:
     * {@snippet :
     * bool looping;
     * }
     */
    public static final long looping$offset() {
        return looping$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * bool looping;
     * }
     */
    public static boolean looping(MemorySegment struct) {
        return struct.get(looping$LAYOUT, looping$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * bool looping;
     * }
     */
    public static void looping(MemorySegment struct, boolean fieldValue) {
        struct.set(looping$LAYOUT, looping$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt ctxType$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctxType"));

    /**
     * Layout for field:
     * {@snippet :
     * int ctxType;
     * }
     */
    public static final ValueLayout.OfInt ctxType$layout() {
        return ctxType$LAYOUT;
    }

    /**
     * 36 plus 1 byte for looping plus 3 bytes of padding.
     */
    private static final long ctxType$OFFSET = 40;

    /**
     * Offset for field:
     * {@snippet :
     * int ctxType;
     * }
     */
    public static final long ctxType$offset() {
        return ctxType$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int ctxType;
     * }
     */
    public static int ctxType(MemorySegment struct) {
        return struct.get(ctxType$LAYOUT, ctxType$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int ctxType;
     * }
     */
    public static void ctxType(MemorySegment struct, int fieldValue) {
        struct.set(ctxType$LAYOUT, ctxType$OFFSET, fieldValue);
    }

    private static final AddressLayout ctxData$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("ctxData"));

    /**
     * Layout for pointer field {@code ctxData}
     */
    public static final AddressLayout ctxData$layout() {
        return ctxData$LAYOUT;
    }

    /**
     * 40 plus 4 bytes for ctxType plus 4 bytes of padding to reach pointer alignment.
     */
    private static final long ctxData$OFFSET = 48;

    /**
     * Offset for pointer field {@code ctxData}
     */
    public static final long ctxData$offset() {
        return ctxData$OFFSET;
    }

    /**
     * Getter for pointer field {@code ctxData}
     */
    public static MemorySegment ctxData(MemorySegment struct) {
        // Only the address is read. The data behind it is neither copied nor interpreted here.
        return struct.get(ctxData$LAYOUT, ctxData$OFFSET);
    }

    /**
     * Setter for pointer field {@code ctxData}
     */
    public static void ctxData(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(ctxData$LAYOUT, ctxData$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice runs from the element to the end of array. An index equal to the count gives
        // an empty segment, and any index beyond that throws.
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
        // The size is elementCount times the struct size. A negative count, or a product that
        // overflows, makes the sequence layout throw.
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
        // A restricted call: the size is trusted and is not checked against the real memory behind
        // addr. A null cleanup runs nothing when arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
