/*
 * Wraps a native material-map struct held in a MemorySegment, with typed access to a texture, a
 * color and one float value. Texture and Color fields are read by wrapping the segment returned
 * from the jextract-generated MaterialMap accessors and written from the argument's memorySegment;
 * the float is read and written directly. Memory comes from a given allocator, an automatic arena
 * or an adopted segment, and allocateArray with getArrayElement lets one allocation hold several
 * maps.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class MaterialMap {

    public final MemorySegment memorySegment;

    public MaterialMap() {
        this.memorySegment = com.obdador.jextract.MaterialMap.allocate(Arena.ofAuto());
    }

    public MaterialMap(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.MaterialMap.allocate(arena);
    }

    public MaterialMap(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * texture and color must be non-null, since the setters read their memorySegment fields.
     */
    public MaterialMap(Texture texture, Color color, float value) {
        this(Arena.ofAuto(), texture, color, value);
    }

    public MaterialMap(SegmentAllocator arena, Texture texture, Color color, float value) {
        this(arena);
        this.setTexture(texture);
        this.setColor(color);
        this.setValue(value);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Compares the wrapped segments only, so two maps with the same texture, color and value
        // in different memory are unequal.
        if (!(o instanceof MaterialMap other)) return false;
        return memorySegment.equals(other.memorySegment);
    }

    @Override
    public int hashCode() {
        return memorySegment.hashCode();
    }

    public MaterialMap getArrayElement(int index) {
        return new MaterialMap(com.obdador.jextract.MaterialMap.asSlice(memorySegment, index));
    }

    /**
     * Allocates elementCount maps in one block from allocator; use getArrayElement on the result
     * to reach a single entry.
     */
    public static MaterialMap allocateArray(long elementCount, SegmentAllocator allocator) {
        return new MaterialMap(com.obdador.jextract.MaterialMap.allocateArray(elementCount, allocator));
    }

    public static MaterialMap allocateArray(long elementCount) {
        return new MaterialMap(com.obdador.jextract.MaterialMap.allocateArray(elementCount, Arena.ofAuto()));
    }

    public Texture getTexture() {
        return new Texture(com.obdador.jextract.MaterialMap.texture(this.memorySegment));
    }

    public void setTexture(Texture texture) {
        com.obdador.jextract.MaterialMap.texture(this.memorySegment, texture.memorySegment);
    }

    public Texture texture() {
        return new Texture(com.obdador.jextract.MaterialMap.texture(this.memorySegment));
    }

    public MaterialMap texture(Texture texture) {
        com.obdador.jextract.MaterialMap.texture(this.memorySegment, texture.memorySegment);
        return this;
    }

    /**
     * Returns a new Color wrapper on every call, built around the segment the generated accessor
     * yields.
     */
    public Color getColor() {
        return new Color(com.obdador.jextract.MaterialMap.color(this.memorySegment));
    }

    public void setColor(Color color) {
        com.obdador.jextract.MaterialMap.color(this.memorySegment, color.memorySegment);
    }

    public Color color() {
        return new Color(com.obdador.jextract.MaterialMap.color(this.memorySegment));
    }

    public MaterialMap color(Color color) {
        com.obdador.jextract.MaterialMap.color(this.memorySegment, color.memorySegment);
        return this;
    }

    public float getValue() {
        return com.obdador.jextract.MaterialMap.value(this.memorySegment);
    }

    public void setValue(float value) {
        com.obdador.jextract.MaterialMap.value(this.memorySegment, value);
    }

    public float value() {
        return com.obdador.jextract.MaterialMap.value(this.memorySegment);
    }

    /**
     * Writes the float and returns this, so calls like map.color(c).value(1.0f) chain.
     */
    public MaterialMap value(float value) {
        com.obdador.jextract.MaterialMap.value(this.memorySegment, value);
        return this;
    }
}
