/*
 * Holds the memory segment of one native Vector3 in a public final field that only the constructor
 * sets.
 */
package com.obdador;

import java.lang.foreign.MemorySegment;

/**
 * Wraps one native Vector3 struct, which the other wrappers embed or point at.
 */
public class Vector3 {
    public final MemorySegment memorySegment;

    public Vector3(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }
}
