/*
 * Supplies ShareArtworkLoaderImpl instances to Dagger. On each get call it resolves a Context and
 * a DispatcherProvider and passes them through newInstance to the loader's constructor.
 */
package com.pelritor.workout.share.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareArtworkLoaderImpl_Factory implements Factory<ShareArtworkLoaderImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of DispatcherProvider, so get unwraps exactly one level before passing the
   * dispatcher provider on.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private ShareArtworkLoaderImpl_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The Context is resolved before the dispatcher provider, and a new loader is returned on every
   * call.
   */
  @Override
  public ShareArtworkLoaderImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static ShareArtworkLoaderImpl_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShareArtworkLoaderImpl_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Constructs a loader directly when both dependencies are already resolved.
   */
  public static ShareArtworkLoaderImpl newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new ShareArtworkLoaderImpl(context, dispatcherProvider);
  }
}
