/*
 * Checks that the wrapper classes in com.obdador round-trip values through native memory. Each
 * test builds a wrapper from segments or primitives and reads the fields back. Often it first
 * changes the source memory, to show whether the wrapper copied that memory or only points at it.
 * All memory comes from one automatic arena, so nothing is freed by hand. The com.obdador.jextract
 * layouts appear only under fully qualified names, which keeps them apart from the same-named
 * wrappers.
 */
package com.obdador;

import com.obdador.jextract.obdador_h;
import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_FLOAT;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class WrapperStructsTest {

    /**
     * Arena.ofAuto frees segments once the garbage collector finds them unreachable, so no test
     * closes anything.
     */
    private final Arena arena = Arena.ofAuto();

    private MemorySegment floats(float... values) {
        return arena.allocateFrom(JAVA_FLOAT, values);
    }

    private static float[] floatsAt(MemorySegment segment, long offset, int count) {
        // Reads count floats of 4 bytes each, starting at offset; floatsAt(s, 16, 4) returns
        // floats 4 to 7.
        return segment.asSlice(offset, 4L * count).toArray(JAVA_FLOAT);
    }

    @Test
    void camera3dReadsBackItsFieldsAndWritesOneArrayElement() {
        Camera3D camera = new Camera3D(new Vector3(floats(0, 10, 10)), new Vector3(floats(1, 2, 3)),
                new Vector3(floats(0, 1, 0)), 45, 1);
        assertArrayEquals(new float[] {0, 10, 10}, floatsAt(camera.getPosition().memorySegment, 0, 3));
        assertArrayEquals(new float[] {1, 2, 3}, floatsAt(camera.getTarget().memorySegment, 0, 3));
        assertArrayEquals(new float[] {0, 1, 0}, floatsAt(camera.getUp().memorySegment, 0, 3));
        assertEquals(45, camera.getFovy());
        assertEquals(1, camera.getProjection());

        Camera3D cameras = Camera3D.allocateArray(2);
        // Element 0 is the array wrapper itself, so both asserts pass only if the two writes land
        // in separate elements.
        cameras.setFovy(30);
        cameras.getArrayElement(1).setFovy(60);
        assertEquals(30, cameras.getFovy());
        assertEquals(60, cameras.getArrayElement(1).getFovy());
    }

    @Test
    void colorChannelsAreSignedBytes() {
        Color color = new Color((byte) 1, (byte) 2, (byte) 3, (byte) 255);
        assertEquals(1, color.getR());
        assertEquals(2, color.getG());
        assertEquals(3, color.getB());
        // The value 255 cast to a byte is -1, so the getter returns a signed byte and callers
        // widen it with Byte.toUnsignedInt.
        assertEquals(-1, color.getA());
        assertEquals(255, Byte.toUnsignedInt(color.getA()));
    }

    @Test
    void filePathListReachesItsSecondPath() {
        MemorySegment paths = arena.allocate(ADDRESS, 2);
        paths.setAtIndex(ADDRESS, 0, arena.allocateFrom("a.png"));
        paths.setAtIndex(ADDRESS, 1, arena.allocateFrom("b.png"));
        FilePathList list = new FilePathList(4, 2, paths);
        assertEquals(4, list.getCapacity());
        assertEquals(2, list.getCount());
        // Reading index 1 through C_POINTER gives a segment sized by its target layout, so
        // getString can read the NUL-terminated text there.
        assertEquals("b.png", list.getPaths().getAtIndex(obdador_h.C_POINTER, 1).getString(0));
    }

    @Test
    void fontCopiesItsTextureAndReadsThroughRecsAndGlyphs() {
        MemorySegment texture = arena.allocateFrom(JAVA_INT, 7, 64, 32, 1, 7);
        GlyphInfo glyphs = GlyphInfo.allocateArray(2);
        glyphs.getArrayElement(1).setValue('B');
        Font font = new Font(16, 2, 1, new Texture(texture), new Rectangle(floats(0, 0, 8, 8, 8, 0, 8, 12)), glyphs);
        // Overwrites width at byte 4 after construction; the assert below still sees 64, which
        // shows that Font holds its own copy of the texture.
        texture.set(JAVA_INT, 4, 0);
        assertEquals(16, font.getBaseSize());
        assertEquals(2, font.getGlyphCount());
        assertEquals(1, font.getGlyphPadding());
        assertEquals(64, font.getTexture().memorySegment.get(JAVA_INT, 4));
        long rectangleSize = com.obdador.jextract.Rectangle.layout().byteSize();
        // rectangleSize is 16, so the second rectangle's four floats start at byte 16 of the recs
        // segment.
        assertArrayEquals(new float[] {8, 0, 8, 12}, floatsAt(font.getRecs().memorySegment, rectangleSize, 4));
        assertEquals('B', font.getGlyphs().getArrayElement(1).getValue());
    }

    @Test
    void glyphInfoKeepsItsOwnCopyOfTheImage() {
        Image image = new Image(arena.allocate(16), 2, 2, 1, 7);
        GlyphInfo glyph = new GlyphInfo('A', 1, 2, 9, image);
        // Changing the source image after construction leaves the glyph's width at 2, yet the data
        // addresses match: the image struct is copied, but the pixels it points at are not.
        image.setWidth(99);
        assertEquals('A', glyph.getValue());
        assertEquals(1, glyph.getOffsetX());
        assertEquals(2, glyph.getOffsetY());
        assertEquals(9, glyph.getAdvanceX());
        assertEquals(2, glyph.getImage().getWidth());
        assertEquals(image.getData().address(), glyph.getImage().getData().address());
    }

    @Test
    void imageReadsBackItsDataPointerAndDimensions() {
        MemorySegment pixels = arena.allocate(24);
        Image image = new Image(pixels, 2, 3, 1, 4);
        assertEquals(pixels.address(), image.getData().address());
        assertEquals(2, image.getWidth());
        assertEquals(3, image.getHeight());
        assertEquals(1, image.getMipmaps());
        assertEquals(4, image.getFormat());
    }

    @Test
    void materialCopiesItsShaderPointsAtItsMapsAndHoldsFourParams() {
        MemorySegment shader = arena.allocate(com.obdador.jextract.Shader.layout());
        shader.set(JAVA_INT, 0, 3);
        MaterialMap map = new MaterialMap().color(new Color((byte) 10, (byte) 20, (byte) 30, (byte) 40));
        Material material = new Material(new Shader(shader), map, new float[] {0.5f, 1, 2, 4});
        // As with Font's texture, the shader is copied at construction, so the later write of 5 is
        // not seen.
        shader.set(JAVA_INT, 0, 5);
        assertEquals(3, material.getShader().memorySegment.get(JAVA_INT, 0));
        assertEquals(20, material.getMaps().getColor().getG());
        assertArrayEquals(new float[] {0.5f, 1, 2, 4}, material.getParams());
        // Three floats are fewer than the four params slots; the test expects
        // IndexOutOfBoundsException rather than a partial write.
        assertThrows(IndexOutOfBoundsException.class, () -> material.setParams(new float[] {1, 2, 3}));
    }

    @Test
    void materialMapReadsBackTextureColorAndValue() {
        MemorySegment texture = arena.allocateFrom(JAVA_INT, 7, 64, 32, 1, 7);
        MaterialMap map = new MaterialMap(new Texture(texture), new Color((byte) 1, (byte) 2, (byte) 3, (byte) 4), 0.25f);
        assertEquals(64, map.getTexture().memorySegment.get(JAVA_INT, 4));
        assertEquals(4, map.getColor().getA());
        assertEquals(0.25f, map.getValue());
    }

    @Test
    void matrixConstructorPutsArgumentKInFieldFourTimesKModFourPlusKOverFour() {
        Matrix matrix = new Matrix(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
        float[] fields = {matrix.getM0(), matrix.getM1(), matrix.getM2(), matrix.getM3(), matrix.getM4(),
                matrix.getM5(), matrix.getM6(), matrix.getM7(), matrix.getM8(), matrix.getM9(), matrix.getM10(),
                matrix.getM11(), matrix.getM12(), matrix.getM13(), matrix.getM14(), matrix.getM15()};
        for (int k = 0; k < 16; k++) {
            // Argument k lands in field 4 * (k % 4) + k / 4, so argument 1 goes to m4 and argument
            // 4 goes to m1. The constructor thus follows the storage order, with argument k at
            // byte 4k, for example m1 at byte 16.
            assertEquals(k, fields[4 * (k % 4) + k / 4], "argument " + k);
        }
    }
}
