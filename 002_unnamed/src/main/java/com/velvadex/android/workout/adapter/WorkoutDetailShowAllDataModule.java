/*
 * Places the show-all-data button at slot 10 and renders it with view type 10, so the adapter
 * shows it with its cached show-all-data holder.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailShowAllDataModel;

import javax.inject.Inject;

public class WorkoutDetailShowAllDataModule extends WorkoutDetailModule<WorkoutDetailShowAllDataModel> {

    @Inject
    WorkoutDetailShowAllDataModule() {
    }

    @Override
    protected int getPosition() {
        return WorkoutDetailRecyclerAdapter.SHOW_ALL_DATA_BUTTON_POSITION;
    }

    @Override
    protected int getType() {
        return WorkoutDetailRecyclerAdapter.TYPE_SHOW_ALL_DATA_BUTTON;
    }
}
