package com.velvadex.android.social.bridge;

import com.velvadex.android.analytics.AnalyticsManager;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Makes a fresh ShareAnalyticsImpl for each get() call and wraps only the analytics manager.
 */
public final class ShareAnalyticsImpl_Factory implements Factory {
  private final Provider2 analyticsManagerProvider;

  private ShareAnalyticsImpl_Factory(Provider2 analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ShareAnalyticsImpl get() {
    // The cast fails at runtime if the provider is bound to something other than AnalyticsManager.
    return newInstance((AnalyticsManager) analyticsManagerProvider.get());
  }

  public static ShareAnalyticsImpl_Factory create(
      Provider2 analyticsManagerProvider) {
    return new ShareAnalyticsImpl_Factory(analyticsManagerProvider);
  }

  public static ShareAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
    return new ShareAnalyticsImpl(analyticsManager);
  }
}
