package com.pelritor.workout.photos.presentation;

import dagger.MembersInjector;

import unnamed.FeatureLogger;
import javax.inject.Provider;

/**
 * Sets the featureLogger field directly, so that field must stay non-private and assignable.
 */
public final class WorkoutPhotoListActivity_MembersInjector implements MembersInjector<WorkoutPhotoListActivity> {
    private final Provider featureLoggerProvider;

    private WorkoutPhotoListActivity_MembersInjector(Provider provider2) {
        this.featureLoggerProvider = provider2;
    }

    public static MembersInjector<WorkoutPhotoListActivity> create(Provider provider2) {
        return new WorkoutPhotoListActivity_MembersInjector(provider2);
    }

    public static void injectFeatureLogger(WorkoutPhotoListActivity workoutPhotoListActivity, FeatureLogger featureLogger2) {
        // Overwrites any earlier value; calling injectMembers twice replaces the logger.
        workoutPhotoListActivity.featureLogger = featureLogger2;
    }

    @Override
    public void injectMembers(WorkoutPhotoListActivity workoutPhotoListActivity) {
        // The provider is read at injection time, so the activity gets whichever logger is bound
        // at that moment.
        injectFeatureLogger(workoutPhotoListActivity, (FeatureLogger) this.featureLoggerProvider.get());
    }
}
