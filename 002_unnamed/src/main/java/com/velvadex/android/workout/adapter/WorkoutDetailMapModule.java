/*
 * Workout detail module for WorkoutDetailMapModel, created by injection, with fixed position 3 and
 * type 4.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailMapModel;

import javax.inject.Inject;

public class WorkoutDetailMapModule extends WorkoutDetailModule<WorkoutDetailMapModel> {

    @Inject
    WorkoutDetailMapModule() {

    }

    @Override
    protected int getPosition() {
        return 3;
    }

    @Override
    protected int getType() {
        return 4;
    }

}
