/*
 * Builds OneSignalManager objects for dependency injection. create stores eight providers. Each
 * get call reads every provider once, casts each value to the matching constructor parameter type
 * and passes them to newInstance, which calls the OneSignalManager constructor. Callers that
 * already hold all eight dependencies can call newInstance directly and skip the providers. Apart
 * from the stored providers, nothing is kept between calls.
 */
package com.velvadex.android.messaging.onesignal;

import android.app.NotificationManager;
import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.dal.notificationsettings.NotificationSettingsStore;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OneSignalManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider permissionsManagerProvider;

  private final Provider notificationSettingsStoreProvider;

  private final Provider analyticsManagerProvider;

  private final Provider oneSignalIAMManagerProvider;

  private final Provider notificationManagerProvider;

  private final Provider dispatcherProvider;

  // The constructor is private, so instances come only through create. It stores the eight
  // providers as given, with no null checks.
  private OneSignalManager_Factory(Provider contextProvider,
      Provider userManagerProvider,
      Provider permissionsManagerProvider,
      Provider notificationSettingsStoreProvider,
      Provider analyticsManagerProvider,
      Provider oneSignalIAMManagerProvider,
      Provider notificationManagerProvider,
      Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.notificationSettingsStoreProvider = notificationSettingsStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.oneSignalIAMManagerProvider = oneSignalIAMManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OneSignalManager get() {
    // Providers are read in constructor order on every call. Each get therefore yields a new
    // OneSignalManager built from whatever each provider returns at that moment.
    return newInstance((Context) contextProvider.get(), (UserManager2) userManagerProvider.get(), (PermissionsManager) permissionsManagerProvider.get(), (NotificationSettingsStore) notificationSettingsStoreProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (OneSignalIAMManager) oneSignalIAMManagerProvider.get(), (NotificationManager) notificationManagerProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static OneSignalManager_Factory create(Provider contextProvider,
      Provider userManagerProvider,
      Provider permissionsManagerProvider,
      Provider notificationSettingsStoreProvider,
      Provider analyticsManagerProvider,
      Provider oneSignalIAMManagerProvider,
      Provider notificationManagerProvider,
      Provider dispatcherProvider) {
    return new OneSignalManager_Factory(contextProvider, userManagerProvider, permissionsManagerProvider, notificationSettingsStoreProvider, analyticsManagerProvider, oneSignalIAMManagerProvider, notificationManagerProvider, dispatcherProvider);
  }

  // The argument order must match the OneSignalManager constructor exactly. Both get and direct
  // callers go through this one place.
  public static OneSignalManager newInstance(Context context, UserManager2 userManager,
      PermissionsManager permissionsManager,
      NotificationSettingsStore notificationSettingsStore, AnalyticsManager analyticsManager,
      OneSignalIAMManager oneSignalIAMManager, NotificationManager notificationManager,
      DispatcherProvider dispatcher) {
    return new OneSignalManager(context, userManager, permissionsManager, notificationSettingsStore, analyticsManager, oneSignalIAMManager, notificationManager, dispatcher);
  }
}
