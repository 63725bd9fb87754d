/*
 * Fills the four injected fields of an existing SystemSettings from providers captured by create.
 * injectMembers draws one value from each provider and passes it to the matching public static
 * setter. The factory calls the same setters after construction, so both paths assign the fields
 * identically.
 */
package com.velvadex.android.common;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemSettings_MembersInjector implements MembersInjector<SystemSettings> {
  // One provider per injected field, in the order injectMembers reads them.
  private final Provider contextProvider;

  private final Provider androidNotificationManagerProvider;

  private final Provider powerManagerProvider;

  private final Provider activityManagerProvider;

  private SystemSettings_MembersInjector(
      Provider contextProvider,
      Provider androidNotificationManagerProvider,
      Provider powerManagerProvider,
      Provider activityManagerProvider) {
    this.contextProvider = contextProvider;
    this.androidNotificationManagerProvider = androidNotificationManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  public static MembersInjector<SystemSettings> create(
      Provider contextProvider,
      Provider androidNotificationManagerProvider,
      Provider powerManagerProvider,
      Provider activityManagerProvider) {
    return new SystemSettings_MembersInjector(
        contextProvider,
        androidNotificationManagerProvider,
        powerManagerProvider,
        activityManagerProvider);
  }

  @Override
  public void injectMembers(SystemSettings instance) {
    // The providers are consulted on each call and earlier values are overwritten, and the casts
    // throw ClassCastException if a provider yields another type.
    injectContext(instance, (Context) contextProvider.get());
    injectAndroidNotificationManager(instance, (NotificationManager) androidNotificationManagerProvider.get());
    injectPowerManager(instance, (PowerManager) powerManagerProvider.get());
    injectActivityManager(instance, (ActivityManager) activityManagerProvider.get());
  }

  // Each setter is a direct assignment to a package-private field and stores null if given null.
  public static void injectContext(SystemSettings instance, Context context) {
    instance.context = context;
  }

  public static void injectAndroidNotificationManager(SystemSettings instance,
      NotificationManager androidNotificationManager) {
    instance.androidNotificationManager = androidNotificationManager;
  }

  // isPowerSaveMode and areBatteryOptimizationsIgnored read this field, so it must be set before
  // they run.
  public static void injectPowerManager(SystemSettings instance, PowerManager powerManager) {
    instance.powerManager = powerManager;
  }

  public static void injectActivityManager(SystemSettings instance,
      ActivityManager activityManager) {
    instance.activityManager = activityManager;
  }
}
