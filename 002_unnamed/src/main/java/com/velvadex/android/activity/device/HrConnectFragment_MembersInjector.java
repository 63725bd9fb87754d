/*
 * Fills the injectable fields of an HrConnectFragment from twelve providers held by this class. A
 * caller builds it through create or the constructor, passing one provider per dependency, and
 * then calls injectMembers on each fragment. That call reads every provider once and hands each
 * value to a static setter. The first six values go through BaseFragment_MembersInjector to fields
 * on the fragment's base class. The last six go through this class's own setters, which assign the
 * fragment's fields directly.
 */
package com.velvadex.android.activity.device;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.sensor.HwSensorManager;
import com.velvadex.core.coroutines.DispatcherProvider;
import com.velvadex.core.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.uacf.studio.data.DeviceDataEmitter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HrConnectFragment_MembersInjector implements MembersInjector<HrConnectFragment> {
  // The constructor stores each provider as given and nothing here checks it for null. A null
  // provider therefore only fails with a NullPointerException when injectMembers calls get() on
  // it.
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<HwSensorManager> hwSensorManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  // Parameter order must match create and the field list. Provider generics are invariant, so
  // passing a provider of the wrong type to a slot fails to compile instead of wiring the wrong
  // dependency.
  public HrConnectFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider, Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HwSensorManager> hwSensorManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hwSensorManagerProvider = hwSensorManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
  }

  // Static entry point with the same argument order as the constructor. It builds a new injector
  // on every call and never reuses one.
  public static MembersInjector<HrConnectFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider, Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HwSensorManager> hwSensorManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider) {
    return new HrConnectFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, viewModelFactoryProvider, hwSensorManagerProvider, deviceManagerWrapperProvider, permissionsManagerProvider, dispatcherProvider, deviceDataEmitterProvider);
  }

  // Calls get() on each of the twelve providers once per fragment passed in. Whether two fragments
  // share an instance depends entirely on what each provider returns. Nothing is read from the
  // fragment, so calling this twice simply overwrites every field with fresh provider results.
  @Override
  public void injectMembers(HrConnectFragment instance) {
    // Base-class fields are filled first through BaseFragment_MembersInjector, in the same order
    // as the provider fields are declared.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // From here on, only fields declared on HrConnectFragment itself are set, through the static
    // setters below.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHwSensorManager(instance, hwSensorManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
  }

  // Each setter assigns the one field named in its @InjectedFieldSignature. Because it writes the
  // field directly, that field must stay visible to this package. Renaming it, or making it
  // private, in HrConnectFragment breaks this setter.
  @InjectedFieldSignature("com.velvadex.android.activity.device.HrConnectFragment.viewModelFactory")
  public static void injectViewModelFactory(HrConnectFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Being static, these setters can also be called on their own to put a specific instance into a
  // fragment without building an injector.
  @InjectedFieldSignature("com.velvadex.android.activity.device.HrConnectFragment.hwSensorManager")
  public static void injectHwSensorManager(HrConnectFragment instance,
      HwSensorManager hwSensorManager) {
    instance.hwSensorManager = hwSensorManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.HrConnectFragment.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(HrConnectFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.HrConnectFragment.permissionsManager")
  public static void injectPermissionsManager(HrConnectFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.HrConnectFragment.dispatcherProvider")
  public static void injectDispatcherProvider(HrConnectFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // Last field to be set. Like the others, it overwrites any value already present.
  @InjectedFieldSignature("com.velvadex.android.activity.device.HrConnectFragment.deviceDataEmitter")
  public static void injectDeviceDataEmitter(HrConnectFragment instance,
      DeviceDataEmitter deviceDataEmitter) {
    instance.deviceDataEmitter = deviceDataEmitter;
  }
}
