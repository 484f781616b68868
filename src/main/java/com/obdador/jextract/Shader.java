/*
 * Supplies the layout of a native Shader: an int, 4 padding bytes, then a pointer.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * The layout of a native Shader struct, which only other layouts embed.
 */
public class Shader {

    Shader() {
        // Should not be called directly
    }

    /**
     * The padding moves locs to offset 8 so that an 8-byte pointer stays aligned, which makes the
     * struct 16 bytes.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_INT.withName("id"),
        MemoryLayout.paddingLayout(4),
        obdador_h.C_POINTER.withName("locs")
    ).withName("Shader");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
