/*
 * Fills the dependency fields of a SensorConnectFragment from thirteen providers held since
 * construction. Each injectMembers call asks every provider for a value with get() at that moment.
 * The first six values go through BaseFragment_MembersInjector's static setters into the fields
 * the fragment inherits. The remaining seven go through this class's own static setters into
 * fields declared on SensorConnectFragment. Base-class fields are therefore always set before the
 * subclass fields. Each static setter can also be called alone to set a single field.
 */
package com.velvadex.android.activity;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.sensor.HwSensorManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensorConnectFragment_MembersInjector implements MembersInjector<SensorConnectFragment> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<HwSensorManager> hwSensorManagerProvider;

  // Second EventBus provider, kept apart from eventBusProvider because it feeds a different field:
  // the fragment's own eventBus rather than the one set through BaseFragment_MembersInjector.
  private final Provider<EventBus> eventBusProvider2;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<SystemFeatures> systemFeaturesProvider;

  private final Provider<HwSensorController> hwSensorControllerProvider;

  // Arguments are matched by position, and the two Provider<EventBus> parameters share a type.
  // Swapping them still compiles but routes each bus to the other field.
  public SensorConnectFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<HwSensorManager> hwSensorManagerProvider, Provider<EventBus> eventBusProvider2,
      Provider<UserManager> userManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<HwSensorController> hwSensorControllerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.hwSensorManagerProvider = hwSensorManagerProvider;
    this.eventBusProvider2 = eventBusProvider2;
    this.userManagerProvider = userManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.hwSensorControllerProvider = hwSensorControllerProvider;
  }

  // Static entry point that only forwards to the constructor, so it takes the thirteen providers
  // in the same positional order.
  public static MembersInjector<SensorConnectFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<HwSensorManager> hwSensorManagerProvider, Provider<EventBus> eventBusProvider2,
      Provider<UserManager> userManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<HwSensorController> hwSensorControllerProvider) {
    return new SensorConnectFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, hwSensorManagerProvider, eventBusProvider2, userManagerProvider, permissionsManagerProvider, deviceManagerWrapperProvider, systemFeaturesProvider, hwSensorControllerProvider);
  }

  // Values are fetched here, on every call, not in the constructor, so each provider's own scoping
  // decides whether a fragment gets a shared or a fresh object. Setters run in a fixed order, with
  // base fields first. If one get() throws, the fields before it stay set and the ones after it
  // stay untouched.
  @Override
  public void injectMembers(SensorConnectFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    injectHwSensorManager(instance, hwSensorManagerProvider.get());
    injectEventBus(instance, eventBusProvider2.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectSystemFeatures(instance, systemFeaturesProvider.get());
    injectHwSensorController(instance, hwSensorControllerProvider.get());
  }

  // Writes the field directly with no null check, so a null from the provider is stored as is. The
  // field must stay visible to this package for the assignment to compile. The annotation names
  // the exact field this setter targets.
  @InjectedFieldSignature("com.velvadex.android.activity.SensorConnectFragment.hwSensorManager")
  public static void injectHwSensorManager(SensorConnectFragment instance,
      HwSensorManager hwSensorManager) {
    instance.hwSensorManager = hwSensorManager;
  }

  // Sets the eventBus field declared on SensorConnectFragment. This is a separate assignment from
  // BaseFragment_MembersInjector.injectEventBus, which received eventBusProvider's value earlier
  // in injectMembers.
  @InjectedFieldSignature("com.velvadex.android.activity.SensorConnectFragment.eventBus")
  public static void injectEventBus(SensorConnectFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  // Same direct-assignment pattern as the setters above: the value is stored unchanged, null
  // included.
  @InjectedFieldSignature("com.velvadex.android.activity.SensorConnectFragment.userManager")
  public static void injectUserManager(SensorConnectFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.SensorConnectFragment.permissionsManager")
  public static void injectPermissionsManager(SensorConnectFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.SensorConnectFragment.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(SensorConnectFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.SensorConnectFragment.systemFeatures")
  public static void injectSystemFeatures(SensorConnectFragment instance,
      SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.SensorConnectFragment.hwSensorController")
  public static void injectHwSensorController(SensorConnectFragment instance,
      HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }
}
