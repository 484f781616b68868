/*
 * Holds the memory segment of one native Shader in a public final field that only the constructor
 * sets.
 */
package com.obdador;

import java.lang.foreign.MemorySegment;

/**
 * Wraps one native Shader struct, which the other wrappers embed or point at.
 */
public class Shader {
    public final MemorySegment memorySegment;

    public Shader(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }
}
