package com.velvadex.android.common;

import android.hardware.SensorManager;

import com.velvadex.android.config.BaseApplication;

import dagger.MembersInjector;

import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemFeatures_MembersInjector implements MembersInjector<SystemFeatures> {
  private final Provider2 contextProvider;

  private final Provider2 androidSensorManagerProvider;

  private SystemFeatures_MembersInjector(
      Provider2 contextProvider,
      Provider2 androidSensorManagerProvider) {
    this.contextProvider = contextProvider;
    this.androidSensorManagerProvider = androidSensorManagerProvider;
  }

  public static MembersInjector<SystemFeatures> create(
      Provider2 contextProvider,
      Provider2 androidSensorManagerProvider) {
    return new SystemFeatures_MembersInjector(contextProvider, androidSensorManagerProvider);
  }

  @Override
  public void injectMembers(SystemFeatures instance) {
    injectContext(instance, (BaseApplication) contextProvider.get());
    injectAndroidSensorManager(instance, (SensorManager) androidSensorManagerProvider.get());
  }

  public static void injectContext(SystemFeatures instance, BaseApplication context) {
    instance.context = context;
  }

  public static void injectAndroidSensorManager(SystemFeatures instance,
      SensorManager androidSensorManager) {
    instance.androidSensorManager = androidSensorManager;
  }
}
