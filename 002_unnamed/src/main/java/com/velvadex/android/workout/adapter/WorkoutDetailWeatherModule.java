/*
 * Injectable workout detail module for the weather model, which reports 11 as both its type and
 * its position, and whose constructor is package-private.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailWeatherModel;

import javax.inject.Inject;

public class WorkoutDetailWeatherModule extends WorkoutDetailModule<WorkoutDetailWeatherModel> {

    @Inject
    WorkoutDetailWeatherModule() {
    }

    @Override
    protected int getType() {
        return 11;
    }

    @Override
    protected int getPosition() {
        return 11;
    }
}
