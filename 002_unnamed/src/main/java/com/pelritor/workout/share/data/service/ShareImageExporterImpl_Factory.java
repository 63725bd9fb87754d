/*
 * Supplies ShareImageExporterImpl instances to Dagger. On each get call it resolves a Context and
 * a DispatcherProvider and passes them through newInstance to the exporter's constructor.
 */
package com.pelritor.workout.share.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareImageExporterImpl_Factory implements Factory<ShareImageExporterImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of DispatcherProvider, so get unwraps exactly one level before passing the
   * dispatcher provider on.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private ShareImageExporterImpl_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The Context is resolved before the dispatcher provider, and a new exporter is returned on
   * every call.
   */
  @Override
  public ShareImageExporterImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static ShareImageExporterImpl_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShareImageExporterImpl_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Constructs an exporter directly when both dependencies are already resolved.
   */
  public static ShareImageExporterImpl newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new ShareImageExporterImpl(context, dispatcherProvider);
  }
}
