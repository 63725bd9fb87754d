/*
 * Supplies ShareCardRendererImpl instances to Dagger. On each get call it resolves a Context and a
 * DispatcherProvider and passes them through newInstance to the renderer's constructor.
 */
package com.pelritor.workout.share.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareCardRendererImpl_Factory implements Factory<ShareCardRendererImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of DispatcherProvider, so get unwraps exactly one level before passing the
   * dispatcher provider on.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private ShareCardRendererImpl_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The Context is resolved before the dispatcher provider, and a new renderer is returned on
   * every call.
   */
  @Override
  public ShareCardRendererImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static ShareCardRendererImpl_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShareCardRendererImpl_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Constructs a renderer directly when both dependencies are already resolved.
   */
  public static ShareCardRendererImpl newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new ShareCardRendererImpl(context, dispatcherProvider);
  }
}
