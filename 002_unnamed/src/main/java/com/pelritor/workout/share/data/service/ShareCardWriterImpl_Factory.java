/*
 * Supplies ShareCardWriterImpl instances to Dagger. On each get call it resolves a Context and a
 * DispatcherProvider and passes them through newInstance to the writer's constructor.
 */
package com.pelritor.workout.share.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareCardWriterImpl_Factory implements Factory<ShareCardWriterImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of DispatcherProvider, so get unwraps exactly one level before passing the
   * dispatcher provider on.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private ShareCardWriterImpl_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The Context is resolved before the dispatcher provider, and a new writer is returned on every
   * call.
   */
  @Override
  public ShareCardWriterImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static ShareCardWriterImpl_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShareCardWriterImpl_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Constructs a writer directly when both dependencies are already resolved.
   */
  public static ShareCardWriterImpl newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new ShareCardWriterImpl(context, dispatcherProvider);
  }
}
