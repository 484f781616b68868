/*
 * Holds the memory segment of one native Texture in a public final field that only the constructor
 * sets.
 */
package com.obdador;

import java.lang.foreign.MemorySegment;

/**
 * Wraps one native Texture struct, which the other wrappers embed or point at.
 */
public class Texture {
    public final MemorySegment memorySegment;

    public Texture(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }
}
