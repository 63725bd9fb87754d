/*
 * Supplies ShareDownloaderImpl instances to Dagger from three providers: a Context, a
 * DispatcherProvider and a FeatureLogger. The factory only stores them. Each get resolves all
 * three in that order and passes them to newInstance, which calls the downloader constructor. The
 * constructor is private, so factories come only from create.
 */
package com.pelritor.workout.share.data.service;

import android.content.Context;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class ShareDownloaderImpl_Factory implements Factory<ShareDownloaderImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of DispatcherProvider, so get unwraps exactly one level before passing the
   * dispatcher provider on.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private ShareDownloaderImpl_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the Context comes first and the logger last. Each
   * call returns a new downloader.
   */
  @Override
  public ShareDownloaderImpl get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), featureLoggerProvider.get());
  }

  public static ShareDownloaderImpl_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new ShareDownloaderImpl_Factory(contextProvider, dispatcherProvider, featureLoggerProvider);
  }

  /**
   * Forwards the three dependencies unchanged and in constructor order. A new dependency needs a
   * matching field, parameter and provider call at the same position here, in create and in get.
   */
  public static ShareDownloaderImpl newInstance(Context context,
      DispatcherProvider dispatcherProvider, FeatureLogger featureLogger) {
    return new ShareDownloaderImpl(context, dispatcherProvider, featureLogger);
  }
}
