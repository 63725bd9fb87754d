/*
 * Injectable workout detail module for the stats model, which reports type 5 and position 4 to its
 * base module.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailStatsModel;

import javax.inject.Inject;

public class WorkoutDetailStatsModule extends WorkoutDetailModule<WorkoutDetailStatsModel> {

    @Inject
    public WorkoutDetailStatsModule() {
    }

    @Override
    protected int getType() {
        return 5;
    }

    @Override
    protected int getPosition() {
        return 4;
    }
}
