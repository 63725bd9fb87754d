/*
 * Fills a HwSensorController's injected fields from the providers held since create. injectMembers
 * resolves the context and system features at once with get(), but hands over the two heart rate
 * sensors' providers unresolved, so neither sensor object is obtained until the controller itself
 * calls get on it. The static inject methods each write one field directly and need no instance of
 * this class.
 */
package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.sensor.btle.BleSensorHeartRate;
import com.velvadex.android.sensor.btle.BtleSensorHeartRate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for HwSensorController's @Inject fields (context, systemFeatures and the two heart
 * rate sensors' providers), which the graph sets from another package.
 */
public final class HwSensorController_MembersInjector implements MembersInjector<HwSensorController> {
  /**
   * Read once per injectMembers call; the controller keeps the resolved Context, not this
   * provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SystemFeatures> systemFeaturesProvider;

  /**
   * Unlike the two fields above, this one and the next are passed on to the controller as
   * providers rather than resolved here.
   */
  private final Provider<BleSensorHeartRate> bleSensorHeartRateProvider;

  private final Provider<BtleSensorHeartRate> btleSensorHeartRateProvider;

  private HwSensorController_MembersInjector(Provider<Context> contextProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<BleSensorHeartRate> bleSensorHeartRateProvider,
      Provider<BtleSensorHeartRate> btleSensorHeartRateProvider) {
    this.contextProvider = contextProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.bleSensorHeartRateProvider = bleSensorHeartRateProvider;
    this.btleSensorHeartRateProvider = btleSensorHeartRateProvider;
  }

  /**
   * The only way to build one, since the constructor is private; the four providers are kept and
   * reused for every instance injected.
   */
  public static MembersInjector<HwSensorController> create(Provider<Context> contextProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<BleSensorHeartRate> bleSensorHeartRateProvider,
      Provider<BtleSensorHeartRate> btleSensorHeartRateProvider) {
    return new HwSensorController_MembersInjector(contextProvider, systemFeaturesProvider, bleSensorHeartRateProvider, btleSensorHeartRateProvider);
  }

  @Override
  public void injectMembers(HwSensorController instance) {
    // The four writes touch separate fields, so their order has no effect on the result.
    injectContext(instance, contextProvider.get());
    injectSystemFeatures(instance, systemFeaturesProvider.get());
    injectBleSensorHeartRateProvider(instance, bleSensorHeartRateProvider);
    injectBtleSensorHeartRateProvider(instance, btleSensorHeartRateProvider);
  }

  public static void injectContext(HwSensorController instance, Context context) {
    instance.context = context;
  }

  public static void injectSystemFeatures(HwSensorController instance, SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  public static void injectBleSensorHeartRateProvider(HwSensorController instance,
      Provider<BleSensorHeartRate> bleSensorHeartRateProvider) {
    instance.bleSensorHeartRateProvider = bleSensorHeartRateProvider;
  }

  public static void injectBtleSensorHeartRateProvider(HwSensorController instance,
      Provider<BtleSensorHeartRate> btleSensorHeartRateProvider) {
    instance.btleSensorHeartRateProvider = btleSensorHeartRateProvider;
  }
}
