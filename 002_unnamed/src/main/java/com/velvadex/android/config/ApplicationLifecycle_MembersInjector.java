/*
 * Fills the fifteen dependency fields of an ApplicationLifecycle that already exists. An injector
 * made by create() holds one provider per field. injectMembers asks each provider once and hands
 * the cast value to a static setter. ApplicationLifecycle_Factory.get() calls these same static
 * setters directly, without an injector instance, which is why they are public and static. Each
 * setter writes straight into a field of ApplicationLifecycle, so those fields must be reachable
 * from this package. Calling injectMembers again on the same object asks every provider again and
 * overwrites all fifteen fields.
 */
package com.velvadex.android.config;

import com.velvadex.android.activity.device.atlas.ShoeFirmwareIntegrationCallback;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasRolloutManagerImpl;
import com.velvadex.android.device.atlas.ShoeOobeGearCreationCallback;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeHomeLoaderImpl;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.record.RecordManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sync.engine.MmfSyncScheduler;

import dagger.MembersInjector;

import unnamed.ConnectionState;
import unnamed.DispatcherProvider;
import javax.inject.Provider;

/**
 * The rawtypes and unchecked suppressions cover the casts from raw Provider results to the field
 * types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationLifecycle_MembersInjector implements MembersInjector<ApplicationLifecycle> {
  // The provider fields are read only in injectMembers. Their order matches the constructor,
  // create() and the order in which injectMembers calls the setters.
  private final Provider applicationContextProvider;

  private final Provider atlasRolloutManagerImplProvider;

  private final Provider syncSchedulerProvider;

  private final Provider appStartUpProcessProvider;

  private final Provider analyticsProvider;

  private final Provider rolloutManagerProvider;

  private final Provider googleBillingHelperProvider;

  private final Provider recordManagerProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider dispatcherProvider;

  private final Provider shoeOobeGearCallbackProvider;

  private final Provider atlasFirmwareIntegrationCallbackProvider;

  private final Provider connectionStateProvider;

  private final Provider atlasShoeHomeLoaderProvider;

  private final Provider coreAppDataEmitterProvider;

  // The parameter order matches ApplicationLifecycle_Factory.create(), so a graph can pass the
  // same fifteen providers to both. The constructor is private, so create() is the only way in.
  private ApplicationLifecycle_MembersInjector(Provider applicationContextProvider,
      Provider atlasRolloutManagerImplProvider,
      Provider syncSchedulerProvider,
      Provider appStartUpProcessProvider, Provider analyticsProvider,
      Provider rolloutManagerProvider,
      Provider googleBillingHelperProvider,
      Provider recordManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider dispatcherProvider,
      Provider shoeOobeGearCallbackProvider,
      Provider atlasFirmwareIntegrationCallbackProvider,
      Provider connectionStateProvider,
      Provider atlasShoeHomeLoaderProvider,
      Provider coreAppDataEmitterProvider) {
    // The providers are stored as given, with no null check. A null provider only fails when
    // injectMembers calls get() on it.
    this.applicationContextProvider = applicationContextProvider;
    this.atlasRolloutManagerImplProvider = atlasRolloutManagerImplProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.appStartUpProcessProvider = appStartUpProcessProvider;
    this.analyticsProvider = analyticsProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.googleBillingHelperProvider = googleBillingHelperProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.shoeOobeGearCallbackProvider = shoeOobeGearCallbackProvider;
    this.atlasFirmwareIntegrationCallbackProvider = atlasFirmwareIntegrationCallbackProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.atlasShoeHomeLoaderProvider = atlasShoeHomeLoaderProvider;
    this.coreAppDataEmitterProvider = coreAppDataEmitterProvider;
  }

  // The return type is the MembersInjector interface, so callers see only injectMembers. The
  // static setters stay reachable through the class name.
  public static MembersInjector<ApplicationLifecycle> create(
      Provider applicationContextProvider,
      Provider atlasRolloutManagerImplProvider,
      Provider syncSchedulerProvider,
      Provider appStartUpProcessProvider, Provider analyticsProvider,
      Provider rolloutManagerProvider,
      Provider googleBillingHelperProvider,
      Provider recordManagerProvider,
      Provider deviceManagerWrapperProvider,
      Provider dispatcherProvider,
      Provider shoeOobeGearCallbackProvider,
      Provider atlasFirmwareIntegrationCallbackProvider,
      Provider connectionStateProvider,
      Provider atlasShoeHomeLoaderProvider,
      Provider coreAppDataEmitterProvider) {
    return new ApplicationLifecycle_MembersInjector(applicationContextProvider, atlasRolloutManagerImplProvider, syncSchedulerProvider, appStartUpProcessProvider, analyticsProvider, rolloutManagerProvider, googleBillingHelperProvider, recordManagerProvider, deviceManagerWrapperProvider, dispatcherProvider, shoeOobeGearCallbackProvider, atlasFirmwareIntegrationCallbackProvider, connectionStateProvider, atlasShoeHomeLoaderProvider, coreAppDataEmitterProvider);
  }

  @Override
  public void injectMembers(ApplicationLifecycle instance) {
    // With a raw Provider, this cast is the only type check. A wrongly bound provider fails here
    // with a ClassCastException.
    injectApplicationContext(instance, (BaseApplication) applicationContextProvider.get());
    injectAtlasRolloutManagerImpl(instance, (AtlasRolloutManagerImpl) atlasRolloutManagerImplProvider.get());
    injectSyncScheduler(instance, (MmfSyncScheduler) syncSchedulerProvider.get());
    injectAppStartUpProcess(instance, (AppStartUpProcess) appStartUpProcessProvider.get());
    injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectGoogleBillingHelper(instance, (GoogleBillingHelper) googleBillingHelperProvider.get());
    injectRecordManager(instance, (RecordManager) recordManagerProvider.get());
    injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    // This passes a DispatcherProvider value, not the javax.inject.Provider held in this
    // injector's field of the same name.
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectShoeOobeGearCallback(instance, (ShoeOobeGearCreationCallback) shoeOobeGearCallbackProvider.get());
    injectAtlasFirmwareIntegrationCallback(instance, (ShoeFirmwareIntegrationCallback) atlasFirmwareIntegrationCallbackProvider.get());
    // The provider field yields a ConnectionState value, which goes into an instance field that is
    // also named connectionStateProvider.
    injectConnectionStateProvider(instance, (ConnectionState) connectionStateProvider.get());
    injectAtlasShoeHomeLoader(instance, (AtlasShoeHomeLoaderImpl) atlasShoeHomeLoaderProvider.get());
    // This is the last of the fifteen fields. An instance that gets this far without an exception
    // has every field set.
    injectCoreAppDataEmitter(instance, (CoreAppDataEmitter) coreAppDataEmitterProvider.get());
  }

  // Each static setter only assigns its argument to one field. There is no null check, so passing
  // null stores null. Calling a setter alone changes just that one field.
  public static void injectApplicationContext(ApplicationLifecycle instance,
      BaseApplication applicationContext) {
    // This is a direct field write, so applicationContext must not be private in
    // ApplicationLifecycle. The same holds for every field set below.
    instance.applicationContext = applicationContext;
  }

  public static void injectAtlasRolloutManagerImpl(ApplicationLifecycle instance,
      AtlasRolloutManagerImpl atlasRolloutManagerImpl) {
    // This stores the implementation type AtlasRolloutManagerImpl, not an interface, so the
    // binding must supply that exact class or a subclass.
    instance.atlasRolloutManagerImpl = atlasRolloutManagerImpl;
  }

  public static void injectSyncScheduler(ApplicationLifecycle instance,
      MmfSyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectAppStartUpProcess(ApplicationLifecycle instance,
      AppStartUpProcess appStartUpProcess) {
    instance.appStartUpProcess = appStartUpProcess;
  }

  public static void injectAnalytics(ApplicationLifecycle instance,
      AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectRolloutManager(ApplicationLifecycle instance,
      RolloutManager rolloutManager) {
    // This is separate from atlasRolloutManagerImpl above. The two rollout values come from
    // different providers and may be different objects.
    instance.rolloutManager = rolloutManager;
  }

  public static void injectGoogleBillingHelper(ApplicationLifecycle instance,
      GoogleBillingHelper googleBillingHelper) {
    instance.googleBillingHelper = googleBillingHelper;
  }

  public static void injectRecordManager(ApplicationLifecycle instance,
      RecordManager recordManager) {
    instance.recordManager = recordManager;
  }

  public static void injectDeviceManagerWrapper(ApplicationLifecycle instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectDispatcherProvider(ApplicationLifecycle instance,
      DispatcherProvider dispatcherProvider) {
    // Here dispatcherProvider is a DispatcherProvider field on ApplicationLifecycle. It is not
    // related to this injector's own Provider field with the same name.
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectShoeOobeGearCallback(ApplicationLifecycle instance,
      ShoeOobeGearCreationCallback shoeOobeGearCallback) {
    instance.shoeOobeGearCallback = shoeOobeGearCallback;
  }

  public static void injectAtlasFirmwareIntegrationCallback(ApplicationLifecycle instance,
      ShoeFirmwareIntegrationCallback atlasFirmwareIntegrationCallback) {
    instance.atlasFirmwareIntegrationCallback = atlasFirmwareIntegrationCallback;
  }

  public static void injectConnectionStateProvider(ApplicationLifecycle instance,
      ConnectionState connectionStateProvider) {
    // The field name ends in Provider, but the stored value is a ConnectionState.
    instance.connectionStateProvider = connectionStateProvider;
  }

  public static void injectAtlasShoeHomeLoader(ApplicationLifecycle instance,
      AtlasShoeHomeLoaderImpl atlasShoeHomeLoader) {
    // This stores the implementation class AtlasShoeHomeLoaderImpl, so its binding must produce
    // that type.
    instance.atlasShoeHomeLoader = atlasShoeHomeLoader;
  }

  public static void injectCoreAppDataEmitter(ApplicationLifecycle instance,
      CoreAppDataEmitter coreAppDataEmitter) {
    // This is the last field that injectMembers sets, matching the last parameter of create().
    instance.coreAppDataEmitter = coreAppDataEmitter;
  }
}
