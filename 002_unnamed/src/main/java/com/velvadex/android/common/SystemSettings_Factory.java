package com.velvadex.android.common;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import unnamed.Factory;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemSettings_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 androidNotificationManagerProvider;

  private final Provider2 powerManagerProvider;

  private final Provider2 activityManagerProvider;

  private SystemSettings_Factory(
      Provider2 contextProvider,
      Provider2 androidNotificationManagerProvider,
      Provider2 powerManagerProvider,
      Provider2 activityManagerProvider) {
    this.contextProvider = contextProvider;
    this.androidNotificationManagerProvider = androidNotificationManagerProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public SystemSettings get() {
    // The fields are assigned in declaration order, straight after construction.
    SystemSettings instance = newInstance();
    SystemSettings_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    SystemSettings_MembersInjector.injectAndroidNotificationManager(instance, (NotificationManager) androidNotificationManagerProvider.get());
    SystemSettings_MembersInjector.injectPowerManager(instance, (PowerManager) powerManagerProvider.get());
    SystemSettings_MembersInjector.injectActivityManager(instance, (ActivityManager) activityManagerProvider.get());
    return instance;
  }

  public static SystemSettings_Factory create(
      Provider2 contextProvider,
      Provider2 androidNotificationManagerProvider,
      Provider2 powerManagerProvider,
      Provider2 activityManagerProvider) {
    return new SystemSettings_Factory(
        contextProvider,
        androidNotificationManagerProvider,
        powerManagerProvider,
        activityManagerProvider);
  }

  public static SystemSettings newInstance() {
    return new SystemSettings();
  }
}
