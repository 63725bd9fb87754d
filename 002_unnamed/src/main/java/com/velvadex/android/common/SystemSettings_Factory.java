/*
 * Builds SystemSettings by calling its empty constructor through newInstance, then setting
 * context, notification manager, power manager and activity manager via
 * SystemSettings_MembersInjector, in that order. Each get creates a new object and reads every
 * provider once.
 */
package com.velvadex.android.common;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemSettings_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider androidNotificationManagerProvider;

  private final Provider powerManagerProvider;

  private final Provider activityManagerProvider;

  private SystemSettings_Factory(
      Provider contextProvider,
      Provider androidNotificationManagerProvider,
      Provider powerManagerProvider,
      Provider activityManagerProvider) {
    this.contextProvider = contextProvider;
    this.androidNotificationManagerProvider = androidNotificationManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public SystemSettings get() {
    // The instance is only usable after all four setters run, since methods such as
    // isPowerSaveMode dereference the injected managers.
    SystemSettings instance = newInstance();
    // Raw providers are cast here, so a binding of the wrong type throws ClassCastException when
    // get is called.
    SystemSettings_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    SystemSettings_MembersInjector.injectAndroidNotificationManager(instance, (NotificationManager) androidNotificationManagerProvider.get());
    SystemSettings_MembersInjector.injectPowerManager(instance, (PowerManager) powerManagerProvider.get());
    SystemSettings_MembersInjector.injectActivityManager(instance, (ActivityManager) activityManagerProvider.get());
    return instance;
  }

  public static SystemSettings_Factory create(
      Provider contextProvider,
      Provider androidNotificationManagerProvider,
      Provider powerManagerProvider,
      Provider activityManagerProvider) {
    return new SystemSettings_Factory(
        contextProvider,
        androidNotificationManagerProvider,
        powerManagerProvider,
        activityManagerProvider);
  }

  // Returns an instance with every injected field null; callers using it directly must inject
  // before calling any check.
  public static SystemSettings newInstance() {
    return new SystemSettings();
  }
}
