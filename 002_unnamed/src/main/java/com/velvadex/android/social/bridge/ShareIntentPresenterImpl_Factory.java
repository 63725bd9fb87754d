/*
 * Builds a ShareIntentPresenterImpl from an Android Context and two use cases, one that resolves a
 * share destination and one that builds a tagged share URL. Each get() call fetches all three
 * values, casts them and constructs a new presenter through newInstance.
 */
package com.velvadex.android.social.bridge;

import android.content.Context;

import com.pelritor.workout.share.domain.usecase.BuildTaggedShareUrlUseCase;
import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareIntentPresenterImpl_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider resolveShareDestinationProvider;

  private final Provider buildTaggedShareUrlProvider;

  private ShareIntentPresenterImpl_Factory(Provider contextProvider,
      Provider resolveShareDestinationProvider,
      Provider buildTaggedShareUrlProvider) {
    this.contextProvider = contextProvider;
    this.resolveShareDestinationProvider = resolveShareDestinationProvider;
    this.buildTaggedShareUrlProvider = buildTaggedShareUrlProvider;
  }

  @Override
  public ShareIntentPresenterImpl get() {
    // Providers are asked in the order context, destination resolver, URL builder, and an
    // exception from one leaves the later ones uncalled.
    return newInstance((Context) contextProvider.get(), (ResolveShareDestinationUseCase) resolveShareDestinationProvider.get(), (BuildTaggedShareUrlUseCase) buildTaggedShareUrlProvider.get());
  }

  public static ShareIntentPresenterImpl_Factory create(
      Provider contextProvider,
      Provider resolveShareDestinationProvider,
      Provider buildTaggedShareUrlProvider) {
    return new ShareIntentPresenterImpl_Factory(contextProvider, resolveShareDestinationProvider, buildTaggedShareUrlProvider);
  }

  /**
   * Passes the Context through unchanged, and this method does not pick the application context or
   * any other.
   */
  public static ShareIntentPresenterImpl newInstance(Context context,
      ResolveShareDestinationUseCase resolveShareDestination,
      BuildTaggedShareUrlUseCase buildTaggedShareUrl) {
    return new ShareIntentPresenterImpl(context, resolveShareDestination, buildTaggedShareUrl);
  }
}
