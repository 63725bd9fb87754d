package com.ua.zenvenix.util;

import java.util.Arrays;

/**
 * A growing list of primitive longs.
 */
public final class LongList {

    private long[] values = new long[16];
    private int size;

    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    /**
     * The values added so far, in order, as a new array.
     */
    public long[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
