/*
 * Holds one series of samples in an ArrayList, read by index or by iteration and grown by add.
 * Entries stay in the order they are added or passed in, and nothing here sorts them, so callers
 * must supply them in offset order.
 */
package com.ua.zenvenix.workout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One series of a workout (positions, distances, speeds ...), its entries in offset order.
 */
public class TimeSeriesImpl<T extends BaseTimeSeriesEntry> implements TimeSeries<T> {

    private final List<T> entries = new ArrayList<>();

    public TimeSeriesImpl() {
    }

    /**
     * Copies the given list's elements once, so later changes to that list do not reach the
     * series.
     */
    public TimeSeriesImpl(List<T> entries) {
        this.entries.addAll(entries);
    }

    @Override
    public int getSize() {
        return entries.size();
    }

    public T get(int index) {
        return entries.get(index);
    }

    @Override
    public T entryAt(int index) {
        return entries.get(index);
    }

    public void add(T entry) {
        entries.add(entry);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.iterator();
    }
}
