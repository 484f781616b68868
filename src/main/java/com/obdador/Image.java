/*
 * Wraps a native image struct held in a MemorySegment, giving Java code typed access to its data
 * pointer, width, height, mipmap count and format. Every accessor forwards the wrapped segment to
 * a static method of the jextract-generated Image class, so field values are read from and written
 * to native memory on each call and nothing is cached in Java. Each field has two equivalent
 * accessor pairs: bean-style get/set, and a fluent name()/name(value) whose setter returns this
 * for chaining.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class Image {

    public final MemorySegment memorySegment;

    /**
     * Allocates from an automatic arena, so the garbage collector frees the memory once the
     * segment is unreachable; keep this object reachable while native code still uses the struct.
     */
    public Image() {
        this.memorySegment = com.obdador.jextract.Image.allocate(Arena.ofAuto());
    }

    public Image(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.Image.allocate(arena);
    }

    /**
     * Adopts the segment without allocating, so its lifetime stays with whoever created it;
     * getArrayElement and allocateArray use this to wrap memory they obtain.
     */
    public Image(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    public Image(MemorySegment data, int width, int height, int mipmaps, int format) {
        this(Arena.ofAuto(), data, width, height, mipmaps, format);
    }

    /**
     * this(arena) must run first so the setters have memory to write into; each setter then writes
     * one field.
     */
    public Image(SegmentAllocator arena, MemorySegment data, int width, int height, int mipmaps, int format) {
        this(arena);
        this.setData(data);
        this.setWidth(width);
        this.setHeight(height);
        this.setMipmaps(mipmaps);
        this.setFormat(format);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by the wrapped segment, not by field contents, so two images with identical
        // width, height and format in separate memory are not equal.
        if (o == this) return true;
        if (!(o instanceof Image other)) return false;
        return memorySegment.equals(other.memorySegment);
    }

    @Override
    public int hashCode() {
        return memorySegment.hashCode();
    }

    /**
     * Wraps the segment for element index of a contiguous array, such as one returned by
     * allocateArray.
     */
    public Image getArrayElement(int index) {
        return new Image(com.obdador.jextract.Image.asSlice(memorySegment, index));
    }

    public static Image allocateArray(long elementCount, SegmentAllocator allocator) {
        return new Image(com.obdador.jextract.Image.allocateArray(elementCount, allocator));
    }

    /**
     * Same as the overload above, but the whole array lives in one automatic arena and is released
     * together once no segment from it is reachable.
     */
    public static Image allocateArray(long elementCount) {
        return new Image(com.obdador.jextract.Image.allocateArray(elementCount, Arena.ofAuto()));
    }

    public MemorySegment getData() {
        return com.obdador.jextract.Image.data(this.memorySegment);
    }

    public void setData(MemorySegment data) {
        com.obdador.jextract.Image.data(this.memorySegment, data);
    }

    public MemorySegment data() {
        return com.obdador.jextract.Image.data(this.memorySegment);
    }

    /**
     * Returns this so writes chain, e.g. new Image().data(seg).width(64).height(32).
     */
    public Image data(MemorySegment data) {
        com.obdador.jextract.Image.data(this.memorySegment, data);
        return this;
    }

    public int getWidth() {
        return com.obdador.jextract.Image.width(this.memorySegment);
    }

    public void setWidth(int width) {
        com.obdador.jextract.Image.width(this.memorySegment, width);
    }

    public int width() {
        return com.obdador.jextract.Image.width(this.memorySegment);
    }

    public Image width(int width) {
        com.obdador.jextract.Image.width(this.memorySegment, width);
        return this;
    }

    public int getHeight() {
        return com.obdador.jextract.Image.height(this.memorySegment);
    }

    public void setHeight(int height) {
        com.obdador.jextract.Image.height(this.memorySegment, height);
    }

    public int height() {
        return com.obdador.jextract.Image.height(this.memorySegment);
    }

    public Image height(int height) {
        com.obdador.jextract.Image.height(this.memorySegment, height);
        return this;
    }

    public int getMipmaps() {
        return com.obdador.jextract.Image.mipmaps(this.memorySegment);
    }

    public void setMipmaps(int mipmaps) {
        com.obdador.jextract.Image.mipmaps(this.memorySegment, mipmaps);
    }

    public int mipmaps() {
        return com.obdador.jextract.Image.mipmaps(this.memorySegment);
    }

    public Image mipmaps(int mipmaps) {
        com.obdador.jextract.Image.mipmaps(this.memorySegment, mipmaps);
        return this;
    }

    public int getFormat() {
        return com.obdador.jextract.Image.format(this.memorySegment);
    }

    public void setFormat(int format) {
        com.obdador.jextract.Image.format(this.memorySegment, format);
    }

    public int format() {
        return com.obdador.jextract.Image.format(this.memorySegment);
    }

    public Image format(int format) {
        com.obdador.jextract.Image.format(this.memorySegment, format);
        return this;
    }
}
