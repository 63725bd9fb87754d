/*
 * Workout detail module for WorkoutDetailCoursesModel, created through dependency injection,
 * reporting a fixed position of 12 and a type of 12.
 */
package com.velvadex.android.workout.adapter;

import com.velvadex.android.workout.model.WorkoutDetailCoursesModel;

import javax.inject.Inject;

public class WorkoutDetailCoursesModule extends WorkoutDetailModule<WorkoutDetailCoursesModel> {

    @Inject
    protected WorkoutDetailCoursesModule() {

    }

    @Override
    protected int getPosition() {
        return 12;
    }

    @Override
    protected int getType() {
        return 12;
    }

}
