/*
 * Assembles the OneSignalIAMManager through ApplicationModule from an AnalyticsManager, the
 * BaseApplication, an ExternalActivityLaunchManager and a DispatcherProvider. The OneSignalManager
 * factory takes this object as an argument, so this one has to be built first.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.activity.core.ExternalActivityLaunchManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.messaging.onesignal.OneSignalIAMManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesOneSignalIAMManagerFactory implements Factory<OneSignalIAMManager> {
  public static OneSignalIAMManager providesOneSignalIAMManager(ApplicationModule instance,
      AnalyticsManager analyticsManager, BaseApplication baseApplication,
      ExternalActivityLaunchManager externalActivityLaunchManager,
      DispatcherProvider dispatcherProvider) {
    OneSignalIAMManager provided = instance.providesOneSignalIAMManager(analyticsManager, baseApplication, externalActivityLaunchManager, dispatcherProvider);
    // A null result from the module throws NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
