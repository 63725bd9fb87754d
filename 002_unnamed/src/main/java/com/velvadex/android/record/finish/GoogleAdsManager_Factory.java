/*
 * Produces GoogleAdsManager objects for Dagger. create stores six providers, get reads one value
 * from each in the order the constructor takes them, and newInstance calls that constructor
 * directly. Nothing is resolved at creation time, so a provider that fails only shows up when get
 * runs.
 */
package com.velvadex.android.record.finish;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import unnamed.UserManager2;

public final class GoogleAdsManager_Factory implements Factory<GoogleAdsManager> {
  /**
   * These are raw Provider fields, so the casts in get are checked only at runtime. Swapping two
   * providers of different types compiles, but the first get then throws ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider rolloutManagerProvider;

  private final Provider userManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider uacfSdkConfigProvider;

  private GoogleAdsManager_Factory(Provider contextProvider, Provider rolloutManagerProvider, Provider userManagerProvider, Provider premiumManagerProvider, Provider analyticsManagerProvider, Provider uacfSdkConfigProvider) {
    this.contextProvider = contextProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.uacfSdkConfigProvider = uacfSdkConfigProvider;
  }

  /**
   * Every call builds a new GoogleAdsManager. The six dependencies it receives may still be shared
   * if their providers return the same objects.
   */
  @Override
  public GoogleAdsManager get() {
    return newInstance((Context) contextProvider.get(), (RolloutManager) rolloutManagerProvider.get(), (UserManager2) userManagerProvider.get(), (PremiumManager) premiumManagerProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (UacfSdkConfig) uacfSdkConfigProvider.get());
  }

  /**
   * The private constructor makes this the entry point. The argument order must match the fields,
   * because all six are typed as plain Provider and a mix-up is not caught.
   */
  public static GoogleAdsManager_Factory create(Provider contextProvider, Provider rolloutManagerProvider, Provider userManagerProvider, Provider premiumManagerProvider, Provider analyticsManagerProvider, Provider uacfSdkConfigProvider) {
    return new GoogleAdsManager_Factory(contextProvider, rolloutManagerProvider, userManagerProvider, premiumManagerProvider, analyticsManagerProvider, uacfSdkConfigProvider);
  }

  /**
   * Proxies {@link com.velvadex.android.record.finish.GoogleAdsManager#GoogleAdsManager(Context, RolloutManager, UserManager2, PremiumManager, AnalyticsManager, UacfSdkConfig)}
   */
  public static GoogleAdsManager newInstance(Context context, RolloutManager rolloutManager, UserManager2 userManager2, PremiumManager premiumManager, AnalyticsManager analyticsManager, UacfSdkConfig uacfSdkConfig) {
    return new GoogleAdsManager(context, rolloutManager, userManager2, premiumManager, analyticsManager, uacfSdkConfig);
  }
}
