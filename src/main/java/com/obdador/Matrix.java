/*
 * Wraps a native struct of sixteen float fields, m0 through m15, held in a MemorySegment. Each
 * accessor forwards to the matching static accessor of the jextract-generated Matrix class, so
 * values are read from and written to native memory on every call and nothing is cached in Java.
 * The sixteen-value constructors take arguments in the order m0, m4, m8, m12, m1, m5, m9, m13, m2,
 * m6, m10, m14, m3, m7, m11, m15, so an argument's position matches its field number only for m0,
 * m5, m10 and m15. Allocation, equality and array access work as in the other struct wrappers.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class Matrix {

    /**
     * The only state; final, so a wrapper always views the same native memory, and every field
     * accessor reads or writes it directly.
     */
    public final MemorySegment memorySegment;

    /**
     * Allocates from an automatic arena: the garbage collector frees the memory when the segment
     * becomes unreachable, so hold this wrapper for as long as native code uses the struct.
     */
    public Matrix() {
        this.memorySegment = com.obdador.jextract.Matrix.allocate(Arena.ofAuto());
    }

    public Matrix(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.Matrix.allocate(arena);
    }

    /**
     * Adopts an existing segment without allocating or copying; its lifetime stays with whoever
     * allocated it.
     */
    public Matrix(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * Argument k, counting from zero, goes to field m(4*(k mod 4) + k/4): k=1 gives m4, k=4 gives
     * m1 and k=6 gives m9, so swapping this order for numeric order would transpose the stored
     * values.
     */
    public Matrix(float m0, float m4, float m8, float m12, float m1, float m5, float m9, float m13, float m2, float m6, float m10, float m14, float m3, float m7, float m11, float m15) {
        this(Arena.ofAuto(), m0, m4, m8, m12, m1, m5, m9, m13, m2, m6, m10, m14, m3, m7, m11, m15);
    }

    /**
     * Allocates first, then writes fields in argument order; e.g. passing 1,0,0,5, 0,1,0,6,
     * 0,0,1,7, 0,0,0,1 leaves m12=5, m13=6, m14=7 and m0=m5=m10=m15=1.
     */
    public Matrix(SegmentAllocator arena, float m0, float m4, float m8, float m12, float m1, float m5, float m9, float m13, float m2, float m6, float m10, float m14, float m3, float m7, float m11, float m15) {
        this(arena);
        this.setM0(m0);
        this.setM4(m4);
        this.setM8(m8);
        this.setM12(m12);
        this.setM1(m1);
        this.setM5(m5);
        this.setM9(m9);
        this.setM13(m13);
        this.setM2(m2);
        this.setM6(m6);
        this.setM10(m10);
        this.setM14(m14);
        this.setM3(m3);
        this.setM7(m7);
        this.setM11(m11);
        this.setM15(m15);
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows the wrapped segment, not the sixteen values, so two matrices holding
        // the same numbers in different memory are unequal and hash differently.
        if (o == this) return true;
        if (!(o instanceof Matrix other)) return false;
        return memorySegment.equals(other.memorySegment);
    }

    @Override
    public int hashCode() {
        return memorySegment.hashCode();
    }

    /**
     * Wraps the segment for element index of a contiguous array, as returned by allocateArray, so
     * each matrix in it gets its own wrapper.
     */
    public Matrix getArrayElement(int index) {
        return new Matrix(com.obdador.jextract.Matrix.asSlice(memorySegment, index));
    }

    /**
     * Allocates elementCount matrices in one block from allocator; the returned wrapper's segment
     * is the whole block.
     */
    public static Matrix allocateArray(long elementCount, SegmentAllocator allocator) {
        return new Matrix(com.obdador.jextract.Matrix.allocateArray(elementCount, allocator));
    }

    public static Matrix allocateArray(long elementCount) {
        return new Matrix(com.obdador.jextract.Matrix.allocateArray(elementCount, Arena.ofAuto()));
    }

    /**
     * All sixteen fields share one pattern: getMn/setMn and fluent mn()/mn(value), each pair
     * reading or writing the same native field.
     */
    public float getM0() {
        return com.obdador.jextract.Matrix.m0(this.memorySegment);
    }

    public void setM0(float m0) {
        com.obdador.jextract.Matrix.m0(this.memorySegment, m0);
    }

    public float m0() {
        return com.obdador.jextract.Matrix.m0(this.memorySegment);
    }

    /**
     * Returns this for chaining, e.g. new Matrix().m0(1f).m5(1f).m10(1f).m15(1f) sets those four
     * fields and leaves the other twelve as allocated.
     */
    public Matrix m0(float m0) {
        com.obdador.jextract.Matrix.m0(this.memorySegment, m0);
        return this;
    }

    /**
     * Accessors appear in constructor-argument order, so m4 follows m0 here; search by name rather
     * than by position.
     */
    public float getM4() {
        return com.obdador.jextract.Matrix.m4(this.memorySegment);
    }

    public void setM4(float m4) {
        com.obdador.jextract.Matrix.m4(this.memorySegment, m4);
    }

    public float m4() {
        return com.obdador.jextract.Matrix.m4(this.memorySegment);
    }

    public Matrix m4(float m4) {
        com.obdador.jextract.Matrix.m4(this.memorySegment, m4);
        return this;
    }

    public float getM8() {
        return com.obdador.jextract.Matrix.m8(this.memorySegment);
    }

    public void setM8(float m8) {
        com.obdador.jextract.Matrix.m8(this.memorySegment, m8);
    }

    public float m8() {
        return com.obdador.jextract.Matrix.m8(this.memorySegment);
    }

    public Matrix m8(float m8) {
        com.obdador.jextract.Matrix.m8(this.memorySegment, m8);
        return this;
    }

    /**
     * m12 is the fourth constructor argument, position 3, the last of the first group of four.
     */
    public float getM12() {
        return com.obdador.jextract.Matrix.m12(this.memorySegment);
    }

    public void setM12(float m12) {
        com.obdador.jextract.Matrix.m12(this.memorySegment, m12);
    }

    public float m12() {
        return com.obdador.jextract.Matrix.m12(this.memorySegment);
    }

    public Matrix m12(float m12) {
        com.obdador.jextract.Matrix.m12(this.memorySegment, m12);
        return this;
    }

    /**
     * m1 opens the second group of constructor arguments at position 4, although its number is 1.
     */
    public float getM1() {
        return com.obdador.jextract.Matrix.m1(this.memorySegment);
    }

    public void setM1(float m1) {
        com.obdador.jextract.Matrix.m1(this.memorySegment, m1);
    }

    public float m1() {
        return com.obdador.jextract.Matrix.m1(this.memorySegment);
    }

    public Matrix m1(float m1) {
        com.obdador.jextract.Matrix.m1(this.memorySegment, m1);
        return this;
    }

    public float getM5() {
        return com.obdador.jextract.Matrix.m5(this.memorySegment);
    }

    public void setM5(float m5) {
        com.obdador.jextract.Matrix.m5(this.memorySegment, m5);
    }

    public float m5() {
        return com.obdador.jextract.Matrix.m5(this.memorySegment);
    }

    public Matrix m5(float m5) {
        com.obdador.jextract.Matrix.m5(this.memorySegment, m5);
        return this;
    }

    public float getM9() {
        return com.obdador.jextract.Matrix.m9(this.memorySegment);
    }

    public void setM9(float m9) {
        com.obdador.jextract.Matrix.m9(this.memorySegment, m9);
    }

    public float m9() {
        return com.obdador.jextract.Matrix.m9(this.memorySegment);
    }

    public Matrix m9(float m9) {
        com.obdador.jextract.Matrix.m9(this.memorySegment, m9);
        return this;
    }

    public float getM13() {
        return com.obdador.jextract.Matrix.m13(this.memorySegment);
    }

    public void setM13(float m13) {
        com.obdador.jextract.Matrix.m13(this.memorySegment, m13);
    }

    public float m13() {
        return com.obdador.jextract.Matrix.m13(this.memorySegment);
    }

    public Matrix m13(float m13) {
        com.obdador.jextract.Matrix.m13(this.memorySegment, m13);
        return this;
    }

    public float getM2() {
        return com.obdador.jextract.Matrix.m2(this.memorySegment);
    }

    public void setM2(float m2) {
        com.obdador.jextract.Matrix.m2(this.memorySegment, m2);
    }

    public float m2() {
        return com.obdador.jextract.Matrix.m2(this.memorySegment);
    }

    public Matrix m2(float m2) {
        com.obdador.jextract.Matrix.m2(this.memorySegment, m2);
        return this;
    }

    public float getM6() {
        return com.obdador.jextract.Matrix.m6(this.memorySegment);
    }

    public void setM6(float m6) {
        com.obdador.jextract.Matrix.m6(this.memorySegment, m6);
    }

    public float m6() {
        return com.obdador.jextract.Matrix.m6(this.memorySegment);
    }

    public Matrix m6(float m6) {
        com.obdador.jextract.Matrix.m6(this.memorySegment, m6);
        return this;
    }

    public float getM10() {
        return com.obdador.jextract.Matrix.m10(this.memorySegment);
    }

    public void setM10(float m10) {
        com.obdador.jextract.Matrix.m10(this.memorySegment, m10);
    }

    public float m10() {
        return com.obdador.jextract.Matrix.m10(this.memorySegment);
    }

    public Matrix m10(float m10) {
        com.obdador.jextract.Matrix.m10(this.memorySegment, m10);
        return this;
    }

    public float getM14() {
        return com.obdador.jextract.Matrix.m14(this.memorySegment);
    }

    public void setM14(float m14) {
        com.obdador.jextract.Matrix.m14(this.memorySegment, m14);
    }

    public float m14() {
        return com.obdador.jextract.Matrix.m14(this.memorySegment);
    }

    public Matrix m14(float m14) {
        com.obdador.jextract.Matrix.m14(this.memorySegment, m14);
        return this;
    }

    public float getM3() {
        return com.obdador.jextract.Matrix.m3(this.memorySegment);
    }

    public void setM3(float m3) {
        com.obdador.jextract.Matrix.m3(this.memorySegment, m3);
    }

    public float m3() {
        return com.obdador.jextract.Matrix.m3(this.memorySegment);
    }

    public Matrix m3(float m3) {
        com.obdador.jextract.Matrix.m3(this.memorySegment, m3);
        return this;
    }

    public float getM7() {
        return com.obdador.jextract.Matrix.m7(this.memorySegment);
    }

    public void setM7(float m7) {
        com.obdador.jextract.Matrix.m7(this.memorySegment, m7);
    }

    public float m7() {
        return com.obdador.jextract.Matrix.m7(this.memorySegment);
    }

    public Matrix m7(float m7) {
        com.obdador.jextract.Matrix.m7(this.memorySegment, m7);
        return this;
    }

    public float getM11() {
        return com.obdador.jextract.Matrix.m11(this.memorySegment);
    }

    public void setM11(float m11) {
        com.obdador.jextract.Matrix.m11(this.memorySegment, m11);
    }

    public float m11() {
        return com.obdador.jextract.Matrix.m11(this.memorySegment);
    }

    public Matrix m11(float m11) {
        com.obdador.jextract.Matrix.m11(this.memorySegment, m11);
        return this;
    }

    /**
     * m15 is both the last field and the last constructor argument, one of the four fields whose
     * position and number agree.
     */
    public float getM15() {
        return com.obdador.jextract.Matrix.m15(this.memorySegment);
    }

    public void setM15(float m15) {
        com.obdador.jextract.Matrix.m15(this.memorySegment, m15);
    }

    public float m15() {
        return com.obdador.jextract.Matrix.m15(this.memorySegment);
    }

    public Matrix m15(float m15) {
        com.obdador.jextract.Matrix.m15(this.memorySegment, m15);
        return this;
    }
}
