/*
 * Fills the dependency fields of a ConnectionFragment from twenty javax.inject providers held by
 * one injector instance. Code builds the injector through create or the constructor, then calls
 * injectMembers once per fragment. injectMembers first fills the six base-class fields through
 * BaseFragment_MembersInjector, then the fragment's own fourteen fields through the static inject
 * methods declared here. Twelve of those own fields receive the object returned by Provider.get().
 * The fields for the connection adapter and the Atlas out-of-box gear callback receive the
 * Provider itself, so the fragment decides when to obtain those objects.
 */
package com.velvadex.android.activity.device;

import com.velvadex.android.activity.device.atlas.AtlasFirmwareIntegrationCallback;
import com.velvadex.android.activity.navigationdrawer.ShopNavigationHelper;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.support.SupportManager;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import com.ua.zenvenix.remoteconnection.RemoteConnectionManager;
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no per-fragment state, so one instance can inject any number of ConnectionFragment
 * objects; each call resolves the providers again.
 */
public final class ConnectionFragment_MembersInjector implements MembersInjector<ConnectionFragment> {
  /**
   * The first six providers feed fields declared on the base fragment type and are only ever
   * passed to BaseFragment_MembersInjector.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<RemoteConnectionManager> remoteConnectionManagerProvider;

  private final Provider<RemoteConnectionTypeManager> remoteConnectionTypeManagerProvider;

  private final Provider<UaExceptionHandler> exceptionHandlerProvider;

  private final Provider<HwSensorController> hwSensorControllerProvider;

  /**
   * Stored and handed over unresolved: injectMembers never calls get() on this one, so no
   * ConnectionAdapter is built during injection.
   */
  private final Provider<ConnectionAdapter> connectionAdapterProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  /**
   * Has the same type as analyticsProvider but targets a different field. analyticsProvider goes
   * to the base injector, and this one goes to ConnectionFragment's own analytics field. Whether
   * both return one shared object depends on how the bindings behind them are scoped.
   */
  private final Provider<AnalyticsManager> analyticsProvider2;

  private final Provider<SystemFeatures> systemFeaturesProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  /**
   * Like connectionAdapterProvider, this provider is passed through to the fragment as is, not
   * resolved during injection.
   */
  private final Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider;

  private final Provider<AtlasFirmwareIntegrationCallback> atlasFirmwareIntegrationCallbackProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  private final Provider<SupportManager> supportManagerProvider;

  /**
   * Parameters are positional and several share a type, analyticsProvider and analyticsProvider2
   * in particular. Swapping two same-typed arguments still compiles but sends each dependency to
   * the wrong field.
   */
  public ConnectionFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<RemoteConnectionManager> remoteConnectionManagerProvider,
      Provider<RemoteConnectionTypeManager> remoteConnectionTypeManagerProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<ConnectionAdapter> connectionAdapterProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AnalyticsManager> analyticsProvider2,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider,
      Provider<AtlasFirmwareIntegrationCallback> atlasFirmwareIntegrationCallbackProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<SupportManager> supportManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.remoteConnectionManagerProvider = remoteConnectionManagerProvider;
    this.remoteConnectionTypeManagerProvider = remoteConnectionTypeManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.hwSensorControllerProvider = hwSensorControllerProvider;
    this.connectionAdapterProvider = connectionAdapterProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.analyticsProvider2 = analyticsProvider2;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.atlasOobeGearCallbackProvider = atlasOobeGearCallbackProvider;
    this.atlasFirmwareIntegrationCallbackProvider = atlasFirmwareIntegrationCallbackProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
    this.supportManagerProvider = supportManagerProvider;
  }

  /**
   * Static factory that forwards its twenty arguments to the constructor in the same order. Any
   * new provider must be added to both parameter lists and to this call at the matching position.
   */
  public static MembersInjector<ConnectionFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<RemoteConnectionManager> remoteConnectionManagerProvider,
      Provider<RemoteConnectionTypeManager> remoteConnectionTypeManagerProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<ConnectionAdapter> connectionAdapterProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AnalyticsManager> analyticsProvider2,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider,
      Provider<AtlasFirmwareIntegrationCallback> atlasFirmwareIntegrationCallbackProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<SupportManager> supportManagerProvider) {
    return new ConnectionFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, remoteConnectionManagerProvider, remoteConnectionTypeManagerProvider, exceptionHandlerProvider, hwSensorControllerProvider, connectionAdapterProvider, deviceManagerWrapperProvider, analyticsProvider2, systemFeaturesProvider, systemSettingsProvider, atlasOobeGearCallbackProvider, atlasFirmwareIntegrationCallbackProvider, permissionsManagerProvider, shopNavigationHelperProvider, supportManagerProvider);
  }

  /**
   * Writes ConnectionFragment's own analytics field, not the base-class field that
   * BaseFragment_MembersInjector.injectAnalytics sets. The annotation string must keep naming that
   * exact field if it is renamed.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.analytics")
  public static void injectAnalytics(ConnectionFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  /**
   * Like every static setter here, it stores the argument without a null check. A null passed in
   * stays in the field until something else overwrites it.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.atlasFirmwareIntegrationCallback")
  public static void injectAtlasFirmwareIntegrationCallback(ConnectionFragment instance,
      AtlasFirmwareIntegrationCallback atlasFirmwareIntegrationCallback) {
    instance.atlasFirmwareIntegrationCallback = atlasFirmwareIntegrationCallback;
  }

  /**
   * Takes a Provider rather than an instance, so the fragment can call get() later, each time it
   * needs a callback, as often as its own code chooses.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.atlasOobeGearCallbackProvider")
  public static void injectAtlasOobeGearCallbackProvider(ConnectionFragment instance,
      Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider) {
    instance.atlasOobeGearCallbackProvider = atlasOobeGearCallbackProvider;
  }

  /**
   * Same pattern as the gear callback setter: the fragment receives the factory and decides when a
   * ConnectionAdapter is created.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.connectionAdapterProvider")
  public static void injectConnectionAdapterProvider(ConnectionFragment instance,
      Provider<ConnectionAdapter> connectionAdapterProvider) {
    instance.connectionAdapterProvider = connectionAdapterProvider;
  }

  /**
   * Direct field writes from another class only compile because the target fields are not private
   * and this class shares ConnectionFragment's package.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(ConnectionFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.exceptionHandler")
  public static void injectExceptionHandler(ConnectionFragment instance,
      UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.hwSensorController")
  public static void injectHwSensorController(ConnectionFragment instance,
      HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.permissionsManager")
  public static void injectPermissionsManager(ConnectionFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.remoteConnectionManager")
  public static void injectRemoteConnectionManager(ConnectionFragment instance,
      RemoteConnectionManager remoteConnectionManager) {
    instance.remoteConnectionManager = remoteConnectionManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.remoteConnectionTypeManager")
  public static void injectRemoteConnectionTypeManager(ConnectionFragment instance,
      RemoteConnectionTypeManager remoteConnectionTypeManager) {
    instance.remoteConnectionTypeManager = remoteConnectionTypeManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.shopNavigationHelper")
  public static void injectShopNavigationHelper(ConnectionFragment instance,
      ShopNavigationHelper shopNavigationHelper) {
    instance.shopNavigationHelper = shopNavigationHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.supportManager")
  public static void injectSupportManager(ConnectionFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.systemFeatures")
  public static void injectSystemFeatures(ConnectionFragment instance,
      SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.device.ConnectionFragment.systemSettings")
  public static void injectSystemSettings(ConnectionFragment instance,
      SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  /**
   * Runs the base-class injections before the subclass ones, so the base fields are already set
   * when the fragment's own fields are filled. Each get() is called exactly once per invocation,
   * in source order. If one throws, the exception propagates and every later field in the sequence
   * stays unset.
   */
  @Override
  public void injectMembers(ConnectionFragment instance) {
    // These six calls could equally go through the base injector's own injectMembers. Calling its
    // static setters directly reuses this class's providers instead of needing a second injector
    // instance.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // From here on, the setters target fields declared on ConnectionFragment itself.
    injectRemoteConnectionManager(instance, remoteConnectionManagerProvider.get());
    injectRemoteConnectionTypeManager(instance, remoteConnectionTypeManagerProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectHwSensorController(instance, hwSensorControllerProvider.get());
    // No get() here: the provider object itself is stored, matching the field's Provider type.
    injectConnectionAdapterProvider(instance, connectionAdapterProvider);
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    // Resolves the second AnalyticsManager provider for the subclass field. Replacing it with
    // analyticsProvider would still compile but would route both fields through the base binding.
    injectAnalytics(instance, analyticsProvider2.get());
    injectSystemFeatures(instance, systemFeaturesProvider.get());
    injectSystemSettings(instance, systemSettingsProvider.get());
    // Passed unresolved, so any failure in building an AtlasOobeGearCallback surfaces later, when
    // the fragment calls get(), not during injection.
    injectAtlasOobeGearCallbackProvider(instance, atlasOobeGearCallbackProvider);
    injectAtlasFirmwareIntegrationCallback(instance, atlasFirmwareIntegrationCallbackProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectShopNavigationHelper(instance, shopNavigationHelperProvider.get());
    // Last assignment. After it returns, all twenty fields of the fragment hold the values or
    // providers supplied to this injector, with nulls only where a provider returned null.
    injectSupportManager(instance, supportManagerProvider.get());
  }
}
