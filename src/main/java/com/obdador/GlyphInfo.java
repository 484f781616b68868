/*
 * Wraps one native glyph struct in memorySegment, with four int fields (value, offsetX, offsetY,
 * advanceX) and an image field held as an Image wrapper. Every access goes to the static accessors
 * of com.obdador.jextract.GlyphInfo. The image getter wraps the helper's segment in a new Image,
 * and the setter passes the argument's segment. Memory comes from an automatic arena, a caller's
 * allocator, or an existing segment. Each field has get/set and fluent accessors, and the fluent
 * setters return this.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class GlyphInfo {
    public final MemorySegment memorySegment;

    public GlyphInfo() {
        this.memorySegment = com.obdador.jextract.GlyphInfo.allocate(Arena.ofAuto());
    }

    public GlyphInfo(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.GlyphInfo.allocate(arena);
    }

    /**
     * Adopts the segment without copying, so this wrapper reads and writes the caller's memory
     * directly.
     */
    public GlyphInfo(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * Fields are written in declaration order; a null image throws NullPointerException only at
     * the last step, after the four ints are already stored.
     */
    public GlyphInfo(int value, int offsetX, int offsetY, int advanceX, Image image) {
        this.memorySegment = com.obdador.jextract.GlyphInfo.allocate(Arena.ofAuto());
        setValue(value);
        setOffsetX(offsetX);
        setOffsetY(offsetY);
        setAdvanceX(advanceX);
        setImage(image);
    }

    public GlyphInfo(SegmentAllocator arena, int value, int offsetX, int offsetY, int advanceX, Image image) {
        this.memorySegment = com.obdador.jextract.GlyphInfo.allocate(arena);
        setValue(value);
        setOffsetX(offsetX);
        setOffsetY(offsetY);
        setAdvanceX(advanceX);
        setImage(image);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GlyphInfo other)) {
            return false;
        } else {
            // Delegates to MemorySegment.equals, so two glyphs are equal only when they view the
            // same memory region, even if every field matches.
            return this.memorySegment.equals(other.memorySegment);
        }
    }

    @Override
    public int hashCode() {
        return this.memorySegment.hashCode();
    }

    public GlyphInfo getArrayElement(int index) {
        // Useful on wrappers from allocateArray; its int index cannot reach elements past
        // Integer.MAX_VALUE of a long-sized array.
        return new GlyphInfo(com.obdador.jextract.GlyphInfo.asSlice(this.memorySegment, index));
    }

    public static GlyphInfo allocateArray(long elementCount, SegmentAllocator allocator) {
        return new GlyphInfo(com.obdador.jextract.GlyphInfo.allocateArray(elementCount, allocator));
    }

    public static GlyphInfo allocateArray(long elementCount) {
        // Backed by an automatic arena, so the array is released by the garbage collector rather
        // than by closing an arena.
        return new GlyphInfo(com.obdador.jextract.GlyphInfo.allocateArray(elementCount, Arena.ofAuto()));
    }

    public int getValue() {
        return com.obdador.jextract.GlyphInfo.value(this.memorySegment);
    }

    public void setValue(int value) {
        com.obdador.jextract.GlyphInfo.value(this.memorySegment, value);
    }

    public int value() {
        return com.obdador.jextract.GlyphInfo.value(this.memorySegment);
    }

    /**
     * The parameter shares the method's name; the call writes it and returns this, e.g.
     * glyph.value(65).advanceX(10).
     */
    public GlyphInfo value(int value) {
        com.obdador.jextract.GlyphInfo.value(this.memorySegment, value);
        return this;
    }

    public int getOffsetX() {
        return com.obdador.jextract.GlyphInfo.offsetX(this.memorySegment);
    }

    public void setOffsetX(int value) {
        com.obdador.jextract.GlyphInfo.offsetX(this.memorySegment, value);
    }

    public int offsetX() {
        return com.obdador.jextract.GlyphInfo.offsetX(this.memorySegment);
    }

    public GlyphInfo offsetX(int value) {
        com.obdador.jextract.GlyphInfo.offsetX(this.memorySegment, value);
        return this;
    }

    public int getOffsetY() {
        return com.obdador.jextract.GlyphInfo.offsetY(this.memorySegment);
    }

    public void setOffsetY(int value) {
        com.obdador.jextract.GlyphInfo.offsetY(this.memorySegment, value);
    }

    public int offsetY() {
        return com.obdador.jextract.GlyphInfo.offsetY(this.memorySegment);
    }

    public GlyphInfo offsetY(int value) {
        com.obdador.jextract.GlyphInfo.offsetY(this.memorySegment, value);
        return this;
    }

    public int getAdvanceX() {
        return com.obdador.jextract.GlyphInfo.advanceX(this.memorySegment);
    }

    public void setAdvanceX(int value) {
        com.obdador.jextract.GlyphInfo.advanceX(this.memorySegment, value);
    }

    public int advanceX() {
        return com.obdador.jextract.GlyphInfo.advanceX(this.memorySegment);
    }

    public GlyphInfo advanceX(int value) {
        com.obdador.jextract.GlyphInfo.advanceX(this.memorySegment, value);
        return this;
    }

    public Image getImage() {
        // Returns a new Image wrapper on every call, so identity checks between calls fail, while
        // equals holds when the helper returns the same region.
        return new Image(com.obdador.jextract.GlyphInfo.image(this.memorySegment));
    }

    public void setImage(Image value) {
        // Dereferences value first, so a null Image throws NullPointerException before the helper
        // is called.
        com.obdador.jextract.GlyphInfo.image(this.memorySegment, value.memorySegment);
    }

    public Image image() {
        return new Image(com.obdador.jextract.GlyphInfo.image(this.memorySegment));
    }

    public GlyphInfo image(Image value) {
        com.obdador.jextract.GlyphInfo.image(this.memorySegment, value.memorySegment);
        return this;
    }
}
