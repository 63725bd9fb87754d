package com.ua.zenvenix.premium.livetracking;

import com.ua.zenvenix.workout.WorkoutPositionEntryImpl;

import java.util.Date;

/**
 * Builds the body of a live tracker request: a new tracker's workout start, or an update's positions and stats.
 */
public class LiveTrackingBuilderImpl {

    private final LiveTrackingImpl liveTracking = new LiveTrackingImpl();

    /** Adds a position, offsetSeconds after the workout's start. */
    public LiveTrackingBuilderImpl addPosition(double offsetSeconds, double latitude, double longitude) {
        liveTracking.positions.add(new WorkoutPositionEntryImpl(offsetSeconds, latitude, longitude, null));
        return this;
    }

    public LiveTrackingBuilderImpl setDistance(float distanceMeters) {
        liveTracking.distance = (double) distanceMeters;
        return this;
    }

    public LiveTrackingBuilderImpl setSpeed(float speedMetersPerSecond) {
        liveTracking.speed = (double) speedMetersPerSecond;
        return this;
    }

    public LiveTrackingBuilderImpl setStartDatetime(Date startDatetime) {
        liveTracking.startDatetime = startDatetime;
        return this;
    }

    public LiveTracking build() {
        return liveTracking;
    }
}
