/*
 * Holds splits graph state: a display flag, the split interval, graph data, the built bar charts
 * and whether the workout is a run. Graph data is copied into a list the model owns, while the
 * charts list is stored by reference.
 */
package com.velvadex.android.workout.model;

import com.github.mikephil.charting.charts.BarChart;
import com.velvadex.android.graphs.splits.SplitInterval;
import com.velvadex.android.graphs.splits.SplitsGraphData;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailSplitsGraphModel {

    private boolean shouldDisplayCharts;
    private SplitInterval splitInterval;
    /**
     * Refilled by setSplitsGraphData with a clear-then-add order, so passing getSplitsGraphData()
     * itself ends with an empty list.
     */
    private final List<SplitsGraphData> splitsGraphData = new ArrayList<>();
    /**
     * Unlike the data list, this field is replaced by reference and starts null, so getCharts
     * returns null until setCharts is called.
     */
    private List<BarChart> charts;
    private boolean isRun;

    public SplitInterval getSplitInterval() {
        return splitInterval;
    }

    public void setSplitInterval(SplitInterval splitInterval) {
        this.splitInterval = splitInterval;
    }

    public List<SplitsGraphData> getSplitsGraphData() {
        return splitsGraphData;
    }

    public void setSplitsGraphData(List<SplitsGraphData> splitsGraphData) {
        this.splitsGraphData.clear();
        this.splitsGraphData.addAll(splitsGraphData);
    }

    public List<BarChart> getCharts() {
        return charts;
    }

    public void setCharts(List<BarChart> charts) {
        this.charts = charts;
    }

    public boolean shouldDisplayCharts() {
        return shouldDisplayCharts;
    }

    public void setShouldDisplayCharts(boolean shouldDisplayCharts) {
        this.shouldDisplayCharts = shouldDisplayCharts;
    }

    public boolean isRun() {
        return isRun;
    }

    /**
     * Named setIsRun rather than setRun; it writes the isRun flag that isRun() returns.
     */
    public void setIsRun(boolean run) {
        isRun = run;
    }
}
