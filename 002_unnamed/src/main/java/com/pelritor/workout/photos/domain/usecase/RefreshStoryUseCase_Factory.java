package com.pelritor.workout.photos.domain.usecase;

import unnamed.Provider2;
import unnamed.StoryRefreshGateway;
import unnamed.z44;

/**
 * Builds RefreshStoryUseCase with the StoryRefreshGateway current at the time get() runs.
 */
public final class RefreshStoryUseCase_Factory implements z44 {
    private final Provider2 gatewayProvider;

    private RefreshStoryUseCase_Factory(Provider2 provider2) {
        this.gatewayProvider = provider2;
    }

    public static RefreshStoryUseCase_Factory create(Provider2 provider2) {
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
