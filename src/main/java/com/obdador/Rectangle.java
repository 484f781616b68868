/*
 * Holds the memory segment of one native Rectangle in a public final field that only the
 * constructor sets.
 */
package com.obdador;

import java.lang.foreign.MemorySegment;

/**
 * Wraps one native Rectangle struct, which the other wrappers embed or point at.
 */
public class Rectangle {
    public final MemorySegment memorySegment;

    public Rectangle(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }
}
