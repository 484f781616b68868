/*
 * Reads and writes a native Font struct, made of three ints, an embedded Texture and two pointers,
 * at fixed offsets inside a MemorySegment the caller supplies. The Texture is stored by value, so
 * its getter returns a view and its setter copies bytes, while recs and glyphs store only the
 * addresses of arrays kept elsewhere. The allocate, allocateArray and asSlice methods create or
 * index Font structs using the same layout.
 */
package com.obdador.jextract;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native Font struct held in a MemorySegment, with no instance
 * state.
 */
public class Font {

    Font() {
        // Should not be called directly
    }

    /**
     * Ints at offsets 0, 4 and 8, the texture from 12, then recs at 32 and glyphs at 40, give 48
     * bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_INT.withName("baseSize"),
        obdador_h.C_INT.withName("glyphCount"),
        obdador_h.C_INT.withName("glyphPadding"),
        Texture.layout().withName("texture"),
        obdador_h.C_POINTER.withName("recs"),
        obdador_h.C_POINTER.withName("glyphs")
    ).withName("Font");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final ValueLayout.OfInt baseSize$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("baseSize"));

    /**
     * These constants repeat what $LAYOUT implies, so changing a field there means updating every
     * offset after it.
     */
    private static final long baseSize$OFFSET = 0;

    /**
     * Getter for field:
     * {@snippet :
     * int baseSize;
     * }
     */
    public static int baseSize(MemorySegment struct) {
        return struct.get(baseSize$LAYOUT, baseSize$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int baseSize;
     * }
     */
    public static void baseSize(MemorySegment struct, int fieldValue) {
        struct.set(baseSize$LAYOUT, baseSize$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt glyphCount$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("glyphCount"));

    private static final long glyphCount$OFFSET = 4;

    /**
     * Getter for field:
     * {@snippet :
     * int glyphCount;
     * }
     */
    public static int glyphCount(MemorySegment struct) {
        // Nothing ties glyphCount to the lengths of the recs or glyphs arrays; keeping them
        // consistent is up to the caller.
        return struct.get(glyphCount$LAYOUT, glyphCount$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int glyphCount;
     * }
     */
    public static void glyphCount(MemorySegment struct, int fieldValue) {
        struct.set(glyphCount$LAYOUT, glyphCount$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt glyphPadding$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("glyphPadding"));

    private static final long glyphPadding$OFFSET = 8;

    /**
     * Getter for field:
     * {@snippet :
     * int glyphPadding;
     * }
     */
    public static int glyphPadding(MemorySegment struct) {
        return struct.get(glyphPadding$LAYOUT, glyphPadding$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int glyphPadding;
     * }
     */
    public static void glyphPadding(MemorySegment struct, int fieldValue) {
        struct.set(glyphPadding$LAYOUT, glyphPadding$OFFSET, fieldValue);
    }

    /**
     * The nested layout supplies the texture's byte size, which is used as both the slice length
     * and the copy length.
     */
    private static final GroupLayout texture$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("texture"));

    private static final long texture$OFFSET = 12;

    /**
     * Getter for field:
     * {@snippet :
     * Texture texture;
     * }
     */
    public static MemorySegment texture(MemorySegment struct) {
        // Returns a view rather than a copy, so writes through it land in this Font.
        return struct.asSlice(texture$OFFSET, texture$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * Texture texture;
     * }
     */
    public static void texture(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least the texture's byte size from its start, or the copy
        // throws; any extra bytes are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, texture$OFFSET, texture$LAYOUT.byteSize());
    }

    private static final AddressLayout recs$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("recs"));

    private static final long recs$OFFSET = 32;

    /**
     * Getter for pointer field {@code recs}
     */
    public static MemorySegment recs(MemorySegment struct) {
        // Returns the stored address; the rectangles are not copied, and reaching the second one
        // needs the Rectangle byte size, as the example does with asSlice.
        return struct.get(recs$LAYOUT, recs$OFFSET);
    }

    /**
     * Setter for pointer field {@code recs}
     */
    public static void recs(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of fieldValue, so the rectangle array must outlive any use
        // through this Font, and glyphCount is not updated along with it.
        struct.set(recs$LAYOUT, recs$OFFSET, fieldValue);
    }

    private static final AddressLayout glyphs$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("glyphs"));

    private static final long glyphs$OFFSET = 40;

    /**
     * Getter for pointer field {@code glyphs}
     */
    public static MemorySegment glyphs(MemorySegment struct) {
        return struct.get(glyphs$LAYOUT, glyphs$OFFSET);
    }

    /**
     * Setter for pointer field {@code glyphs}
     */
    public static void glyphs(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address of the glyph array, in the same way as recs.
        struct.set(glyphs$LAYOUT, glyphs$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice is open-ended; with the 48-byte layout, index 2 starts at byte 96.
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
        // An elementCount of 4 gives 192 bytes.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
