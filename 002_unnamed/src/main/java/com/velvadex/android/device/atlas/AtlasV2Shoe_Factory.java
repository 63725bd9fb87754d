/*
 * Builds fully wired AtlasV2Shoe objects for Dagger. The object is created with its no-argument
 * constructor, and then each dependency is written into a field. Twenty-one providers are held,
 * one for each field, and get() asks every one of them for a value each time it runs. The fields
 * are filled in three groups, one per injector class: DeviceWrapper_MembersInjector first, then
 * AtlasShoe_MembersInjector, and last the single AtlasV2Shoe_MembersInjector field. Two pairs of
 * providers have the same type (Context and DeviceDataEmitter), so their fields are kept apart by
 * name and by position.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;

import com.velvadex.android.activity.core.ExternalActivityLaunchManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.atlas.firmware.AtlasFirmwareUpdateManager;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.data.DeviceWrapper_MembersInjector;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import com.ua.zenvenix.gear.GearManager;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * As a Factory, it can be asked many times. Whether two calls give shared dependencies or new ones
 * depends only on how each provider is scoped.
 */
public final class AtlasV2Shoe_Factory implements Factory<AtlasV2Shoe> {
  /**
   * Feeds the appContext field that DeviceWrapper_MembersInjector sets, not the one
   * AtlasShoe_MembersInjector sets.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Feeds the DeviceWrapper-level deviceDataEmitter. deviceDataEmitterProvider2 feeds the
   * AtlasShoe-level one.
   */
  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  /**
   * A second Context provider, used only for AtlasShoe_MembersInjector.injectAppContext. Because
   * it is a separate provider, each of the two injection targets can be bound on its own.
   */
  private final Provider<Context> appContextProvider2;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<GearManager> gearManagerProvider;

  private final Provider<DataSourceManager> dataSourceManagerProvider;

  private final Provider<ExternalActivityLaunchManager> externalActivityLaunchManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<DeviceSyncNotificationManager> notificationManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * A second DeviceDataEmitter provider, passed to
   * AtlasShoe_MembersInjector.injectDeviceDataEmitter. The first one goes to the DeviceWrapper
   * injector.
   */
  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider2;

  private final Provider<AtlasDataEmitter> atlasDataEmitterProvider;

  private final Provider<SensorDataEmitter> sensorDataEmitterProvider;

  /**
   * The only provider whose value goes through AtlasV2Shoe_MembersInjector. Every other provider
   * targets fields set through the DeviceWrapper or AtlasShoe injectors.
   */
  private final Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider;

  /**
   * Private, so instances come only from create(). No argument is checked here, so a null provider
   * shows up only later, as a NullPointerException inside get().
   */
  private AtlasV2Shoe_Factory(Provider<Context> appContextProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider, Provider<Context> appContextProvider2,
      Provider<AnalyticsManager> analyticsProvider, Provider<UserManager2> userManagerProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<ExternalActivityLaunchManager> externalActivityLaunchManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<DeviceSyncNotificationManager> notificationManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider2,
      Provider<AtlasDataEmitter> atlasDataEmitterProvider,
      Provider<SensorDataEmitter> sensorDataEmitterProvider,
      Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider) {
    // Only the providers are stored. No dependency is resolved until get() is called.
    this.appContextProvider = appContextProvider;
    this.deviceDataEmitterProvider = deviceDataEmitterProvider;
    this.appContextProvider2 = appContextProvider2;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.atlasShoeManagerProvider = atlasShoeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.dataSourceManagerProvider = dataSourceManagerProvider;
    this.externalActivityLaunchManagerProvider = externalActivityLaunchManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.deviceDataEmitterProvider2 = deviceDataEmitterProvider2;
    this.atlasDataEmitterProvider = atlasDataEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
    this.atlasFirmwareUpdateManagerProvider = atlasFirmwareUpdateManagerProvider;
  }

  /**
   * Each call builds a new AtlasV2Shoe and calls get() on all 21 providers, so any provider that
   * is not scoped hands out a new dependency every time.
   */
  @Override
  public AtlasV2Shoe get() {
    // Created bare through newInstance(). None of the fields set below are filled yet at this
    // point.
    AtlasV2Shoe instance = newInstance();
    // The DeviceWrapper_MembersInjector fields are written first, then the
    // AtlasShoe_MembersInjector ones. Each call is a plain assignment that uses the value its
    // provider returns at that moment.
    DeviceWrapper_MembersInjector.injectAppContext(instance, appContextProvider.get());
    DeviceWrapper_MembersInjector.injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    // appContextProvider2 is used here, not appContextProvider. Swapping the two would give each
    // context field the other's binding.
    AtlasShoe_MembersInjector.injectAppContext(instance, appContextProvider2.get());
    AtlasShoe_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    AtlasShoe_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    AtlasShoe_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    AtlasShoe_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    AtlasShoe_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    AtlasShoe_MembersInjector.injectAtlasShoeManager(instance, atlasShoeManagerProvider.get());
    AtlasShoe_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    AtlasShoe_MembersInjector.injectGearManager(instance, gearManagerProvider.get());
    AtlasShoe_MembersInjector.injectDataSourceManager(instance, dataSourceManagerProvider.get());
    AtlasShoe_MembersInjector.injectExternalActivityLaunchManager(instance, externalActivityLaunchManagerProvider.get());
    AtlasShoe_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    AtlasShoe_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    AtlasShoe_MembersInjector.injectSupportManager(instance, supportManagerProvider.get());
    AtlasShoe_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    // deviceDataEmitterProvider2 is used here, which matches the second DeviceDataEmitter
    // parameter of create().
    AtlasShoe_MembersInjector.injectDeviceDataEmitter(instance, deviceDataEmitterProvider2.get());
    AtlasShoe_MembersInjector.injectAtlasDataEmitter(instance, atlasDataEmitterProvider.get());
    AtlasShoe_MembersInjector.injectSensorDataEmitter(instance, sensorDataEmitterProvider.get());
    // This is the same static helper that AtlasV2Shoe_MembersInjector.injectMembers uses, so both
    // paths set the firmware manager the same way.
    AtlasV2Shoe_MembersInjector.injectAtlasFirmwareUpdateManager(instance, atlasFirmwareUpdateManagerProvider.get());
    // The instance is returned only after all 21 assignments are done. A provider that throws
    // stops construction, and the partly filled object is never handed out.
    return instance;
  }

  /**
   * The parameters are positional, and two type pairs repeat (Context and DeviceDataEmitter).
   * Passing arguments in the wrong order still compiles but crosses the bindings.
   */
  public static AtlasV2Shoe_Factory create(Provider<Context> appContextProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider, Provider<Context> appContextProvider2,
      Provider<AnalyticsManager> analyticsProvider, Provider<UserManager2> userManagerProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<AtlasShoeManagerImpl> atlasShoeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<GearManager> gearManagerProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<ExternalActivityLaunchManager> externalActivityLaunchManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<DeviceSyncNotificationManager> notificationManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceDataEmitter> deviceDataEmitterProvider2,
      Provider<AtlasDataEmitter> atlasDataEmitterProvider,
      Provider<SensorDataEmitter> sensorDataEmitterProvider,
      Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider) {
    // Arguments are forwarded in the same order as the constructor parameters, one to one.
    return new AtlasV2Shoe_Factory(appContextProvider, deviceDataEmitterProvider, appContextProvider2, analyticsProvider, userManagerProvider, syncDataEmitterProvider, selectedGearManagerProvider, recordTimerProvider, atlasShoeManagerProvider, activityTypeManagerHelperProvider, gearManagerProvider, dataSourceManagerProvider, externalActivityLaunchManagerProvider, pendingWorkoutManagerProvider, notificationManagerProvider, supportManagerProvider, dispatcherProvider, deviceDataEmitterProvider2, atlasDataEmitterProvider, sensorDataEmitterProvider, atlasFirmwareUpdateManagerProvider);
  }

  /**
   * Returns an AtlasV2Shoe without any injection. A caller using this directly must fill the
   * fields itself, for example with AtlasV2Shoe_MembersInjector.
   */
  public static AtlasV2Shoe newInstance() {
    return new AtlasV2Shoe();
  }
}
