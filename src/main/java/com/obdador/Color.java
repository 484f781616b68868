/*
 * Wraps one native four-byte-field color struct in memorySegment, passing each read and write of
 * r, g, b and a to the static accessors of com.obdador.jextract.Color. Memory comes from an
 * automatic arena, a caller's allocator, or an existing segment adopted without copying. Each
 * channel has a get/set pair and a fluent pair that returns this for chaining.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class Color {
    public final MemorySegment memorySegment;

    public Color() {
        this.memorySegment = com.obdador.jextract.Color.allocate(Arena.ofAuto());
    }

    public Color(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.Color.allocate(arena);
    }

    /**
     * Shares the given segment, so this wrapper and its other users see the same bytes.
     */
    public Color(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * Channels are Java bytes and therefore signed: to store 200 pass (byte) 200, which is -56.
     */
    public Color(byte r, byte g, byte b, byte a) {
        this.memorySegment = com.obdador.jextract.Color.allocate(Arena.ofAuto());
        setR(r);
        setG(g);
        setB(b);
        setA(a);
    }

    public Color(SegmentAllocator arena, byte r, byte g, byte b, byte a) {
        this.memorySegment = com.obdador.jextract.Color.allocate(arena);
        setR(r);
        setG(g);
        setB(b);
        setA(a);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Color other)) {
            return false;
        } else {
            // Compares the memory region viewed, not the channel values, so two colors built from
            // the same bytes are unequal unless they share memory.
            return this.memorySegment.equals(other.memorySegment);
        }
    }

    @Override
    public int hashCode() {
        return this.memorySegment.hashCode();
    }

    /**
     * Takes an int index although allocateArray accepts a long count, so elements past
     * Integer.MAX_VALUE are out of reach here.
     */
    public Color getArrayElement(int index) {
        return new Color(com.obdador.jextract.Color.asSlice(this.memorySegment, index));
    }

    public static Color allocateArray(long elementCount, SegmentAllocator allocator) {
        return new Color(com.obdador.jextract.Color.allocateArray(elementCount, allocator));
    }

    public static Color allocateArray(long elementCount) {
        return new Color(com.obdador.jextract.Color.allocateArray(elementCount, Arena.ofAuto()));
    }

    public byte getR() {
        // Reads back signed, so a stored 200 returns -56; Byte.toUnsignedInt turns it back into
        // 200.
        return com.obdador.jextract.Color.r(this.memorySegment);
    }

    public void setR(byte value) {
        com.obdador.jextract.Color.r(this.memorySegment, value);
    }

    public byte r() {
        return com.obdador.jextract.Color.r(this.memorySegment);
    }

    public Color r(byte value) {
        // Same write as setR, returning this so channels can be chained, e.g.
        // color.r(x).g(y).b(z).a(w).
        com.obdador.jextract.Color.r(this.memorySegment, value);
        return this;
    }

    public byte getG() {
        return com.obdador.jextract.Color.g(this.memorySegment);
    }

    public void setG(byte value) {
        com.obdador.jextract.Color.g(this.memorySegment, value);
    }

    public byte g() {
        return com.obdador.jextract.Color.g(this.memorySegment);
    }

    public Color g(byte value) {
        com.obdador.jextract.Color.g(this.memorySegment, value);
        return this;
    }

    public byte getB() {
        return com.obdador.jextract.Color.b(this.memorySegment);
    }

    public void setB(byte value) {
        com.obdador.jextract.Color.b(this.memorySegment, value);
    }

    public byte b() {
        return com.obdador.jextract.Color.b(this.memorySegment);
    }

    public Color b(byte value) {
        com.obdador.jextract.Color.b(this.memorySegment, value);
        return this;
    }

    public byte getA() {
        return com.obdador.jextract.Color.a(this.memorySegment);
    }

    public void setA(byte value) {
        com.obdador.jextract.Color.a(this.memorySegment, value);
    }

    public byte a() {
        return com.obdador.jextract.Color.a(this.memorySegment);
    }

    public Color a(byte value) {
        com.obdador.jextract.Color.a(this.memorySegment, value);
        return this;
    }
}
