/*
 * Fills the three injected fields of an already constructed DeviceSyncNotificationManager.
 * injectMembers resolves each provider once per call and assigns the values in order, while the
 * static inject methods each do one assignment and are also called by
 * DeviceSyncNotificationManager_Factory. These direct writes work only because the fields are not
 * private and share this package.
 */
package com.velvadex.android.device.managers;

import android.app.NotificationManager;
import android.content.Context;

import com.velvadex.android.messaging.NotificationChannelHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSyncNotificationManager_MembersInjector implements MembersInjector<DeviceSyncNotificationManager> {
  private final Provider appContextProvider;

  private final Provider notificationManagerProvider;

  private final Provider notificationChannelHelperProvider;

  /**
   * Private; create is the only way to build one.
   */
  private DeviceSyncNotificationManager_MembersInjector(Provider appContextProvider,
      Provider notificationManagerProvider,
      Provider notificationChannelHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
  }

  public static MembersInjector<DeviceSyncNotificationManager> create(
      Provider appContextProvider, Provider notificationManagerProvider,
      Provider notificationChannelHelperProvider) {
    return new DeviceSyncNotificationManager_MembersInjector(appContextProvider, notificationManagerProvider, notificationChannelHelperProvider);
  }

  @Override
  public void injectMembers(DeviceSyncNotificationManager instance) {
    // Each call fetches new values from the providers, so injecting the same instance twice can
    // replace earlier values.
    injectAppContext(instance, (Context) appContextProvider.get());
    injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
    injectNotificationChannelHelper(instance, (NotificationChannelHelper) notificationChannelHelperProvider.get());
  }

  /**
   * Overwrites any value already in the field.
   */
  public static void injectAppContext(DeviceSyncNotificationManager instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectNotificationManager(DeviceSyncNotificationManager instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectNotificationChannelHelper(DeviceSyncNotificationManager instance,
      NotificationChannelHelper notificationChannelHelper) {
    instance.notificationChannelHelper = notificationChannelHelper;
  }
}
