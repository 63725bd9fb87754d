package com.velvadex.android.graphs.line;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * A line data set that carries the y range its axis is drawn with (customMin, customMax), which the
 * analysis cards widen to a graph's minimum range.
 */
public class CustomLineDataSet extends LineDataSet {

    private float customMin;
    private float customMax;

    public CustomLineDataSet(List<Entry> values, String label) {
        super(values, label);
        customMin = getYMin();
        customMax = getYMax();
    }

    public float getCustomMin() {
        return customMin;
    }

    public void setCustomMin(float customMin) {
        this.customMin = customMin;
    }

    public float getCustomMax() {
        return customMax;
    }

    public void setCustomMax(float customMax) {
        this.customMax = customMax;
    }
}
