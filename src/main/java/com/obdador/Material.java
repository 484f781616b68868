/*
 * Wraps a native material struct in a MemorySegment, exposing its shader, maps and float-parameter
 * fields through the static accessors of the jextract-generated Material class. Shader and
 * MaterialMap fields are read by wrapping the returned segment in a new Shader or MaterialMap, and
 * written by passing the argument's memorySegment. The params field is converted between a Java
 * float[] and native memory in both directions.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;

public class Material {

    public final MemorySegment memorySegment;

    public Material() {
        this.memorySegment = com.obdador.jextract.Material.allocate(Arena.ofAuto());
    }

    public Material(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.Material.allocate(arena);
    }

    public Material(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * Uses an automatic arena, so the struct's memory lives until the garbage collector finds the
     * segment unreachable.
     */
    public Material(Shader shader, MaterialMap maps, float[] params) {
        this(Arena.ofAuto(), shader, maps, params);
    }

    public Material(SegmentAllocator arena, Shader shader, MaterialMap maps, float[] params) {
        this(arena);
        this.setShader(shader);
        this.setMaps(maps);
        this.setParams(params);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Material other)) return false;
        return memorySegment.equals(other.memorySegment);
    }

    @Override
    public int hashCode() {
        return memorySegment.hashCode();
    }

    public Material getArrayElement(int index) {
        return new Material(com.obdador.jextract.Material.asSlice(memorySegment, index));
    }

    public static Material allocateArray(long elementCount, SegmentAllocator allocator) {
        return new Material(com.obdador.jextract.Material.allocateArray(elementCount, allocator));
    }

    public static Material allocateArray(long elementCount) {
        return new Material(com.obdador.jextract.Material.allocateArray(elementCount, Arena.ofAuto()));
    }

    /**
     * Each call builds a fresh Shader wrapper around the segment the accessor returns; no wrapper
     * is cached.
     */
    public Shader getShader() {
        return new Shader(com.obdador.jextract.Material.shader(this.memorySegment));
    }

    /**
     * A null shader throws NullPointerException, because its memorySegment field is read before
     * anything is written.
     */
    public void setShader(Shader shader) {
        com.obdador.jextract.Material.shader(this.memorySegment, shader.memorySegment);
    }

    public Shader shader() {
        return new Shader(com.obdador.jextract.Material.shader(this.memorySegment));
    }

    public Material shader(Shader shader) {
        com.obdador.jextract.Material.shader(this.memorySegment, shader.memorySegment);
        return this;
    }

    public MaterialMap getMaps() {
        return new MaterialMap(com.obdador.jextract.Material.maps(this.memorySegment));
    }

    public void setMaps(MaterialMap maps) {
        com.obdador.jextract.Material.maps(this.memorySegment, maps.memorySegment);
    }

    public MaterialMap maps() {
        return new MaterialMap(com.obdador.jextract.Material.maps(this.memorySegment));
    }

    public Material maps(MaterialMap maps) {
        com.obdador.jextract.Material.maps(this.memorySegment, maps.memorySegment);
        return this;
    }

    /**
     * toArray copies into a new Java array, so editing the result leaves the struct unchanged;
     * call setParams to write values back.
     */
    public float[] getParams() {
        return com.obdador.jextract.Material.params(this.memorySegment).toArray(ValueLayout.JAVA_FLOAT);
    }

    /**
     * Allocates a native float array sized to params in a new automatic arena and passes that
     * segment to the generated setter.
     */
    public void setParams(float[] params) {
        com.obdador.jextract.Material.params(this.memorySegment, Arena.ofAuto().allocateFrom(ValueLayout.JAVA_FLOAT, params));
    }

    public float[] params() {
        return com.obdador.jextract.Material.params(this.memorySegment).toArray(ValueLayout.JAVA_FLOAT);
    }

    /**
     * Fluent twin of setParams with the same allocation, returning this for chaining.
     */
    public Material params(float[] params) {
        com.obdador.jextract.Material.params(this.memorySegment, Arena.ofAuto().allocateFrom(ValueLayout.JAVA_FLOAT, params));
        return this;
    }
}
