/*
 * Wraps one native camera struct held in memorySegment, and every read or write goes to the static
 * accessors of com.obdador.jextract.Camera3D, so the object itself keeps no field values in Java.
 * Constructors either allocate new memory, from an automatic arena or from a caller's allocator,
 * or adopt an existing segment. The field constructors then write position, target, up, fovy and
 * projection in that order. Each field has a get/set pair and a fluent pair of the same name whose
 * setter returns this; both pairs call the same helper, and Vector3 fields are passed as wrappers
 * around their segments.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class Camera3D {
    /**
     * Final, so a wrapper stays bound to one segment for its whole life, and all the struct state
     * lives in that memory.
     */
    public final MemorySegment memorySegment;

    /**
     * Arena.ofAuto() leaves freeing to the garbage collector once the segment is unreachable, so
     * callers have no arena to close.
     */
    public Camera3D() {
        this.memorySegment = com.obdador.jextract.Camera3D.allocate(Arena.ofAuto());
    }

    public Camera3D(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.Camera3D.allocate(arena);
    }

    /**
     * Adopts the given segment as is, without allocating or copying, so writes through this
     * wrapper land in that memory and the caller's arena decides its lifetime.
     */
    public Camera3D(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * A null Vector3 throws NullPointerException when its memorySegment is read, after allocation
     * and after any earlier fields have been written.
     */
    public Camera3D(Vector3 position, Vector3 target, Vector3 up, float fovy, int projection) {
        this.memorySegment = com.obdador.jextract.Camera3D.allocate(Arena.ofAuto());
        setPosition(position);
        setTarget(target);
        setUp(up);
        setFovy(fovy);
        setProjection(projection);
    }

    public Camera3D(SegmentAllocator arena, Vector3 position, Vector3 target, Vector3 up, float fovy, int projection) {
        this.memorySegment = com.obdador.jextract.Camera3D.allocate(arena);
        setPosition(position);
        setTarget(target);
        setUp(up);
        setFovy(fovy);
        setProjection(projection);
    }

    @Override
    public boolean equals(Object o) {
        // Equality comes from MemorySegment.equals, which compares the memory region viewed and
        // not the field values, so two separately allocated cameras with identical fields are not
        // equal.
        if (o == this) {
            return true;
        } else if (!(o instanceof Camera3D other)) {
            return false;
        } else {
            return this.memorySegment.equals(other.memorySegment);
        }
    }

    @Override
    public int hashCode() {
        return this.memorySegment.hashCode();
    }

    /**
     * Intended for wrappers from allocateArray; index is an int while elementCount is a long, so
     * elements past Integer.MAX_VALUE cannot be reached here.
     */
    public Camera3D getArrayElement(int index) {
        return new Camera3D(com.obdador.jextract.Camera3D.asSlice(this.memorySegment, index));
    }

    public static Camera3D allocateArray(long elementCount, SegmentAllocator allocator) {
        return new Camera3D(com.obdador.jextract.Camera3D.allocateArray(elementCount, allocator));
    }

    public static Camera3D allocateArray(long elementCount) {
        return new Camera3D(com.obdador.jextract.Camera3D.allocateArray(elementCount, Arena.ofAuto()));
    }

    public Vector3 getPosition() {
        // Builds a new Vector3 wrapper on each call, so repeated calls give distinct objects that
        // compare equal only when the helper returns the same region.
        return new Vector3(com.obdador.jextract.Camera3D.position(this.memorySegment));
    }

    public void setPosition(Vector3 value) {
        com.obdador.jextract.Camera3D.position(this.memorySegment, value.memorySegment);
    }

    public Vector3 position() {
        return new Vector3(com.obdador.jextract.Camera3D.position(this.memorySegment));
    }

    /**
     * Writes the same field as setPosition but returns this for chaining, e.g.
     * camera.position(p).target(t).fovy(45f).
     */
    public Camera3D position(Vector3 value) {
        com.obdador.jextract.Camera3D.position(this.memorySegment, value.memorySegment);
        return this;
    }

    public Vector3 getTarget() {
        return new Vector3(com.obdador.jextract.Camera3D.target(this.memorySegment));
    }

    public void setTarget(Vector3 value) {
        com.obdador.jextract.Camera3D.target(this.memorySegment, value.memorySegment);
    }

    public Vector3 target() {
        return new Vector3(com.obdador.jextract.Camera3D.target(this.memorySegment));
    }

    public Camera3D target(Vector3 value) {
        com.obdador.jextract.Camera3D.target(this.memorySegment, value.memorySegment);
        return this;
    }

    public Vector3 getUp() {
        return new Vector3(com.obdador.jextract.Camera3D.up(this.memorySegment));
    }

    public void setUp(Vector3 value) {
        com.obdador.jextract.Camera3D.up(this.memorySegment, value.memorySegment);
    }

    public Vector3 up() {
        return new Vector3(com.obdador.jextract.Camera3D.up(this.memorySegment));
    }

    public Camera3D up(Vector3 value) {
        com.obdador.jextract.Camera3D.up(this.memorySegment, value.memorySegment);
        return this;
    }

    public float getFovy() {
        return com.obdador.jextract.Camera3D.fovy(this.memorySegment);
    }

    public void setFovy(float value) {
        com.obdador.jextract.Camera3D.fovy(this.memorySegment, value);
    }

    public float fovy() {
        return com.obdador.jextract.Camera3D.fovy(this.memorySegment);
    }

    public Camera3D fovy(float value) {
        com.obdador.jextract.Camera3D.fovy(this.memorySegment, value);
        return this;
    }

    public int getProjection() {
        return com.obdador.jextract.Camera3D.projection(this.memorySegment);
    }

    public void setProjection(int value) {
        com.obdador.jextract.Camera3D.projection(this.memorySegment, value);
    }

    public int projection() {
        return com.obdador.jextract.Camera3D.projection(this.memorySegment);
    }

    public Camera3D projection(int value) {
        com.obdador.jextract.Camera3D.projection(this.memorySegment, value);
        return this;
    }
}
