// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.ArrayList;
import java.util.Collection;

/** Labels an axis value with the label at that index; values outside the labels read empty. */
public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private final ArrayList<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index < 0 || index >= values.size() ? "" : values.get(index);
    }
}
