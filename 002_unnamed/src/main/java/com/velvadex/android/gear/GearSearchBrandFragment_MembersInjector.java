/*
 * Dagger members injector that fills the @Inject fields of GearSearchBrandFragment. It keeps one
 * Provider per dependency, thirteen in all, passed in through create or the constructor in one
 * fixed order. Creating it injects nothing; fields are written only when injectMembers runs on a
 * given fragment. injectMembers asks each provider for a value and writes it: first the six fields
 * declared on BaseFragment, through BaseFragment_MembersInjector, then this fragment's own seven
 * fields through the static inject methods.
 */
package com.velvadex.android.gear;

import com.velvadex.android.activity.device.atlas.AtlasFirmwareIntegrationCallback;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback;
import com.ua.zenvenix.gear.GearManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GearSearchBrandFragment_MembersInjector implements MembersInjector<GearSearchBrandFragment> {
  /**
   * The first six providers serve fields inherited from BaseFragment, and the other seven serve
   * fields declared in GearSearchBrandFragment.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<GearManager> gearManagerProvider;

  private final Provider<UaExceptionHandler> uaExceptionHandlerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider;

  private final Provider<AtlasFirmwareIntegrationCallback> atlasFirmwareIntegrationCallbackProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers.
   */
  public GearSearchBrandFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<GearManager> gearManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider,
      Provider<AtlasFirmwareIntegrationCallback> atlasFirmwareIntegrationCallbackProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.atlasOobeGearCallbackProvider = atlasOobeGearCallbackProvider;
    this.atlasFirmwareIntegrationCallbackProvider = atlasFirmwareIntegrationCallbackProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  /**
   * Static factory that takes the providers in the constructor's order and passes them straight
   * through, so adding a dependency means changing both parameter lists in step.
   */
  public static MembersInjector<GearSearchBrandFragment> create(
      Provider<BaseApplication> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<GearManager> gearManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AtlasOobeGearCallback> atlasOobeGearCallbackProvider,
      Provider<AtlasFirmwareIntegrationCallback> atlasFirmwareIntegrationCallbackProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    return new GearSearchBrandFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, gearManagerProvider, uaExceptionHandlerProvider, deviceManagerWrapperProvider, atlasOobeGearCallbackProvider, atlasFirmwareIntegrationCallbackProvider, supportManagerProvider, rolloutManagerProvider);
  }

  /**
   * Each call gets a value from every provider. Whether these are new objects or shared ones
   * depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(GearSearchBrandFragment instance) {
    // Base-class fields are written first, so inherited state is in place before this fragment's
    // own fields are set.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // Each own-field write touches a separate field, so these seven lines do not depend on one
    // another's order.
    injectGearManager(instance, gearManagerProvider.get());
    injectUaExceptionHandler(instance, uaExceptionHandlerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectAtlasOobeGearCallback(instance, atlasOobeGearCallbackProvider.get());
    injectAtlasFirmwareIntegrationCallback(instance, atlasFirmwareIntegrationCallbackProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
  }

  /**
   * Assigns the field directly. This works because the fragment's injected fields have no access
   * modifier and this class is in the same package, so making such a field private would break the
   * assignment. The annotation names the field the method fills.
   */
  @InjectedFieldSignature("com.velvadex.android.gear.GearSearchBrandFragment.gearManager")
  public static void injectGearManager(GearSearchBrandFragment instance, GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  /**
   * A plain assignment with no null check: whatever the provider returned is stored as is.
   */
  @InjectedFieldSignature("com.velvadex.android.gear.GearSearchBrandFragment.atlasFirmwareIntegrationCallback")
  public static void injectAtlasFirmwareIntegrationCallback(GearSearchBrandFragment instance,
      AtlasFirmwareIntegrationCallback atlasFirmwareIntegrationCallback) {
    instance.atlasFirmwareIntegrationCallback = atlasFirmwareIntegrationCallback;
  }

  @InjectedFieldSignature("com.velvadex.android.gear.GearSearchBrandFragment.atlasOobeGearCallback")
  public static void injectAtlasOobeGearCallback(GearSearchBrandFragment instance,
      AtlasOobeGearCallback atlasOobeGearCallback) {
    instance.atlasOobeGearCallback = atlasOobeGearCallback;
  }

  /**
   * This handler is what the fragment's loader calls when a brand fetch throws.
   */
  @InjectedFieldSignature("com.velvadex.android.gear.GearSearchBrandFragment.uaExceptionHandler")
  public static void injectUaExceptionHandler(GearSearchBrandFragment instance,
      UaExceptionHandler uaExceptionHandler) {
    instance.uaExceptionHandler = uaExceptionHandler;
  }

  @InjectedFieldSignature("com.velvadex.android.gear.GearSearchBrandFragment.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(GearSearchBrandFragment instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * supportManager is the object the fragment uses to open the support screen after the upsell
   * result.
   */
  @InjectedFieldSignature("com.velvadex.android.gear.GearSearchBrandFragment.supportManager")
  public static void injectSupportManager(GearSearchBrandFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  /**
   * Static like the others, so one field can be set without an injector instance.
   */
  @InjectedFieldSignature("com.velvadex.android.gear.GearSearchBrandFragment.rolloutManager")
  public static void injectRolloutManager(GearSearchBrandFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
