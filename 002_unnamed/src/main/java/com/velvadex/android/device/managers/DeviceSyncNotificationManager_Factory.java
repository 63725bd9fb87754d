/*
 * Builds DeviceSyncNotificationManager instances for Dagger. get creates one with the empty
 * constructor, then fills its three fields through the static setters of
 * DeviceSyncNotificationManager_MembersInjector, so callers receive a ready instance. Each get
 * call yields a new object and asks every provider again.
 */
package com.velvadex.android.device.managers;

import android.app.NotificationManager;
import android.content.Context;

import com.velvadex.android.messaging.NotificationChannelHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceSyncNotificationManager_Factory implements Factory {
  private final Provider appContextProvider;

  private final Provider notificationManagerProvider;

  private final Provider notificationChannelHelperProvider;

  /**
   * Private; instances come only from create.
   */
  private DeviceSyncNotificationManager_Factory(Provider appContextProvider,
      Provider notificationManagerProvider,
      Provider notificationChannelHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
  }

  @Override
  public DeviceSyncNotificationManager get() {
    DeviceSyncNotificationManager instance = newInstance();
    // The providers are raw, so each value is cast to the field type, and a provider of the wrong
    // type fails here with ClassCastException.
    DeviceSyncNotificationManager_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    DeviceSyncNotificationManager_MembersInjector.injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
    DeviceSyncNotificationManager_MembersInjector.injectNotificationChannelHelper(instance, (NotificationChannelHelper) notificationChannelHelperProvider.get());
    return instance;
  }

  public static DeviceSyncNotificationManager_Factory create(
      Provider appContextProvider, Provider notificationManagerProvider,
      Provider notificationChannelHelperProvider) {
    return new DeviceSyncNotificationManager_Factory(appContextProvider, notificationManagerProvider, notificationChannelHelperProvider);
  }

  /**
   * Returns an uninjected object whose fields stay null until the inject methods run.
   */
  public static DeviceSyncNotificationManager newInstance() {
    return new DeviceSyncNotificationManager();
  }
}
