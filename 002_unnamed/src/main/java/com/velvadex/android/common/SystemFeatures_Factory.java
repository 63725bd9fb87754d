/*
 * Builds SystemFeatures by calling its empty constructor, then setting the application and sensor
 * manager fields through SystemFeatures_MembersInjector. get itself creates a new object on each
 * call.
 */
package com.velvadex.android.common;

import android.hardware.SensorManager;

import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemFeatures_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider androidSensorManagerProvider;

  private SystemFeatures_Factory(
      Provider contextProvider,
      Provider androidSensorManagerProvider) {
    this.contextProvider = contextProvider;
    this.androidSensorManagerProvider = androidSensorManagerProvider;
  }

  @Override
  public SystemFeatures get() {
    SystemFeatures instance = newInstance();
    // Casts the raw provider results, so a provider of the wrong type throws ClassCastException
    // here.
    SystemFeatures_MembersInjector.injectContext(instance, (BaseApplication) contextProvider.get());
    SystemFeatures_MembersInjector.injectAndroidSensorManager(instance, (SensorManager) androidSensorManagerProvider.get());
    return instance;
  }

  public static SystemFeatures_Factory create(
      Provider contextProvider,
      Provider androidSensorManagerProvider) {
    return new SystemFeatures_Factory(contextProvider, androidSensorManagerProvider);
  }

  // The fields stay null until injected, and hasBleSupport would then fail on the null
  // application.
  public static SystemFeatures newInstance() {
    return new SystemFeatures();
  }
}
