/*
 * Supplies the layout of a native Texture: five 4-byte ints with no padding, 20 bytes at 4-byte
 * alignment. MaterialMap embeds it at offset 0, and its color offset of 20 depends on this size.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * The layout of a native Texture struct, which only other layouts embed.
 */
public class Texture {

    Texture() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_INT.withName("id"),
        obdador_h.C_INT.withName("width"),
        obdador_h.C_INT.withName("height"),
        obdador_h.C_INT.withName("mipmaps"),
        obdador_h.C_INT.withName("format")
    ).withName("Texture");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
