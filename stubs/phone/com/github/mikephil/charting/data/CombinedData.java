// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** The line and candle data of one combined chart; a null part is left out. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData lineData;
    private CandleData candleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public void setData(CandleData data) {
        candleData = data;
        rebuild();
    }

    public LineData getLineData() {
        return lineData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    private void rebuild() {
        mDataSets.clear();
        if (candleData != null) {
            mDataSets.addAll(candleData.getDataSets());
        }
        if (lineData != null) {
            mDataSets.addAll(lineData.getDataSets());
        }
    }
}
