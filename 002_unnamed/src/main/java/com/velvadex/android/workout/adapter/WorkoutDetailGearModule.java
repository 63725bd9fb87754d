/*
 * Workout detail module for WorkoutDetailGearModel, injected through a package-private
 * constructor, with fixed position 13 and type 13.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailGearModel;

import javax.inject.Inject;

public class WorkoutDetailGearModule extends WorkoutDetailModule<WorkoutDetailGearModel> {

    @Inject
    WorkoutDetailGearModule() {

    }


    @Override
    protected int getPosition() {
        return 13;
    }

    @Override
    protected int getType() {
        return 13;
    }

}
