// Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart renderer of the workout
// graphs, which no registry here serves (README): plain charts that keep their data and draw it as
// simple bars and lines, with only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleData extends ChartData<CandleDataSet> {

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }

    public CandleData(List<CandleDataSet> dataSets) {
        super(dataSets);
    }

    public void setDrawValues(boolean enabled) {
        for (CandleDataSet set : getDataSets()) {
            set.setDrawValues(enabled);
        }
    }
}
