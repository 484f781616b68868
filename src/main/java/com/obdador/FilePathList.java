/*
 * Wraps one native struct in memorySegment with an int capacity, an int count and a paths field
 * that stays a raw MemorySegment. Every access goes to the static accessors of
 * com.obdador.jextract.FilePathList. Memory comes from an automatic arena, a caller's allocator,
 * or an existing segment adopted without copying. Each field has get/set and fluent accessors, and
 * the fluent setters return this.
 */
package com.obdador;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

public class FilePathList {
    public final MemorySegment memorySegment;

    public FilePathList() {
        this.memorySegment = com.obdador.jextract.FilePathList.allocate(Arena.ofAuto());
    }

    public FilePathList(SegmentAllocator arena) {
        this.memorySegment = com.obdador.jextract.FilePathList.allocate(arena);
    }

    /**
     * Adopts the segment as is, so the caller's arena, not this wrapper, decides how long the
     * struct stays valid.
     */
    public FilePathList(MemorySegment memorySegment) {
        this.memorySegment = memorySegment;
    }

    /**
     * Writes capacity, count and paths in that order, each exactly as given, with no check of one
     * value against another.
     */
    public FilePathList(int capacity, int count, MemorySegment paths) {
        this.memorySegment = com.obdador.jextract.FilePathList.allocate(Arena.ofAuto());
        setCapacity(capacity);
        setCount(count);
        setPaths(paths);
    }

    public FilePathList(SegmentAllocator arena, int capacity, int count, MemorySegment paths) {
        this.memorySegment = com.obdador.jextract.FilePathList.allocate(arena);
        setCapacity(capacity);
        setCount(count);
        setPaths(paths);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FilePathList other)) {
            return false;
        } else {
            // Equal only when both wrappers view the same memory region; matching field values are
            // not enough.
            return this.memorySegment.equals(other.memorySegment);
        }
    }

    @Override
    public int hashCode() {
        return this.memorySegment.hashCode();
    }

    public FilePathList getArrayElement(int index) {
        // The int index cannot address elements past Integer.MAX_VALUE, even though allocateArray
        // takes a long count.
        return new FilePathList(com.obdador.jextract.FilePathList.asSlice(this.memorySegment, index));
    }

    public static FilePathList allocateArray(long elementCount, SegmentAllocator allocator) {
        return new FilePathList(com.obdador.jextract.FilePathList.allocateArray(elementCount, allocator));
    }

    public static FilePathList allocateArray(long elementCount) {
        return new FilePathList(com.obdador.jextract.FilePathList.allocateArray(elementCount, Arena.ofAuto()));
    }

    public int getCapacity() {
        return com.obdador.jextract.FilePathList.capacity(this.memorySegment);
    }

    public void setCapacity(int value) {
        com.obdador.jextract.FilePathList.capacity(this.memorySegment, value);
    }

    public int capacity() {
        return com.obdador.jextract.FilePathList.capacity(this.memorySegment);
    }

    public FilePathList capacity(int value) {
        com.obdador.jextract.FilePathList.capacity(this.memorySegment, value);
        return this;
    }

    public int getCount() {
        return com.obdador.jextract.FilePathList.count(this.memorySegment);
    }

    public void setCount(int value) {
        com.obdador.jextract.FilePathList.count(this.memorySegment, value);
    }

    public int count() {
        return com.obdador.jextract.FilePathList.count(this.memorySegment);
    }

    public FilePathList count(int value) {
        com.obdador.jextract.FilePathList.count(this.memorySegment, value);
        return this;
    }

    /**
     * Unlike the struct-typed fields of the other wrappers, paths is handed back as the helper's
     * MemorySegment with no wrapper class around it.
     */
    public MemorySegment getPaths() {
        return com.obdador.jextract.FilePathList.paths(this.memorySegment);
    }

    public void setPaths(MemorySegment value) {
        // Passes the caller's segment to the helper; a null argument goes through unchanged, since
        // nothing here checks it.
        com.obdador.jextract.FilePathList.paths(this.memorySegment, value);
    }

    public MemorySegment paths() {
        return com.obdador.jextract.FilePathList.paths(this.memorySegment);
    }

    /**
     * Same write as setPaths, but returns this so it can be chained after capacity(...) and
     * count(...).
     */
    public FilePathList paths(MemorySegment value) {
        com.obdador.jextract.FilePathList.paths(this.memorySegment, value);
        return this;
    }
}
