/*
 * Loads a workout's time series from the local WorkoutDatabase and wraps it in a
 * TimeSeriesResponse; retrieveData goes straight to getTimeSeriesFromDatabase. convert turns a
 * server TrackResponse into a flat list of TimeSeries points: each timestamp is measured from the
 * first lap's start, and distance, elevation and speed are brought to metres and metres per
 * second. The nested wrapper and request types parse a JSON stream into a Response31 envelope
 * around a TrackResponse.
 */
package com.velvadex.android.dal.workouts.timeseries;

import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.ServerRequest;
import com.velvadex.android.dal.api3.Response31;
import com.velvadex.android.dal.workouts.TrackResponse;
import com.velvadex.android.dal.workouts.WorkoutDatabase;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.WorkoutManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TimeSeriesRetriever extends Retriever<WorkoutInfo, TimeSeriesResponse, WorkoutManager.TimeSeriesListCallback>
{
    @Inject WorkoutDatabase workoutDatabase;
    @Inject CustomUrlBuilder customUrlBuilder;

    @Inject
    public TimeSeriesRetriever() {}

    @Override
    public TimeSeriesResponse retrieveData(WorkoutInfo workout)
    {
        // Only the workout's local id is used, so the workout must not be null.
        return getTimeSeriesFromDatabase(workout.getLocalId());
    }

    protected TimeSeriesResponse getTimeSeriesFromDatabase(String workoutLocalId)
    {
        TimeSeriesResponse response = new TimeSeriesResponse();
        // Whatever the database returns is stored as it is, including null or an empty list.
        response.setTimeSeries(workoutDatabase.getTimeSeries(workoutLocalId));
        return response;
    }

    /**
     * Converts the data in JSON TimeSeries to the simplified format in TimeSeries.
     *
     * The start time of the first lap is the base time of the workout, and each
     * timestamp is an offset duration from that base time.
     */
    private void convert(TimeSeriesResponse response, TrackResponse src, String workoutLocalId)
    {
        // Created only on the first data point, so a track without points yields null rather than
        // an empty list.
        List<TimeSeries> timeSeriesArray = null;
        if (src != null) {
            TrackResponse.TaskTO task = src.getTask();
            if (task != null) {
                // Pending is checked before the no-time-series case; either one returns early and
                // leaves the time series unset.
                if (task.serverIsPending()) {
                    response.setPending(true);
                    return;
                } else if (task.serverNoTimeSeries()) {
                    response.setHasServerError(true);
                    return;
                }
            }

            // unitsTO is read only when a point carries a distance, elevation or speed, so it must
            // be present whenever any of those values is.
            TrackResponse.UnitsTO unitsTO = src.getUnits();
            TrackResponse.WorkoutTO workoutTO = src.getWorkout();
            if (workoutTO != null) {
                Date workoutStartTime = null;

                List<TrackResponse.LapTO> lapsTO = workoutTO.getLaps();
                if (lapsTO != null && lapsTO.size() > 0) {
                    for (TrackResponse.LapTO lapTO : lapsTO) {
                        // Only the first lap's start time becomes the base; later laps' start
                        // times are ignored and every offset counts from this base. That first lap
                        // must have a start time whenever any lap holds points.
                        if (workoutStartTime == null) {
                            workoutStartTime = lapTO.getStartTime();
                        }
                        // ... dataPointsTO can be null if there are no dataPoints in the lap
                        List<TrackResponse.DataPointTO> dataPointsTO = lapTO.getDataPoints();
                        if (dataPointsTO != null) {
                            // Example: with a base of 1,000,000 ms and a time of 2.5, the offset
                            // is 2500 and the timestamp is 1,002,500. The cast truncates toward
                            // zero, so fractions below a millisecond are dropped.
                            for (TrackResponse.DataPointTO dataPointTO : dataPointsTO) {
                                // The 'time' field is horrible. It is a fractional number representing seconds.
                                // So if it is .1 it is 1/10 of a second
                                // If it is 65.6 it is 1.09 minutes past the start time
                                // Since we support millisecond precision we convert to milliseconds so
                                // that we do not lose any precision.
                                long timeOffset = (long) (dataPointTO.getTime() * 1000.0);
                                // ... the workoutStartTime was in milliseconds (UTC)
                                long timeStamp = workoutStartTime.getTime() + timeOffset;

                                Double latitude = null;
                                Double longitude = null;
                                Double[] latlng = dataPointTO.getLatLng();
                                if (latlng != null) {
                                    // Both coordinates are set only from an exact pair; an array
                                    // of any other length leaves both null.
                                    if (latlng.length == 2) {
                                        latitude = latlng[0];
                                        longitude = latlng[1];
                                    }
                                }

                                Double distance = dataPointTO.getDistance();
                                if (distance != null) {
                                    // Any distance unit other than "mi" is treated as kilometres.
                                    if (unitsTO.getDistance().equals("mi")) {
                                        distance = Utils.milesToMeters(distance);
                                    } else {
                                        distance = Utils.kmToMeters(distance);
                                    }
                                }

                                Double elevation = dataPointTO.getElevation();
                                if (elevation != null) {
                                    // Only "ft" is converted; elevation in any other unit is kept
                                    // unchanged.
                                    if (unitsTO.getElevation().equals("ft")) {
                                        elevation = Utils.ftToMeters(elevation);
                                    }
                                }
                                Double speed = dataPointTO.getSpeed();
                                if (speed != null) {
                                    // Any speed unit other than "mi/hour" is treated as kilometres
                                    // per hour.
                                    if (unitsTO.getSpeed().equals("mi/hour")) {
                                        speed = Utils.milesPerHourToMetersPerSecond(speed);
                                    } else {
                                        speed = Utils.kilometersPerHourToMetersPerSecond(speed);
                                    }
                                }

                                // The ninth argument is always null, and longitude is passed
                                // before latitude, matching the constructor's parameter order.
                                TimeSeries timeSeries = new TimeSeries(
                                        workoutLocalId,
                                        timeStamp,
                                        timeOffset,
                                        distance,
                                        speed,
                                        dataPointTO.getHeartRate(),
                                        dataPointTO.getCyclingCadence(),
                                        dataPointTO.getStrideCadence(),
                                        null,
                                        dataPointTO.getPower(),
                                        dataPointTO.getSteps(),
                                        longitude,
                                        latitude,
                                        elevation);
                                if (timeSeriesArray == null) {
                                    timeSeriesArray = new ArrayList<>();
                                }
                                timeSeriesArray.add(timeSeries);
                            }
                        }
                    }
                }
            }
        }
        // Stays null when src, the workout or its laps are missing, or when no lap holds data
        // points.
        response.setTimeSeries(timeSeriesArray);
    }

    /**
     * Ties the generic Response31 envelope to TrackResponse so fromJson knows the concrete type to
     * build.
     */
    protected static class TrackResponseWrapper extends Response31<TrackResponse>
    {
        public static TrackResponseWrapper parseData(InputStream json)
        {
            return fromJson(json, TrackResponseWrapper.class);
        }
    }

    protected static class TrackResponseServerRequest extends ServerRequest<TrackResponseWrapper>
    {
        /**
         * Delegates to the wrapper, so each server response becomes a TrackResponseWrapper.
         */
        @Override
        public TrackResponseWrapper parseResponse(InputStream json)
        {
            return TrackResponseWrapper.parseData(json);
        }
    }
}
