/*
 * Fills the injectable field of a WorkoutPhotoListActivity for Dagger, here only its
 * FeatureLogger. create stores the logger provider. injectMembers asks it for a logger on each
 * injection and writes the logger straight into the activity's field. The static
 * injectFeatureLogger sets that field from a logger the caller already has.
 */
package com.pelritor.workout.photos.presentation;

import dagger.MembersInjector;

import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class WorkoutPhotoListActivity_MembersInjector implements MembersInjector<WorkoutPhotoListActivity> {
    private final Provider featureLoggerProvider;

    private WorkoutPhotoListActivity_MembersInjector(Provider featureLoggerProvider) {
        this.featureLoggerProvider = featureLoggerProvider;
    }

    public static MembersInjector<WorkoutPhotoListActivity> create(Provider featureLoggerProvider) {
        return new WorkoutPhotoListActivity_MembersInjector(featureLoggerProvider);
    }

    public static void injectFeatureLogger(WorkoutPhotoListActivity workoutPhotoListActivity, FeatureLogger featureLogger) {
        // Writes the field directly, so the field must be visible from this package.
        workoutPhotoListActivity.featureLogger = featureLogger;
    }

    @Override
    public void injectMembers(WorkoutPhotoListActivity workoutPhotoListActivity) {
        injectFeatureLogger(workoutPhotoListActivity, (FeatureLogger) this.featureLoggerProvider.get());
    }
}
