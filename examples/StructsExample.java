/*
 * Builds a camera, a matrix, a font with two glyph rectangles and a material through the
 * com.obdador wrappers, then prints values read back out of each. All native memory comes from
 * automatic arenas, so nothing is closed explicitly.
 */
import com.obdador.Camera3D;
import com.obdador.Color;
import com.obdador.Font;
import com.obdador.Material;
import com.obdador.MaterialMap;
import com.obdador.Matrix;
import com.obdador.Rectangle;
import com.obdador.Vector3;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.Arrays;

/**
 * Fills a few raylib structs through the wrappers and prints what they read back.
 */
public class StructsExample {

    /**
     * Allocates 12 bytes holding x, y and z in that order; the automatic arena frees them once the
     * segment is no longer reachable.
     */
    static Vector3 vector3(float x, float y, float z) {
        return new Vector3(Arena.ofAuto().allocateFrom(ValueLayout.JAVA_FLOAT, x, y, z));
    }

    /**
     * Reads count floats from the start of the segment at four bytes each, so a count of 3 reads
     * 12 bytes; asSlice throws if the segment is shorter than that.
     */
    static String floats(MemorySegment segment, int count) {
        return Arrays.toString(segment.asSlice(0, 4L * count).toArray(ValueLayout.JAVA_FLOAT));
    }

    public static void main(String[] args) {
        Camera3D camera = new Camera3D(vector3(0, 10, 10), vector3(0, 0, 0), vector3(0, 1, 0), 45, 0);
        System.out.println("camera position " + floats(camera.getPosition().memorySegment, 3)
                + ", fovy " + camera.getFovy());

        Matrix matrix = new Matrix(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
        System.out.println("matrix m4 " + matrix.getM4() + ", m1 " + matrix.getM1() + ", m15 " + matrix.getM15());

        // Eight floats make two four-float rectangles: 0,0,8,8 and then 8,0,8,12.
        Rectangle recs = new Rectangle(Arena.ofAuto().allocateFrom(ValueLayout.JAVA_FLOAT, 0, 0, 8, 8, 8, 0, 8, 12));
        Font font = new Font().baseSize(16).glyphCount(2).recs(recs);
        // Slicing the recs segment by one rectangle's byte size skips the first rectangle, so the
        // print shows the second.
        long rectangleSize = com.obdador.jextract.Rectangle.layout().byteSize();
        System.out.println("font baseSize " + font.getBaseSize() + ", second rectangle "
                + floats(font.getRecs().memorySegment.asSlice(rectangleSize), 4));

        // (byte) 255 is stored as -1, and Byte.toUnsignedInt in the print turns it back into 255.
        MaterialMap map = new MaterialMap().color(new Color((byte) 255, (byte) 0, (byte) 0, (byte) 255));
        Material material = new Material().maps(map).params(new float[] {0.5f, 1, 2, 4});
        System.out.println("material params " + Arrays.toString(material.getParams())
                + ", map red " + Byte.toUnsignedInt(material.getMaps().getColor().getR()));
    }
}
