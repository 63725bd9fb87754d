/*
 * Ties the splits graph model to slot 9 and view type 9, which the adapter renders with its cached
 * splits graph holder.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailSplitsGraphModel;

import javax.inject.Inject;

public class WorkoutDetailSplitsGraphModule extends WorkoutDetailModule<WorkoutDetailSplitsGraphModel> {

    @Inject
    WorkoutDetailSplitsGraphModule() {

    }

    @Override
    protected int getPosition() {
        return WorkoutDetailRecyclerAdapter.SPLITS_POSITION;
    }

    @Override
    protected int getType() {
        return WorkoutDetailRecyclerAdapter.TYPE_SPLITS;
    }


}
