/*
 * Fills the thirteen dependency fields of an existing HrConnectFragment under Dagger's
 * MembersInjector contract. create stores one raw javax.inject Provider per dependency and calls
 * none of them. injectMembers later asks each provider for a value, casts it to the field's type
 * and passes it to a static setter. The six inherited base-fragment fields go through
 * BaseFragment_MembersInjector and the seven fragment-specific fields through this class's own
 * setters, which write the fragment's fields directly. Nothing is resolved before injectMembers
 * runs, and each provider is queried once per injected fragment.
 */
package com.velvadex.android.activity.device.heartrate;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import unnamed.HrDeviceStateStorage;
import javax.inject.Provider;

public final class HrConnectFragment_MembersInjector implements MembersInjector<HrConnectFragment> {
  /**
   * The fields are raw Providers, so get() returns Object and every read in injectMembers needs a
   * cast. A provider bound to the wrong type therefore throws ClassCastException only when a
   * fragment is injected.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider hwSensorManagerProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider permissionsManagerProvider;

  private final Provider dispatcherProvider;

  private final Provider deviceDataEmitterProvider;

  private final Provider sensorDataEmitterProvider;

  private final Provider hrDeviceStateStorageProvider;

  /**
   * Parameter order must match the order used by create and by injectMembers, since every argument
   * is a Provider and a swap would not be caught at compile time.
   */
  private HrConnectFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider hwSensorManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider permissionsManagerProvider,
      Provider dispatcherProvider,
      Provider deviceDataEmitterProvider,
      Provider sensorDataEmitterProvider,
      Provider hrDeviceStateStorageProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.hwSensorManagerProvider = hwSensorManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
    this.hrDeviceStateStorageProvider = hrDeviceStateStorageProvider;
  }

  /**
   * The constructor is private, so create is the only way to get an injector. Building one only
   * stores the providers and triggers no dependency creation.
   */
  public static MembersInjector<HrConnectFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider hwSensorManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider permissionsManagerProvider,
      Provider dispatcherProvider,
      Provider deviceDataEmitterProvider,
      Provider sensorDataEmitterProvider,
      Provider hrDeviceStateStorageProvider) {
    return new HrConnectFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, hwSensorManagerProvider, deviceManagerWrapperProvider, permissionsManagerProvider, dispatcherProvider, deviceDataEmitterProvider, sensorDataEmitterProvider, hrDeviceStateStorageProvider);
  }

  @Override
  public void injectMembers(HrConnectFragment instance) {
    // The inherited BaseFragment fields are set first, in the same order as the constructor
    // arguments. Each provider's get() is called exactly once per injectMembers call, so whether
    // the fragment gets a shared or a fresh object depends on how that provider is bound.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The seven fragment-specific fields follow. Each cast here must match the parameter type of
    // the matching static setter below, or this line will not compile.
    HrConnectFragment_MembersInjector.injectHwSensorManager(instance, (HwSensorManager) hwSensorManagerProvider.get());
    HrConnectFragment_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    HrConnectFragment_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    // Two different things share the name dispatcherProvider. The first is this injector's
    // Provider field, read with get(). The second is the DispatcherProvider value that the setter
    // stores on the fragment.
    HrConnectFragment_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    HrConnectFragment_MembersInjector.injectDeviceDataEmitter(instance, (DeviceDataEmitter) deviceDataEmitterProvider.get());
    HrConnectFragment_MembersInjector.injectSensorDataEmitter(instance, (SensorDataEmitter) sensorDataEmitterProvider.get());
    HrConnectFragment_MembersInjector.injectHrDeviceStateStorage(instance, (HrDeviceStateStorage) hrDeviceStateStorageProvider.get());
  }

  /**
   * Stores the value with no null check, so a null from a provider ends up in the field as is. The
   * setter is public and static, so a single field can be set without building this injector.
   * Because it assigns the field directly from another class, HrConnectFragment has to keep the
   * field non-private.
   */
  public static void injectHwSensorManager(HrConnectFragment instance,
      HwSensorManager hwSensorManager) {
    instance.hwSensorManager = hwSensorManager;
  }

  public static void injectDeviceManagerWrapper(HrConnectFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectPermissionsManager(HrConnectFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectDispatcherProvider(HrConnectFragment instance,
      DispatcherProvider dispatcherProvider) {
    // This field keeps the name dispatcherProvider even though it holds a DispatcherProvider value
    // and not a Provider.
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectDeviceDataEmitter(HrConnectFragment instance,
      DeviceDataEmitter deviceDataEmitter) {
    instance.deviceDataEmitter = deviceDataEmitter;
  }

  public static void injectSensorDataEmitter(HrConnectFragment instance,
      SensorDataEmitter sensorDataEmitter) {
    instance.sensorDataEmitter = sensorDataEmitter;
  }

  /**
   * This is the last setter called by injectMembers. Like the others, it overwrites any value
   * already in the field.
   */
  public static void injectHrDeviceStateStorage(HrConnectFragment instance,
      HrDeviceStateStorage hrDeviceStateStorage) {
    instance.hrDeviceStateStorage = hrDeviceStateStorage;
  }
}
