/*
 * Builds a ShareAnalyticsImpl around an AnalyticsManager drawn from one provider. create stores
 * the provider, and each get() call fetches a manager and constructs a new object.
 */
package com.velvadex.android.social.bridge;

import com.velvadex.android.analytics.AnalyticsManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareAnalyticsImpl_Factory implements Factory {
  private final Provider analyticsManagerProvider;

  private ShareAnalyticsImpl_Factory(Provider analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ShareAnalyticsImpl get() {
    // Because the Provider is raw, a wrong value type surfaces here as ClassCastException.
    return newInstance((AnalyticsManager) analyticsManagerProvider.get());
  }

  public static ShareAnalyticsImpl_Factory create(
      Provider analyticsManagerProvider) {
    return new ShareAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static ShareAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new ShareAnalyticsImpl(analyticsManager);
  }
}
