package com.pelritor.workout.photos.domain.usecase;

import javax.inject.Provider;
import unnamed.StoryRefreshGateway;
import dagger.internal.Factory;

/**
 * Builds RefreshStoryUseCase with the StoryRefreshGateway current at the time get() runs.
 */
public final class RefreshStoryUseCase_Factory implements Factory {
    private final Provider gatewayProvider;

    private RefreshStoryUseCase_Factory(Provider provider2) {
        this.gatewayProvider = provider2;
    }

    public static RefreshStoryUseCase_Factory create(Provider provider2) {
        return new RefreshStoryUseCase_Factory(provider2);
    }

    public static RefreshStoryUseCase newInstance(StoryRefreshGateway storyRefreshGateway) {
        return new RefreshStoryUseCase(storyRefreshGateway);
    }

    @Override
    public RefreshStoryUseCase get() {
        // A ClassCastException here means the provider is bound to something other than a
        // StoryRefreshGateway.
        return newInstance((StoryRefreshGateway) this.gatewayProvider.get());
    }
}
