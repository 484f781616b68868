/*
 * Wraps one native font struct in memorySegment, made of three int fields and three nested struct
 * fields held as Texture, Rectangle and GlyphInfo wrappers. Every field access goes through the
 * static accessors of com.obdador.jextract.Font. Getters for nested fields wrap the helper's
 * returned segment in a new Java wrapper, and setters pass the argument's memorySegment to the
 * helper. Constructors allocate from an automatic arena or a caller's allocator, or adopt an
 * existing segment; the field constructors then write all six fields in declaration order. Each
 * field also has a fluent pair whose setter returns this.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class Font {
    public final MemorySegment memorySegment;

    public Font() {
        this.memorySegment = com.obdador.jextract.Font.allocate(Arena.ofAuto());
    }

    public Font(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.Font.allocate(arena);
    }

    /**
     * Adopts the segment without allocating, so the font's lifetime is the lifetime of whatever
     * arena owns that segment.
     */
    public Font(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * glyphCount is stored as a plain int beside recs and glyphs, and nothing here ties it to
     * them. A null Texture, Rectangle or GlyphInfo throws NullPointerException after the earlier
     * fields are already written.
     */
    public Font(int baseSize, int glyphCount, int glyphPadding, Texture texture, Rectangle recs, GlyphInfo glyphs) {
        this.memorySegment = com.obdador.jextract.Font.allocate(Arena.ofAuto());
        setBaseSize(baseSize);
        setGlyphCount(glyphCount);
        setGlyphPadding(glyphPadding);
        setTexture(texture);
        setRecs(recs);
        setGlyphs(glyphs);
    }

    public Font(SegmentAllocator arena, int baseSize, int glyphCount, int glyphPadding, Texture texture, Rectangle recs, GlyphInfo glyphs) {
        this.memorySegment = com.obdador.jextract.Font.allocate(arena);
        setBaseSize(baseSize);
        setGlyphCount(glyphCount);
        setGlyphPadding(glyphPadding);
        setTexture(texture);
        setRecs(recs);
        setGlyphs(glyphs);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Font other)) {
            return false;
        } else {
            // Two fonts are equal only when they view the same memory region, not when their
            // fields match.
            return this.memorySegment.equals(other.memorySegment);
        }
    }

    @Override
    public int hashCode() {
        return this.memorySegment.hashCode();
    }

    public Font getArrayElement(int index) {
        // Only int indices are accepted, so elements past Integer.MAX_VALUE of a long-sized array
        // cannot be reached.
        return new Font(com.obdador.jextract.Font.asSlice(this.memorySegment, index));
    }

    public static Font allocateArray(long elementCount, SegmentAllocator allocator) {
        return new Font(com.obdador.jextract.Font.allocateArray(elementCount, allocator));
    }

    public static Font allocateArray(long elementCount) {
        return new Font(com.obdador.jextract.Font.allocateArray(elementCount, Arena.ofAuto()));
    }

    public int getBaseSize() {
        return com.obdador.jextract.Font.baseSize(this.memorySegment);
    }

    public void setBaseSize(int value) {
        com.obdador.jextract.Font.baseSize(this.memorySegment, value);
    }

    public int baseSize() {
        return com.obdador.jextract.Font.baseSize(this.memorySegment);
    }

    public Font baseSize(int value) {
        // Same write as setBaseSize, returning this, e.g. font.baseSize(32).glyphPadding(4).
        com.obdador.jextract.Font.baseSize(this.memorySegment, value);
        return this;
    }

    public int getGlyphCount() {
        return com.obdador.jextract.Font.glyphCount(this.memorySegment);
    }

    public void setGlyphCount(int value) {
        com.obdador.jextract.Font.glyphCount(this.memorySegment, value);
    }

    public int glyphCount() {
        return com.obdador.jextract.Font.glyphCount(this.memorySegment);
    }

    public Font glyphCount(int value) {
        com.obdador.jextract.Font.glyphCount(this.memorySegment, value);
        return this;
    }

    public int getGlyphPadding() {
        return com.obdador.jextract.Font.glyphPadding(this.memorySegment);
    }

    public void setGlyphPadding(int value) {
        com.obdador.jextract.Font.glyphPadding(this.memorySegment, value);
    }

    public int glyphPadding() {
        return com.obdador.jextract.Font.glyphPadding(this.memorySegment);
    }

    public Font glyphPadding(int value) {
        com.obdador.jextract.Font.glyphPadding(this.memorySegment, value);
        return this;
    }

    public Texture getTexture() {
        // Each call builds a new Texture around the helper's segment, so repeated calls yield
        // distinct objects that are equal only when the helper returns the same region.
        return new Texture(com.obdador.jextract.Font.texture(this.memorySegment));
    }

    public void setTexture(Texture value) {
        // Reads value.memorySegment first, so a null Texture throws NullPointerException before
        // the helper runs.
        com.obdador.jextract.Font.texture(this.memorySegment, value.memorySegment);
    }

    public Texture texture() {
        return new Texture(com.obdador.jextract.Font.texture(this.memorySegment));
    }

    public Font texture(Texture value) {
        com.obdador.jextract.Font.texture(this.memorySegment, value.memorySegment);
        return this;
    }

    public Rectangle getRecs() {
        // recs and glyphs are wrapped as a single Rectangle and a single GlyphInfo, whatever the
        // helper's segment holds.
        return new Rectangle(com.obdador.jextract.Font.recs(this.memorySegment));
    }

    public void setRecs(Rectangle value) {
        com.obdador.jextract.Font.recs(this.memorySegment, value.memorySegment);
    }

    public Rectangle recs() {
        return new Rectangle(com.obdador.jextract.Font.recs(this.memorySegment));
    }

    public Font recs(Rectangle value) {
        com.obdador.jextract.Font.recs(this.memorySegment, value.memorySegment);
        return this;
    }

    public GlyphInfo getGlyphs() {
        return new GlyphInfo(com.obdador.jextract.Font.glyphs(this.memorySegment));
    }

    public void setGlyphs(GlyphInfo value) {
        com.obdador.jextract.Font.glyphs(this.memorySegment, value.memorySegment);
    }

    public GlyphInfo glyphs() {
        return new GlyphInfo(com.obdador.jextract.Font.glyphs(this.memorySegment));
    }

    public Font glyphs(GlyphInfo value) {
        // Fluent form of setGlyphs; it hands the GlyphInfo's segment to the helper and returns
        // this.
        com.obdador.jextract.Font.glyphs(this.memorySegment, value.memorySegment);
        return this;
    }
}
