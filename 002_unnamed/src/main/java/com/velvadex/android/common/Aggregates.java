package com.velvadex.android.common;

/**
 * Running aggregates of a series of numbers: how many, their sum, the lowest and the highest.
 */
public class Aggregates<T extends Number> {
    private int count;
    private double sum;
    private T min;
    private T max;

    public void addValue(T value) {
        if (value == null) {
            return;
        }
        count++;
        sum += value.doubleValue();
        if (min == null || value.doubleValue() < min.doubleValue()) {
            min = value;
        }
        if (max == null || value.doubleValue() > max.doubleValue()) {
            max = value;
        }
    }
}
