/*
 * Loads a workout's recorded time series from the local WorkoutDatabase, either in full or limited
 * to a window set through setTimeRange before execution.
 */
package com.velvadex.android.dal.workouts;

import android.content.Context;

import com.velvadex.android.dal.Retriever;

class RecordTimeSeriesRetriever extends
        Retriever<String, TimeSeriesResponse,  WorkoutManager.RecordTimeSeriesListCallback> {

    private Context appContext;
    private WorkoutDatabase database;
    /**
     * -1 marks an unset bound; if either bound is unset, the full series is loaded.
     */
    private long startTime = -1;
    private long endTime = -1;

    public RecordTimeSeriesRetriever(Context c) {
        // Keeps the application context so the retriever does not hold on to a shorter-lived one.
        appContext = c.getApplicationContext();
        database = WorkoutDatabase.getInstance(appContext);
    }

    @Override
    protected TimeSeriesResponse retrieveData(String workId) {
        TimeSeriesResponse timeSeriesResponse = new TimeSeriesResponse();

        if(startTime == -1 || endTime == -1) {
            timeSeriesResponse.setTimeSeries(database.getTimeSeries(workId));
        } else {
            timeSeriesResponse.setTimeSeries(database.getTimeSeries(workId, startTime, endTime));
        }
        return timeSeriesResponse;
    }

    public void setTimeRange(long startTime, long endTime){
        // Negative input is ignored and the previous range stays. Reversed bounds are swapped:
        // setTimeRange(500, 200) stores start 200 and end 500.
        if(startTime >= 0 && endTime >= 0 ){
           // Make sure the timestamps are not in the wrong order.
            boolean forwardOrder = startTime < endTime;
            this.startTime = forwardOrder ? startTime : endTime;
            this.endTime = !forwardOrder ? startTime : endTime;
        }
    }
}
