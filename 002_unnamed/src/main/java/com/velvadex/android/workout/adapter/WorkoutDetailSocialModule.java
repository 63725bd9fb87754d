/*
 * Ties the social model to slot 14 and view type 14, so the adapter renders it with its cached
 * social holder.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailSocialModel;

import javax.inject.Inject;

public class WorkoutDetailSocialModule extends WorkoutDetailModule<WorkoutDetailSocialModel> {

    @Inject
    protected WorkoutDetailSocialModule() {

    }

    @Override
    protected int getPosition() {
        return WorkoutDetailRecyclerAdapter.SOCIAL_POSITION;
    }

    @Override
    protected int getType() {
        return WorkoutDetailRecyclerAdapter.TYPE_SOCIAL;
    }
}
