/*
 * Carries the workouts read from one device, identified by its serial number, as a single event
 * object; getSize reads the list directly, so it needs a non-null list.
 */
package com.velvadex.android.event.type;

import com.ua.qualevel.feature.workout.AtlasWorkout;

import java.util.List;

public class DeviceWorkoutsReadEvent {
    private String serialNumber;
    private List<AtlasWorkout> workouts;

    public DeviceWorkoutsReadEvent(String serialNumber, List<AtlasWorkout> workouts) {
        super();
        this.serialNumber = serialNumber;
        this.workouts = workouts;
    }

    public List<AtlasWorkout> getAtlasWorkouts() {
        return workouts;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getSize() {
        return workouts.size();
    }
}
