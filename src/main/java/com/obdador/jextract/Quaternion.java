package com.obdador.jextract;

/**
 * Declares nothing of its own; every accessor it offers comes from Vector4.
 */
public class Quaternion extends Vector4 {

    Quaternion() {
        // Should not be called directly
    }

}
