/*
 * Workout detail module for WorkoutDetailHeaderModel, whose public injected constructor takes no
 * arguments; it reports position 0 and type 1.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailHeaderModel;

import javax.inject.Inject;

public class WorkoutDetailHeaderModule extends WorkoutDetailModule<WorkoutDetailHeaderModel> {


    @SuppressWarnings("WeakerAccess")
    @Inject
    public WorkoutDetailHeaderModule() {

    }

    @Override
    protected int getPosition() {
        return 0;
    }

    @Override
    protected int getType() {
        return 1;
    }
}
