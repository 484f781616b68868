/*
 * Supplies the 16-byte layout of a native Rectangle, four floats at offsets 0, 4, 8 and 12, for
 * other layouts to embed and for sizing arrays of rectangles.
 */
package com.obdador.jextract;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * The layout of a native Rectangle struct, which only other layouts embed.
 */
public class Rectangle {

    Rectangle() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        obdador_h.C_FLOAT.withName("x"),
        obdador_h.C_FLOAT.withName("y"),
        obdador_h.C_FLOAT.withName("width"),
        obdador_h.C_FLOAT.withName("height")
    ).withName("Rectangle");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
