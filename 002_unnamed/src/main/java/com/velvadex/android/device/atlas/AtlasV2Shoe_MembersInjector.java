/*
 * Fills the injectable fields of an AtlasV2Shoe that was created somewhere else, for Dagger's
 * MembersInjector contract. It holds the same 21 providers as AtlasV2Shoe_Factory, and
 * injectMembers writes them in the same grouped order: DeviceWrapper_MembersInjector fields, then
 * AtlasShoe_MembersInjector fields, then the firmware manager field. The static
 * injectAtlasFirmwareUpdateManager is the single place that writes the AtlasV2Shoe-level field,
 * and the factory calls it too. This injector and the factory must be kept in step: adding a field
 * means changing the providers, create(), and the injection lists in both classes.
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

import dagger.MembersInjector;

import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import com.ua.zenvenix.gear.GearManager;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Unlike the factory, this never creates an AtlasV2Shoe. It only writes into an instance the
 * caller passes in.
 */
public final class AtlasV2Shoe_MembersInjector implements MembersInjector<AtlasV2Shoe> {
  /**
   * Used for the DeviceWrapper-level appContext. appContextProvider2 covers the AtlasShoe-level
   * one.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider;

  /**
   * A second Context provider, kept separate so that the AtlasShoe-level appContext can have its
   * own binding.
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
   * The DeviceDataEmitter for AtlasShoe_MembersInjector. deviceDataEmitterProvider covers the
   * DeviceWrapper-level field.
   */
  private final Provider<DeviceDataEmitter> deviceDataEmitterProvider2;

  private final Provider<AtlasDataEmitter> atlasDataEmitterProvider;

  private final Provider<SensorDataEmitter> sensorDataEmitterProvider;

  /**
   * The only provider used by this class's own static inject method. All the others are sent to
   * the DeviceWrapper or AtlasShoe injectors.
   */
  private final Provider<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManagerProvider;

  /**
   * Private, so create() is the only way to build one. The providers are stored without being
   * resolved.
   */
  private AtlasV2Shoe_MembersInjector(Provider<Context> appContextProvider,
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
   * Returns the MembersInjector interface type, so callers depend only on injectMembers. The
   * argument order must match the constructor, because the repeated types would still compile if
   * swapped.
   */
  public static MembersInjector<AtlasV2Shoe> create(
      Provider<Context> appContextProvider, Provider<DeviceDataEmitter> deviceDataEmitterProvider,
      Provider<Context> appContextProvider2, Provider<AnalyticsManager> analyticsProvider,
      Provider<UserManager2> userManagerProvider, Provider<SyncDataEmitter> syncDataEmitterProvider,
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
    // Forwards all 21 providers in declaration order. None of them is called until injectMembers
    // runs.
    return new AtlasV2Shoe_MembersInjector(appContextProvider, deviceDataEmitterProvider, appContextProvider2, analyticsProvider, userManagerProvider, syncDataEmitterProvider, selectedGearManagerProvider, recordTimerProvider, atlasShoeManagerProvider, activityTypeManagerHelperProvider, gearManagerProvider, dataSourceManagerProvider, externalActivityLaunchManagerProvider, pendingWorkoutManagerProvider, notificationManagerProvider, supportManagerProvider, dispatcherProvider, deviceDataEmitterProvider2, atlasDataEmitterProvider, sensorDataEmitterProvider, atlasFirmwareUpdateManagerProvider);
  }

  /**
   * Can be run more than once on the same instance. Each run calls every provider again and
   * overwrites every field with the new values.
   */
  @Override
  public void injectMembers(AtlasV2Shoe instance) {
    // The DeviceWrapper_MembersInjector fields are set before the AtlasShoe_MembersInjector ones,
    // the same order as AtlasV2Shoe_Factory.get().
    DeviceWrapper_MembersInjector.injectAppContext(instance, appContextProvider.get());
    DeviceWrapper_MembersInjector.injectDeviceDataEmitter(instance, deviceDataEmitterProvider.get());
    // appContextProvider2 is used here, so that the AtlasShoe-level context is separate from the
    // one set just above.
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
    // The second DeviceDataEmitter provider goes to the AtlasShoe-level field. The first was used
    // on the DeviceWrapper field at the top.
    AtlasShoe_MembersInjector.injectDeviceDataEmitter(instance, deviceDataEmitterProvider2.get());
    AtlasShoe_MembersInjector.injectAtlasDataEmitter(instance, atlasDataEmitterProvider.get());
    AtlasShoe_MembersInjector.injectSensorDataEmitter(instance, sensorDataEmitterProvider.get());
    // Calls this class's static helper directly, while the factory calls it through the class
    // name. Either way it is the same single assignment.
    injectAtlasFirmwareUpdateManager(instance, atlasFirmwareUpdateManagerProvider.get());
  }

  /**
   * Static, so AtlasV2Shoe_Factory can reuse it without an injector instance. It writes the field
   * directly, which needs atlasFirmwareUpdateManager to be visible from this package.
   */
  public static void injectAtlasFirmwareUpdateManager(AtlasV2Shoe instance,
      AtlasFirmwareUpdateManager atlasFirmwareUpdateManager) {
    // A plain assignment with no null check. A null argument is stored as given.
    instance.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager;
  }
}
