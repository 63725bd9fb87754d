/*
 * Fills the dependency fields of a ConnectionAdapter after the adapter has been built. create
 * stores one Provider per dependency, and injectMembers asks each Provider for a value and writes
 * it into the adapter. The image cache goes through BaseRecyclerAdapter_MembersInjector because
 * that field is declared on the base adapter. The other nine values go through this class's public
 * static inject methods, each of which assigns one matching field directly. Those setters can also
 * be called on their own to set a single field.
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

import dagger.MembersInjector;

import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

public final class ConnectionAdapter_MembersInjector implements MembersInjector<ConnectionAdapter> {
  /**
   * Providers are kept instead of values, so every injectMembers call runs a fresh get() on each
   * one. Whether that returns a shared object or a new one depends on how the Provider was bound,
   * not on this class.
   */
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
   * The constructor is private, so instances come only from create. The ten Providers are stored
   * as given with no null check, so a null Provider fails only later, when injectMembers calls get
   * on it.
   */
  private ConnectionAdapter_MembersInjector(Provider<ImageCache> imageCacheProvider,
      Provider<Context> contextProvider, Provider<HwSensorController> hwSensorControllerProvider,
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

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers. Each parameter has a distinct type, so passing arguments in the wrong order
   * would not compile.
   */
  public static MembersInjector<ConnectionAdapter> create(
      Provider<ImageCache> imageCacheProvider, Provider<Context> contextProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<HwSensorManager> hwSensorManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppsDevicesPhotoHelper> appsDevicesPhotoHelperProvider) {
    return new ConnectionAdapter_MembersInjector(imageCacheProvider, contextProvider, hwSensorControllerProvider, hwSensorManagerProvider, userManagerProvider, deviceManagerWrapperProvider, sHealthConnectManagerProvider, healthConnectManagerProvider, rolloutManagerProvider, appsDevicesPhotoHelperProvider);
  }

  /**
   * Resolves and writes every field in one pass, starting with the base-class field. Each get()
   * runs at this point, so a Provider that throws leaves the earlier fields set and the later ones
   * unset.
   */
  @Override
  public void injectMembers(ConnectionAdapter instance) {
    // The image cache lives on the base recycler adapter, so its setter comes from the base
    // class's injector and is reused here.
    BaseRecyclerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    injectContext(instance, contextProvider.get());
    injectHwSensorController(instance, hwSensorControllerProvider.get());
    injectHwSensorManager(instance, hwSensorManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectSHealthConnectManager(instance, sHealthConnectManagerProvider.get());
    injectHealthConnectManager(instance, healthConnectManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    // The order of these writes carries no meaning to the adapter, because none of the setters
    // reads another field.
    injectAppsDevicesPhotoHelper(instance, appsDevicesPhotoHelperProvider.get());
  }

  /**
   * Each of these setters is a plain field write, so the target field on ConnectionAdapter must be
   * visible to this package, not private, for the assignment to compile.
   */
  public static void injectContext(ConnectionAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectHwSensorController(ConnectionAdapter instance,
      HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }

  public static void injectHwSensorManager(ConnectionAdapter instance,
      HwSensorManager hwSensorManager) {
    instance.hwSensorManager = hwSensorManager;
  }

  public static void injectUserManager(ConnectionAdapter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectDeviceManagerWrapper(ConnectionAdapter instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectSHealthConnectManager(ConnectionAdapter instance,
      SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  public static void injectHealthConnectManager(ConnectionAdapter instance,
      HealthConnectManager healthConnectManager) {
    instance.healthConnectManager = healthConnectManager;
  }

  public static void injectRolloutManager(ConnectionAdapter instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectAppsDevicesPhotoHelper(ConnectionAdapter instance,
      AppsDevicesPhotoHelper appsDevicesPhotoHelper) {
    instance.appsDevicesPhotoHelper = appsDevicesPhotoHelper;
  }
}
