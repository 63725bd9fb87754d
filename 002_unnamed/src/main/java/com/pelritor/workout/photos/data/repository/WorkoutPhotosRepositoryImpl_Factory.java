/*
 * Supplies WorkoutPhotosRepositoryImpl objects for Dagger, each built around an
 * ActivityStoryManager. create keeps the provider, and get calls it again for every instance it
 * makes. Callers that already hold a manager can call newInstance directly and skip the provider.
 */
package com.pelritor.workout.photos.data.repository;

import unnamed.ActivityStoryManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class WorkoutPhotosRepositoryImpl_Factory implements Factory {
    private final Provider activityStoryManagerProvider;

    private WorkoutPhotosRepositoryImpl_Factory(Provider activityStoryManagerProvider) {
        this.activityStoryManagerProvider = activityStoryManagerProvider;
    }

    public static WorkoutPhotosRepositoryImpl_Factory create(Provider activityStoryManagerProvider) {
        return new WorkoutPhotosRepositoryImpl_Factory(activityStoryManagerProvider);
    }

    public static WorkoutPhotosRepositoryImpl newInstance(ActivityStoryManager activityStoryManager) {
        return new WorkoutPhotosRepositoryImpl(activityStoryManager);
    }

    @Override
    public WorkoutPhotosRepositoryImpl get() {
        // The cast is checked only at this point, because the provider is untyped.
        return newInstance((ActivityStoryManager) this.activityStoryManagerProvider.get());
    }
}
