/*
 * Builds RefreshStoryUseCase objects for Dagger, each holding a StoryRefreshGateway. get fetches a
 * gateway from the stored provider per call. newInstance takes a gateway directly.
 */
package com.pelritor.workout.photos.domain.usecase;

import javax.inject.Provider;
import unnamed.StoryRefreshGateway;
import dagger.internal.Factory;

public final class RefreshStoryUseCase_Factory implements Factory {
    private final Provider gatewayProvider;

    private RefreshStoryUseCase_Factory(Provider gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    public static RefreshStoryUseCase_Factory create(Provider gatewayProvider) {
        return new RefreshStoryUseCase_Factory(gatewayProvider);
    }

    public static RefreshStoryUseCase newInstance(StoryRefreshGateway storyRefreshGateway) {
        return new RefreshStoryUseCase(storyRefreshGateway);
    }

    @Override
    public RefreshStoryUseCase get() {
        // A provider yielding anything other than a StoryRefreshGateway throws ClassCastException
        // at this cast.
        return newInstance((StoryRefreshGateway) this.gatewayProvider.get());
    }
}
