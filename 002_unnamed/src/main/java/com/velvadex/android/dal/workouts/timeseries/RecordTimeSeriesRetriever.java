package com.velvadex.android.dal.workouts.timeseries;

import android.content.Context;

import com.velvadex.android.dal.workouts.WorkoutDataSource;

import javax.inject.Inject;

import unnamed.BaseRetriever;
import unnamed.DispatcherProvider;

/**
 * Gets TimeSeries for a record
 */
public class RecordTimeSeriesRetriever extends BaseRetriever<String> {

    /**
     * Both bounds start at -1, meaning no range; retrieveData applies a range only when neither is
     * -1.
     */
    private long startTime=-1, endTime=-1;

    @Inject
    Context appContext;

    @Inject
    WorkoutDataSource workoutDataSource;


    @Inject
    public RecordTimeSeriesRetriever(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider);
    }

    @Override
    /**
     * Retrieves the TimeSeries for a record
     * If a valid TimeRange has been set, time series within that time range will be returned, otherwise all time series for the record will be retrieved
     */
    public TimeSeriesResponse retrieveData(String watchTag) {
        TimeSeriesResponse response=new TimeSeriesResponse();

        // Both bounds must be set; once set, a range stays for later calls because nothing resets
        // it to -1.
        if(startTime!=-1 && endTime!=-1){
            response.setTimeSeries(workoutDataSource.getTimeSeries(watchTag,startTime,endTime));
        } else{
            response.setTimeSeries(workoutDataSource.getTimeSeries(watchTag));
        }
        return response;
    }

    /**
     * Negative inputs are ignored and leave any earlier range in place. Reversed bounds are
     * swapped, so setTimeRange(500, 100) stores start 100 and end 500.
     */
    public void setTimeRange(long start, long end){
        if(start<0 || end<0){ //time can't be negative
            return;
        }

        boolean isOrdered=start<end;

        this.startTime=isOrdered?start:end;
        this.endTime=isOrdered?end:start;
    }
}
