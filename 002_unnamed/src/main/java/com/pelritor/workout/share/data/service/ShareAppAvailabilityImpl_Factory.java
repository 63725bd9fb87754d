/*
 * Creates ShareAppAvailabilityImpl objects for Dagger from a single Context provider. It fetches
 * the Context on every get call and passes it to newInstance.
 */
package com.pelritor.workout.share.data.service;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareAppAvailabilityImpl_Factory implements Factory<ShareAppAvailabilityImpl> {
  private final Provider<Context> contextProvider;

  private ShareAppAvailabilityImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a new object; this factory keeps no instance between calls.
   */
  @Override
  public ShareAppAvailabilityImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ShareAppAvailabilityImpl_Factory create(Provider<Context> contextProvider) {
    return new ShareAppAvailabilityImpl_Factory(contextProvider);
  }

  /**
   * Builds the implementation straight from a Context that is already available.
   */
  public static ShareAppAvailabilityImpl newInstance(Context context) {
    return new ShareAppAvailabilityImpl(context);
  }
}
