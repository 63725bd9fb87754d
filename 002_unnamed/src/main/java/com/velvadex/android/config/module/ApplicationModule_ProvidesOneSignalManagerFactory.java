/*
 * Builds the OneSignalManager through ApplicationModule from eight dependencies: BaseApplication,
 * UserManager2, PermissionsManager, NotificationSettingsStore, AnalyticsManager,
 * OneSignalIAMManager, DispatcherProvider and the Android NotificationManager. All of them are
 * passed in as existing objects, so each, including the OneSignalIAMManager from its own factory,
 * must be created before this call. A null result is rejected.
 */
package com.velvadex.android.config.module;

import android.app.NotificationManager;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore;
import com.velvadex.android.messaging.onesignal.OneSignalIAMManager;
import com.velvadex.android.messaging.onesignal.OneSignalManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.UserManager2;

public abstract class ApplicationModule_ProvidesOneSignalManagerFactory implements Factory<OneSignalManager> {
  public static OneSignalManager providesOneSignalManager(ApplicationModule instance,
      BaseApplication baseApplication, UserManager2 userManager,
      PermissionsManager permissionsManager, NotificationSettingsStore notificationSettingsStore,
      AnalyticsManager analyticsManager, OneSignalIAMManager oneSignalIAMManager,
      DispatcherProvider dispatcherProvider, NotificationManager notificationManager) {
    OneSignalManager provided = instance.providesOneSignalManager(baseApplication, userManager, permissionsManager, notificationSettingsStore, analyticsManager, oneSignalIAMManager, dispatcherProvider, notificationManager);
    // A null from the module surfaces here as a NullPointerException rather than at an injection
    // site.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
