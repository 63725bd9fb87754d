/*
 * Sets the two injected fields of an existing SystemFeatures: injectMembers takes the application
 * from one provider and the sensor manager from the other, then hands each to its static setter,
 * which the factory also calls directly.
 */
package com.velvadex.android.common;

import android.hardware.SensorManager;

import com.velvadex.android.config.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemFeatures_MembersInjector implements MembersInjector<SystemFeatures> {
  private final Provider contextProvider;

  private final Provider androidSensorManagerProvider;

  private SystemFeatures_MembersInjector(
      Provider contextProvider,
      Provider androidSensorManagerProvider) {
    this.contextProvider = contextProvider;
    this.androidSensorManagerProvider = androidSensorManagerProvider;
  }

  public static MembersInjector<SystemFeatures> create(
      Provider contextProvider,
      Provider androidSensorManagerProvider) {
    return new SystemFeatures_MembersInjector(contextProvider, androidSensorManagerProvider);
  }

  @Override
  public void injectMembers(SystemFeatures instance) {
    // The providers are read on every call, so repeated injection overwrites earlier values, while
    // the cached BLE answer is left untouched.
    injectContext(instance, (BaseApplication) contextProvider.get());
    injectAndroidSensorManager(instance, (SensorManager) androidSensorManagerProvider.get());
  }

  public static void injectContext(SystemFeatures instance, BaseApplication context) {
    instance.context = context;
  }

  // Stores the argument as given, null included.
  public static void injectAndroidSensorManager(SystemFeatures instance,
      SensorManager androidSensorManager) {
    instance.androidSensorManager = androidSensorManager;
  }
}
