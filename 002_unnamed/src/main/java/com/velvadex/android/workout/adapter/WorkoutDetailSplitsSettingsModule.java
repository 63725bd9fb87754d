/*
 * Injectable workout detail module for the splits graph model, which reports type 7 and position 6
 * to its base module.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailSplitsGraphModel;

import javax.inject.Inject;

public class WorkoutDetailSplitsSettingsModule extends WorkoutDetailModule<WorkoutDetailSplitsGraphModel> {

    @Inject
    public WorkoutDetailSplitsSettingsModule() {

    }

    @Override
    protected int getType() {
        return 7;
    }

    @Override
    protected int getPosition() {
        return 6;
    }
}
