package com.velvadex.android.activity.workout.edit;

/**
 * Implemented by the generated component to inject a WorkoutEditFragment.
 */
public interface WorkoutEditFragment_GeneratedInjector {
    void injectWorkoutEditFragment(WorkoutEditFragment fragment);
}
