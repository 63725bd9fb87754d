/*
 * Builds ConnectionAdapter instances for Dagger. get() creates a new adapter with the no-argument
 * constructor, then fills its injected fields from the ten stored providers. The image cache held
 * by BaseRecyclerAdapter is injected first. Each call to get yields a separate adapter and asks
 * each provider for a value; whether those values are shared depends on how the providers are
 * bound.
 */
package com.velvadex.android.activity.device.connection;

import android.content.Context;

import com.velvadex.android.activity.device.AppsDevicesPhotoHelper;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sync.healthconnect.HealthConnectManager;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.ui.view.BaseRecyclerAdapter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

/**
 * Implementing dagger.internal.Factory lets this class act as the Provider of ConnectionAdapter
 * for the component that creates it.
 */
public final class ConnectionAdapter_Factory implements Factory<ConnectionAdapter> {
  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HwSensorController> hwSensorControllerProvider;

  private final Provider<HwSensorManager> hwSensorManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<SHealthConnectManager> sHealthConnectManagerProvider;

  private final Provider<HealthConnectManager> healthConnectManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<AppsDevicesPhotoHelper> appsDevicesPhotoHelperProvider;

  /**
   * Private, so instances come only from create.
   */
  private ConnectionAdapter_Factory(
      Provider<ImageCache> imageCacheProvider,
      Provider<Context> contextProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<HwSensorManager> hwSensorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppsDevicesPhotoHelper> appsDevicesPhotoHelperProvider) {
    this.imageCacheProvider = imageCacheProvider;
    this.contextProvider = contextProvider;
    this.hwSensorControllerProvider = hwSensorControllerProvider;
    this.hwSensorManagerProvider = hwSensorManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.healthConnectManagerProvider = healthConnectManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.appsDevicesPhotoHelperProvider = appsDevicesPhotoHelperProvider;
  }

  @Override
  public ConnectionAdapter get() {
    // Construction comes before injection, so the adapter's fields stay unset until every inject
    // call below has run.
    ConnectionAdapter instance = newInstance();
    // The base-class field is set first, then each subclass field, each from a fresh call to its
    // provider.
    BaseRecyclerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    ConnectionAdapter_MembersInjector.injectContext(instance, contextProvider.get());
    ConnectionAdapter_MembersInjector.injectHwSensorController(instance, hwSensorControllerProvider.get());
    ConnectionAdapter_MembersInjector.injectHwSensorManager(instance, hwSensorManagerProvider.get());
    ConnectionAdapter_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    ConnectionAdapter_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    ConnectionAdapter_MembersInjector.injectSHealthConnectManager(instance, sHealthConnectManagerProvider.get());
    ConnectionAdapter_MembersInjector.injectHealthConnectManager(instance, healthConnectManagerProvider.get());
    ConnectionAdapter_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    ConnectionAdapter_MembersInjector.injectAppsDevicesPhotoHelper(instance, appsDevicesPhotoHelperProvider.get());
    return instance;
  }

  /**
   * The providers are only stored here, not invoked, so no dependency is resolved until get is
   * called.
   */
  public static ConnectionAdapter_Factory create(
      Provider<ImageCache> imageCacheProvider,
      Provider<Context> contextProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<HwSensorManager> hwSensorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppsDevicesPhotoHelper> appsDevicesPhotoHelperProvider) {
    return new ConnectionAdapter_Factory(imageCacheProvider, contextProvider, hwSensorControllerProvider, hwSensorManagerProvider, userManagerProvider, deviceManagerWrapperProvider, sHealthConnectManagerProvider, healthConnectManagerProvider, rolloutManagerProvider, appsDevicesPhotoHelperProvider);
  }

  /**
   * Returns a bare adapter with no fields injected. A caller using this directly must inject them
   * before addConnectionDevices, which reads hwSensorManager and the other managers.
   */
  public static ConnectionAdapter newInstance() {
    return new ConnectionAdapter();
  }
}
