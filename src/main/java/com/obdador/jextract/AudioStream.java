/*
 * Declares the memory layout of the native AudioStream struct as two pointers, three ints and
 * trailing padding. Only layout() is public, and the package-private constructor keeps the class
 * from being created outside the package.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * The layout of a native AudioStream struct, which only other layouts embed.
 */
public class AudioStream {

    AudioStream() {
        // Should not be called directly
    }

    /**
     * The four padding bytes after the three ints keep the total size a multiple of the pointer
     * alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_POINTER.withName("buffer"),
        obdador_h.C_POINTER.withName("processor"),
        obdador_h.C_INT.withName("sampleRate"),
        obdador_h.C_INT.withName("sampleSize"),
        obdador_h.C_INT.withName("channels"),
        MemoryLayout.paddingLayout(4)
    ).withName("AudioStream");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
