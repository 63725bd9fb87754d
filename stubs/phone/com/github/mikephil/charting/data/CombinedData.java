// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The line and candle data of a combined chart, drawn one over the other. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData lineData;
    private CandleData candleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        candleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    public void notifyDataChanged() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        if (lineData != null) {
            sets.addAll(lineData.getDataSets());
        }
        if (candleData != null) {
            sets.addAll(candleData.getDataSets());
        }
        getDataSets().clear();
        getDataSets().addAll(sets);
        calcMinMax();
    }
}
