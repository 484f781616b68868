/*
 * Checks generated struct layouts against fixed byte sizes, compares each generated $offset()
 * accessor with the offset the named layout gives for that field, and confirms that indexing past
 * an allocated struct array fails. Most sizes are read through layout().byteSize() and four
 * through sizeof(), so both entry points are covered.
 */
package com.obdador.jextract;

import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class StructLayoutTest {

    @Test
    void everyStructHasItsCSize() {
        // Each expected value is a struct's full size in bytes, padding included; adding, removing
        // or retyping a field changes it.
        assertEquals(44, Camera3D.layout().byteSize());
        assertEquals(4, Color.layout().byteSize());
        assertEquals(16, FilePathList.layout().byteSize());
        assertEquals(48, Font.layout().byteSize());
        assertEquals(40, GlyphInfo.layout().byteSize());
        assertEquals(24, Image.layout().byteSize());
        assertEquals(40, Material.layout().byteSize());
        assertEquals(28, MaterialMap.layout().byteSize());
        assertEquals(64, Matrix.layout().byteSize());
        assertEquals(16, Vector4.layout().byteSize());
        assertEquals(12, Vector3.layout().byteSize());
        assertEquals(16, Rectangle.layout().byteSize());
        assertEquals(20, Texture.layout().byteSize());
        assertEquals(16, Shader.layout().byteSize());
        assertEquals(32, AudioStream.layout().byteSize());
        assertEquals(56, ModelAnimation.sizeof());
        assertEquals(56, Music.sizeof());
        // 36 is consistent with a four-float source (16 bytes) followed by five 4-byte ints (20
        // bytes).
        assertEquals(36, NPatchInfo.sizeof());
        assertEquals(32, RayCollision.sizeof());
    }

    /**
     * groupElement finds the field by name and throws if the layout has none. The layout's offset
     * is the expected value, and the failure message names struct.field; orElseThrow requires the
     * layout to carry a name.
     */
    private static void assertOffset(GroupLayout layout, String field, long offset) {
        assertEquals(layout.byteOffset(groupElement(field)), offset, layout.name().orElseThrow() + "." + field);
    }

    @Test
    void everyOffsetConstantMatchesTheLayout() {
        // A mismatch means the constant and the layout place the same field at different byte
        // positions.
        assertOffset(ModelAnimation.layout(), "boneCount", ModelAnimation.boneCount$offset());
        assertOffset(ModelAnimation.layout(), "frameCount", ModelAnimation.frameCount$offset());
        assertOffset(ModelAnimation.layout(), "bones", ModelAnimation.bones$offset());
        assertOffset(ModelAnimation.layout(), "framePoses", ModelAnimation.framePoses$offset());
        assertOffset(ModelAnimation.layout(), "name", ModelAnimation.name$offset());
        assertOffset(Music.layout(), "stream", Music.stream$offset());
        assertOffset(Music.layout(), "frameCount", Music.frameCount$offset());
        assertOffset(Music.layout(), "looping", Music.looping$offset());
        assertOffset(Music.layout(), "ctxType", Music.ctxType$offset());
        assertOffset(Music.layout(), "ctxData", Music.ctxData$offset());
        assertOffset(NPatchInfo.layout(), "source", NPatchInfo.source$offset());
        assertOffset(NPatchInfo.layout(), "left", NPatchInfo.left$offset());
        assertOffset(NPatchInfo.layout(), "top", NPatchInfo.top$offset());
        assertOffset(NPatchInfo.layout(), "right", NPatchInfo.right$offset());
        assertOffset(NPatchInfo.layout(), "bottom", NPatchInfo.bottom$offset());
        // This is the offset of NPatchInfo's field named layout and has nothing to do with the
        // static layout() method.
        assertOffset(NPatchInfo.layout(), "layout", NPatchInfo.layout$offset());
        assertOffset(RayCollision.layout(), "hit", RayCollision.hit$offset());
        assertOffset(RayCollision.layout(), "distance", RayCollision.distance$offset());
        assertOffset(RayCollision.layout(), "point", RayCollision.point$offset());
        assertOffset(RayCollision.layout(), "normal", RayCollision.normal$offset());
    }

    /**
     * allocateArray(2, ...) holds elements 0 and 1 only, so index 3 lies wholly outside the
     * segment and slicing it throws.
     */
    @Test
    void asSlicePastTheEndOfAnArrayThrows() {
        assertThrows(IndexOutOfBoundsException.class, () -> Image.asSlice(Image.allocateArray(2, Arena.ofAuto()), 3));
    }
}
