/*
 * Builds a fully wired ApplicationLifecycle. create() stores fifteen providers, and each get()
 * call makes a new bare instance with newInstance(). get() then asks every provider once and
 * passes each cast value to the matching static setter in ApplicationLifecycle_MembersInjector.
 * The factory keeps no instance of its own, so two get() calls return two distinct objects;
 * whether they share dependencies depends only on how each provider is bound. The fields are set
 * after the no-argument constructor returns, so that constructor cannot use any of them.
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

import unnamed.ConnectionState;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The raw Provider fields need unchecked casts at each get() call, which is why these warnings
 * are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationLifecycle_Factory implements Factory {
  // Each provider field is read only inside get(), once per call. The fields follow the same order
  // as the constructor and create() parameters.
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

  // Private so that instances come only through create(). The parameter order must match create()
  // and the field list exactly. Every parameter is a Provider, so a swapped pair would still
  // compile and fail only at the cast in get().
  private ApplicationLifecycle_Factory(Provider applicationContextProvider,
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
    // The providers are stored without null checks. A null provider is only noticed as a
    // NullPointerException the first time get() calls it.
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

  @Override
  public ApplicationLifecycle get() {
    // The object is built before any dependency is fetched, so every field starts at null here.
    ApplicationLifecycle instance = newInstance();
    // Provider is raw, so the cast is the only type check. A provider bound to the wrong type
    // fails here with a ClassCastException, not at compile time.
    ApplicationLifecycle_MembersInjector.injectApplicationContext(instance, (BaseApplication) applicationContextProvider.get());
    ApplicationLifecycle_MembersInjector.injectAtlasRolloutManagerImpl(instance, (AtlasRolloutManagerImpl) atlasRolloutManagerImplProvider.get());
    ApplicationLifecycle_MembersInjector.injectSyncScheduler(instance, (MmfSyncScheduler) syncSchedulerProvider.get());
    ApplicationLifecycle_MembersInjector.injectAppStartUpProcess(instance, (AppStartUpProcess) appStartUpProcessProvider.get());
    ApplicationLifecycle_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    ApplicationLifecycle_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    ApplicationLifecycle_MembersInjector.injectGoogleBillingHelper(instance, (GoogleBillingHelper) googleBillingHelperProvider.get());
    ApplicationLifecycle_MembersInjector.injectRecordManager(instance, (RecordManager) recordManagerProvider.get());
    ApplicationLifecycle_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    // The value stored here is a DispatcherProvider object, not a javax.inject.Provider, even
    // though the factory field has the same name.
    ApplicationLifecycle_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    ApplicationLifecycle_MembersInjector.injectShoeOobeGearCallback(instance, (ShoeOobeGearCreationCallback) shoeOobeGearCallbackProvider.get());
    ApplicationLifecycle_MembersInjector.injectAtlasFirmwareIntegrationCallback(instance, (ShoeFirmwareIntegrationCallback) atlasFirmwareIntegrationCallbackProvider.get());
    // connectionStateProvider yields a ConnectionState value, and that value, not a Provider, goes
    // into the instance field of the same name.
    ApplicationLifecycle_MembersInjector.injectConnectionStateProvider(instance, (ConnectionState) connectionStateProvider.get());
    ApplicationLifecycle_MembersInjector.injectAtlasShoeHomeLoader(instance, (AtlasShoeHomeLoaderImpl) atlasShoeHomeLoaderProvider.get());
    ApplicationLifecycle_MembersInjector.injectCoreAppDataEmitter(instance, (CoreAppDataEmitter) coreAppDataEmitterProvider.get());
    // The instance is not cached, so callers that need a single ApplicationLifecycle must rely on
    // scoping outside this class.
    return instance;
  }

  // Each call wraps the given providers in a new factory. It does not call any provider and builds
  // nothing yet.
  public static ApplicationLifecycle_Factory create(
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
    return new ApplicationLifecycle_Factory(applicationContextProvider, atlasRolloutManagerImplProvider, syncSchedulerProvider, appStartUpProcessProvider, analyticsProvider, rolloutManagerProvider, googleBillingHelperProvider, recordManagerProvider, deviceManagerWrapperProvider, dispatcherProvider, shoeOobeGearCallbackProvider, atlasFirmwareIntegrationCallbackProvider, connectionStateProvider, atlasShoeHomeLoaderProvider, coreAppDataEmitterProvider);
  }

  // Public and static so that callers can get an ApplicationLifecycle with no dependencies set. It
  // stays that way until the injector setters or injectMembers run on it.
  public static ApplicationLifecycle newInstance() {
    return new ApplicationLifecycle();
  }
}
