/*
 * Builds StoryRefreshGatewayImpl objects for Dagger from a provider of WorkoutPhotosRepository.
 * create wraps the provider. get asks it for a repository on each call and passes that repository
 * to newInstance.
 */
package com.pelritor.workout.photos.data.repository;

import javax.inject.Provider;
import unnamed.WorkoutPhotosRepository;
import dagger.internal.Factory;

public final class StoryRefreshGatewayImpl_Factory implements Factory {
    private final Provider repositoryProvider;

    private StoryRefreshGatewayImpl_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static StoryRefreshGatewayImpl_Factory create(Provider repositoryProvider) {
        return new StoryRefreshGatewayImpl_Factory(repositoryProvider);
    }

    public static StoryRefreshGatewayImpl newInstance(WorkoutPhotosRepository workoutPhotosRepository) {
        return new StoryRefreshGatewayImpl(workoutPhotosRepository);
    }

    @Override
    public StoryRefreshGatewayImpl get() {
        // The field is a raw Provider, so a provider that yields anything other than a
        // WorkoutPhotosRepository fails here with ClassCastException, not when create is called.
        return newInstance((WorkoutPhotosRepository) this.repositoryProvider.get());
    }
}
