/*
 * Dagger factory that builds LocalDateFormat objects, each from a Context taken from the injected
 * provider at call time.
 */
package com.velvadex.android.gear;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDateFormat_Factory implements Factory<LocalDateFormat> {
  private final Provider<Context> contextProvider;

  public LocalDateFormat_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDateFormat get() {
    return provideInstance(contextProvider);
  }

  public static LocalDateFormat provideInstance(Provider<Context> contextProvider) {
    // Constructs a new instance on every call and caches nothing, so repeated get() calls give
    // distinct objects.
    return new LocalDateFormat(contextProvider.get());
  }

  public static LocalDateFormat_Factory create(Provider<Context> contextProvider) {
    return new LocalDateFormat_Factory(contextProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a Context.
   */
  public static LocalDateFormat newLocalDateFormat(Context context) {
    return new LocalDateFormat(context);
  }
}
