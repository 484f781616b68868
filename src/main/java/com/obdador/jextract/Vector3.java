/*
 * Supplies the layout of a native Vector3: three 4-byte floats x, y and z at offsets 0, 4 and 8,
 * 12 bytes in all with no trailing padding.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * The layout of a native Vector3 struct, which only other layouts embed.
 */
public class Vector3 {

    Vector3() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_FLOAT.withName("x"),
        obdador_h.C_FLOAT.withName("y"),
        obdador_h.C_FLOAT.withName("z")
    ).withName("Vector3");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
