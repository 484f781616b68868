/*
 * Reads and writes a native Image struct, made of a data pointer followed by the width, height,
 * mipmaps and format ints, at fixed offsets inside a MemorySegment the caller supplies. The data
 * field stores only an address, so the pixel memory is owned and freed elsewhere, while the ints
 * are read and written in place. The asSlice, allocate and allocateArray methods index and create
 * Image structs with the same layout that GlyphInfo embeds.
 */
package com.obdador.jextract;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

/**
 * Static accessors over a native Image struct held in a MemorySegment, with no instance
 * state.
 */
public class Image {

    Image() {
        // Should not be called directly
    }

    /**
     * The pointer comes first, so with 8-byte pointers the ints sit at offsets 8, 12, 16 and 20
     * and the struct is 24 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_POINTER.withName("data"),
        obdador_h.C_INT.withName("width"),
        obdador_h.C_INT.withName("height"),
        obdador_h.C_INT.withName("mipmaps"),
        obdador_h.C_INT.withName("format")
    ).withName("Image");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("data"));

    /**
     * Offsets are constants that must stay in step with $LAYOUT.
     */
    private static final long data$OFFSET = 0;

    /**
     * Getter for pointer field {@code data}
     */
    public static MemorySegment data(MemorySegment struct) {
        // Returns the stored address wrapped as a segment; the pixel bytes are not copied.
        return struct.get(data$LAYOUT, data$OFFSET);
    }

    /**
     * Setter for pointer field {@code data}
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        // Stores only the address, so the pixel buffer must outlive any use of the struct, and
        // width, height and format are not updated to match it.
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    private static final long width$OFFSET = 8;

    /**
     * Getter for field:
     * {@snippet :
     * int width;
     * }
     */
    public static int width(MemorySegment struct) {
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int width;
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    private static final long height$OFFSET = 12;

    /**
     * Getter for field:
     * {@snippet :
     * int height;
     * }
     */
    public static int height(MemorySegment struct) {
        // No check ties width and height to the size of the data buffer.
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int height;
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt mipmaps$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("mipmaps"));

    private static final long mipmaps$OFFSET = 16;

    /**
     * Getter for field:
     * {@snippet :
     * int mipmaps;
     * }
     */
    public static int mipmaps(MemorySegment struct) {
        return struct.get(mipmaps$LAYOUT, mipmaps$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int mipmaps;
     * }
     */
    public static void mipmaps(MemorySegment struct, int fieldValue) {
        struct.set(mipmaps$LAYOUT, mipmaps$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt format$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

    /**
     * format sits at offset 20 and fills the last four bytes of the 24-byte struct.
     */
    private static final long format$OFFSET = 20;

    /**
     * Getter for field:
     * {@snippet :
     * int format;
     * }
     */
    public static int format(MemorySegment struct) {
        return struct.get(format$LAYOUT, format$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int format;
     * }
     */
    public static void format(MemorySegment struct, int fieldValue) {
        struct.set(format$LAYOUT, format$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The slice is open-ended; with 24-byte structs, index 4 starts at byte 96.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocator decides the lifetime; a zero-filled Arena allocation leaves data as the
        // null address.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // An elementCount of 5 gives 120 bytes, enough for five consecutive Images.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }
}
