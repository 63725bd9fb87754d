/*
 * Builds the GoogleAdsManager through ApplicationModule from six dependencies: BaseApplication,
 * RolloutManager, UserManager2, PremiumManager, AnalyticsManager and UacfSdkConfig. Each is passed
 * in as an existing object, so all six must be constructed before this call. The result is
 * rejected if it is null.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.rollout.RolloutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.UserManager2;

public abstract class ApplicationModule_ProvidesGoogleAdsManagerFactory implements Factory<GoogleAdsManager> {
  public static GoogleAdsManager providesGoogleAdsManager(ApplicationModule instance,
      BaseApplication baseApplication, RolloutManager rolloutManager, UserManager2 userManager,
      PremiumManager premiumManager, AnalyticsManager analyticsManager,
      UacfSdkConfig uacfSdkConfig) {
    GoogleAdsManager provided = instance.providesGoogleAdsManager(baseApplication, rolloutManager, userManager, premiumManager, analyticsManager, uacfSdkConfig);
    // A null from the module shows up here as a NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
