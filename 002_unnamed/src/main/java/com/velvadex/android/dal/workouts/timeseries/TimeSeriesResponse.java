/*
 * Wraps the list that RecordTimeSeriesRetriever fills and adds a check for whether it holds any
 * points.
 */
package com.velvadex.android.dal.workouts.timeseries;

import java.util.List;

public class TimeSeriesResponse {
    private List<TimeSeries> timeSeries;

    public List<TimeSeries> getTimeSeries() {
        return timeSeries;
    }

    /**
     * Returns false for both a null list and an empty one.
     */
    public boolean hasTimeSeries(){
        return timeSeries!=null && timeSeries.size()>0;
    }

    public void setTimeSeries(List<TimeSeries> timeSeries) {
        this.timeSeries = timeSeries;
    }
}
