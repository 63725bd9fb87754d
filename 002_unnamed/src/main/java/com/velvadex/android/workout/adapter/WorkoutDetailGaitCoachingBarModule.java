/*
 * Workout detail module for WorkoutDetailGaitCoachingBarModel, built through its package-private
 * injected constructor, with fixed position 1 and type 2.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailGaitCoachingBarModel;

import javax.inject.Inject;

public class WorkoutDetailGaitCoachingBarModule extends WorkoutDetailModule<WorkoutDetailGaitCoachingBarModel> {

    @Inject
    WorkoutDetailGaitCoachingBarModule() {

    }


    @Override
    protected int getPosition() {
        return 1;
    }

    @Override
    protected int getType() {
        return 2;
    }
}
