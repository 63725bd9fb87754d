package com.velvadex.android.social.bridge;

import android.content.Context;

import com.pelritor.workout.share.domain.usecase.BuildTaggedShareUrlUseCase;
import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds ShareIntentPresenterImpl from a Context and two share use cases, creating a new presenter
 * on each get().
 */
public final class ShareIntentPresenterImpl_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 resolveShareDestinationProvider;

  private final Provider2 buildTaggedShareUrlProvider;

  /**
   * The two use-case providers must not be swapped. Both are untyped, and the mistake only shows
   * up as a cast failure in get().
   */
  private ShareIntentPresenterImpl_Factory(Provider2 contextProvider,
      Provider2 resolveShareDestinationProvider,
      Provider2 buildTaggedShareUrlProvider) {
    this.contextProvider = contextProvider;
    this.resolveShareDestinationProvider = resolveShareDestinationProvider;
    this.buildTaggedShareUrlProvider = buildTaggedShareUrlProvider;
  }

  @Override
  public ShareIntentPresenterImpl get() {
    // Context is taken from the provider at call time, so the presenter holds whichever Context
    // that binding supplies.
    return newInstance((Context) contextProvider.get(), (ResolveShareDestinationUseCase) resolveShareDestinationProvider.get(), (BuildTaggedShareUrlUseCase) buildTaggedShareUrlProvider.get());
  }

  public static ShareIntentPresenterImpl_Factory create(
      Provider2 contextProvider,
      Provider2 resolveShareDestinationProvider,
      Provider2 buildTaggedShareUrlProvider) {
    return new ShareIntentPresenterImpl_Factory(contextProvider, resolveShareDestinationProvider, buildTaggedShareUrlProvider);
  }

  public static ShareIntentPresenterImpl newInstance(Context context,
      ResolveShareDestinationUseCase resolveShareDestination,
      BuildTaggedShareUrlUseCase buildTaggedShareUrl) {
    return new ShareIntentPresenterImpl(context, resolveShareDestination, buildTaggedShareUrl);
  }
}
