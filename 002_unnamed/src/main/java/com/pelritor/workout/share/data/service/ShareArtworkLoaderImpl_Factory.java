package com.pelritor.workout.share.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Creates a ShareArtworkLoaderImpl per get(); the Context and dispatcher source are re-resolved
 * each time.
 */
public final class ShareArtworkLoaderImpl_Factory implements Factory<ShareArtworkLoaderImpl> {
  private final Provider2<Context> contextProvider;

  private final Provider2<DispatcherProvider> dispatcherProvider;

  private ShareArtworkLoaderImpl_Factory(Provider2<Context> contextProvider,
      Provider2<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShareArtworkLoaderImpl get() {
    // Argument order Context then DispatcherProvider must match newInstance and the loader
    // constructor.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static ShareArtworkLoaderImpl_Factory create(Provider2<Context> contextProvider,
      Provider2<DispatcherProvider> dispatcherProvider) {
    return new ShareArtworkLoaderImpl_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for already resolved dependencies, bypassing the providers.
   */
  public static ShareArtworkLoaderImpl newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new ShareArtworkLoaderImpl(context, dispatcherProvider);
  }
}
