package com.velvadex.android.common;

import java.util.ArrayDeque;

/**
 * The average of the last few values added (for example the last three GPS accuracies); 0 while none is.
 */
public class MovingAverage<T extends Number> {

    private final int size;
    private final ArrayDeque<T> values = new ArrayDeque<>();
    private double sum;

    public MovingAverage(int size) {
        this.size = size;
    }

    public void addValue(T value) {
        values.addLast(value);
        sum += value.doubleValue();
        if (values.size() > size) {
            sum -= values.removeFirst().doubleValue();
        }
    }

    public float getAverage() {
        return values.isEmpty() ? 0f : (float) (sum / values.size());
    }

    public void reset() {
        values.clear();
        sum = 0;
    }
}
