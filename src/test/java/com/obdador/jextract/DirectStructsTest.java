/*
 * Exercises generated struct accessor classes by allocating each struct in an automatic arena,
 * writing every field through its static setter and reading it back through the matching getter.
 * Each test works on its own freshly allocated segment, so tests share nothing but the arena. The
 * assertions also show which fields are copied into the struct by value and which keep only an
 * address.
 */
package com.obdador.jextract;

import org.junit.jupiter.api.Test;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import static java.lang.foreign.ValueLayout.JAVA_FLOAT;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DirectStructsTest {

    private final Arena arena = Arena.ofAuto();

    @Test
    void modelAnimationKeepsCountsPointersAndName() {
        MemorySegment animation = ModelAnimation.allocate(arena);
        // These segments are only compared by address below, so their contents never matter.
        MemorySegment bones = arena.allocate(8);
        MemorySegment poses = arena.allocate(8);
        ModelAnimation.boneCount(animation, 3);
        ModelAnimation.frameCount(animation, 24);
        ModelAnimation.bones(animation, bones);
        ModelAnimation.framePoses(animation, poses);
        MemorySegment name = arena.allocate(32);
        // setString writes "walk" and a terminating zero byte at index 4; the indexed setter two
        // lines down overwrites that terminator with '!'.
        name.setString(0, "walk");
        // name is copied into the struct, and the 32-byte source matches the array length exactly;
        // the last assertion shows that a 31-byte source is rejected with
        // IndexOutOfBoundsException.
        ModelAnimation.name(animation, name);
        ModelAnimation.name(animation, 4, (byte) '!');

        // Reading "walk!" back depends on byte 5 of the copied name being zero, which ends the
        // string.
        assertEquals("walk!", ModelAnimation.name(animation).getString(0));
        // Index 0 still holds the 'w' from setString, so the indexed write changed only index 4.
        assertEquals('w', ModelAnimation.name(animation, 0));
        assertEquals(3, ModelAnimation.boneCount(animation));
        assertEquals(24, ModelAnimation.frameCount(animation));
        // Pointer fields keep only an address, so identity is checked with address() rather than
        // by content.
        assertEquals(bones.address(), ModelAnimation.bones(animation).address());
        assertEquals(poses.address(), ModelAnimation.framePoses(animation).address());
        assertThrows(IndexOutOfBoundsException.class, () -> ModelAnimation.name(animation, arena.allocate(31)));
    }

    @Test
    void musicCopiesItsStreamAndKeepsItsFields() {
        // Sized from AudioStream.layout() so that Music.stream can copy a whole struct out of it.
        MemorySegment stream = arena.allocate(AudioStream.layout());
        stream.set(JAVA_INT, 16, 44100);
        MemorySegment context = arena.allocate(8);
        MemorySegment music = Music.allocate(arena);
        Music.stream(music, stream);
        // Clearing the source int at byte 16 after the copy, while the assertion still reads
        // 44100, proves that Music holds its own copy of the stream.
        stream.set(JAVA_INT, 16, 0);
        Music.frameCount(music, 1000);
        Music.looping(music, true);
        Music.ctxType(music, 2);
        Music.ctxData(music, context);

        assertEquals(44100, Music.stream(music).get(JAVA_INT, 16));
        assertEquals(1000, Music.frameCount(music));
        assertTrue(Music.looping(music));
        assertEquals(2, Music.ctxType(music));
        assertEquals(context.address(), Music.ctxData(music).address());
    }

    @Test
    void nPatchInfoKeepsSourceAndTheIntNamedLayout() {
        MemorySegment patch = NPatchInfo.allocate(arena);
        // source is stored inline: the four floats are copied in and read back as an array.
        NPatchInfo.source(patch, arena.allocateFrom(JAVA_FLOAT, 1, 2, 3, 4));
        NPatchInfo.left(patch, 5);
        NPatchInfo.top(patch, 6);
        NPatchInfo.right(patch, 7);
        NPatchInfo.bottom(patch, 8);
        // layout(patch, v) and layout(patch) access the field named layout, while layout() with no
        // argument still returns the struct's memory layout, as the last assertion checks.
        NPatchInfo.layout(patch, 9);

        assertArrayEquals(new float[] {1, 2, 3, 4}, NPatchInfo.source(patch).toArray(JAVA_FLOAT));
        assertEquals(5, NPatchInfo.left(patch));
        assertEquals(6, NPatchInfo.top(patch));
        assertEquals(7, NPatchInfo.right(patch));
        assertEquals(8, NPatchInfo.bottom(patch));
        assertEquals(9, NPatchInfo.layout(patch));
        assertEquals("NPatchInfo", NPatchInfo.layout().name().orElseThrow());
    }

    @Test
    void quaternionOffersVector4Accessors() {
        MemorySegment quaternion = Quaternion.allocate(arena);
        Quaternion.x(quaternion, 1);
        Quaternion.y(quaternion, 2);
        Quaternion.z(quaternion, 3);
        Quaternion.w(quaternion, 4);
        assertEquals(1, Quaternion.x(quaternion));
        assertEquals(2, Quaternion.y(quaternion));
        assertEquals(3, Quaternion.z(quaternion));
        assertEquals(4, Quaternion.w(quaternion));
    }

    @Test
    void rayCollisionKeepsHitDistancePointAndNormal() {
        MemorySegment collision = RayCollision.allocate(arena);
        RayCollision.hit(collision, true);
        RayCollision.distance(collision, 2.5f);
        // point and normal are each copied in as three floats, matching the three-element arrays
        // read back.
        RayCollision.point(collision, arena.allocateFrom(JAVA_FLOAT, 1, 2, 3));
        RayCollision.normal(collision, arena.allocateFrom(JAVA_FLOAT, 0, 1, 0));

        assertTrue(RayCollision.hit(collision));
        assertEquals(2.5f, RayCollision.distance(collision));
        assertArrayEquals(new float[] {1, 2, 3}, RayCollision.point(collision).toArray(JAVA_FLOAT));
        assertArrayEquals(new float[] {0, 1, 0}, RayCollision.normal(collision).toArray(JAVA_FLOAT));
    }
}
