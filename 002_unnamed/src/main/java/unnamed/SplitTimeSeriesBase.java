/*
 * Collects bar chart entries for a time series and hands them to graph data. Subclasses define how
 * to calculate a value and how to add it; processEntry chains the two. getData pushes the current
 * entry list into the graph data on each call.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;
import com.ua.zenvenix.workout.TimeSeriesData;

import java.util.ArrayList;
import java.util.List;

public abstract class SplitTimeSeriesBase {

    private final List<BarEntry> entryList;
    private final BaseSplitGraphData graphData;

    private final TimeSeriesData timeSeries;

    /**
     * getClass makes both arguments mandatory, so a null throws NullPointerException.
     */
    public SplitTimeSeriesBase(TimeSeriesData timeSeries, BaseSplitGraphData graphData) {
        timeSeries.getClass();
        graphData.getClass();
        this.timeSeries = timeSeries;
        this.graphData = graphData;
        this.entryList = new ArrayList<>();
    }

    public abstract void addEntry(int index, Object data);

    public abstract Object calculate(int index, double firstValue, double secondValue);

    public BaseSplitGraphData getData() {
        // The live list is passed on each call, so getGraphData alone does not sync the points.
        graphData.setPoints(entryList);
        return graphData;
    }

    public final List<BarEntry> getEntryList() {
        return entryList;
    }

    public final BaseSplitGraphData getGraphData() {
        return graphData;
    }

    public int getSize() {
        return entryList.size();
    }

    public final TimeSeriesData getTimeSeries() {
        return timeSeries;
    }


    public void processEntry (int index, double firstValue, double secondValue) {
        // The calculated result goes straight to addEntry, and the subclass decides how it becomes
        // a bar entry.
        addEntry(index, calculate(index, firstValue, secondValue));
    }
}
