/*
 * Gives the shoe subclasses one static setter per dependency, each storing its argument in the
 * matching AtlasDeviceWrapper field of an AtlasShoe. The setters keep no state and each writes a
 * distinct field, so they can run in any order; calling one twice keeps the last value, and a null
 * argument is stored as given, with no check. A field stays at its default until its setter runs.
 */
package com.velvadex.android.device.atlas;

import android.content.Context;

import com.velvadex.android.activity.core.ExternalActivityLaunchManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.device.managers.DeviceSyncNotificationManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import com.ua.zenvenix.actigraphy.datasource.DataSourceManager;
import unnamed.DeviceDataEmitter;
import unnamed.DispatcherProvider;
import com.ua.zenvenix.gear.GearManager;
import unnamed.UserManager2;

/**
 * The AtlasShoe level's field setters, called by the shoe subclasses' factories and members
 * injectors (AtlasV2Shoe_Factory, AtlasV2Shoe_MembersInjector, AtlasV1Shoe's). They write the
 * shoe's own fields declared on AtlasDeviceWrapper, not DeviceWrapper's fields of the same names.
 */
public final class AtlasShoe_MembersInjector {
  /**
   * Private and empty, so the class is never instantiated and serves only as a holder of static
   * setters.
   */
  private AtlasShoe_MembersInjector() {
  }

  /**
   * Java resolves a field access by the static type, so the cast binds the write to
   * AtlasDeviceWrapper's field; AtlasShoe declares no fields, so without the cast the lookup would
   * reach the same field today, but the cast keeps it there even if a same-named field is added to
   * AtlasShoe.
   */
  public static void injectAppContext(AtlasShoe instance, Context appContext) {
    ((AtlasDeviceWrapper) instance).appContext = appContext;
  }

  public static void injectAnalytics(AtlasShoe instance, AnalyticsManager analytics) {
    ((AtlasDeviceWrapper) instance).analytics = analytics;
  }

  public static void injectUserManager(AtlasShoe instance, UserManager2 userManager) {
    ((AtlasDeviceWrapper) instance).userManager = userManager;
  }

  public static void injectSyncDataEmitter(AtlasShoe instance, SyncDataEmitter syncDataEmitter) {
    ((AtlasDeviceWrapper) instance).syncDataEmitter = syncDataEmitter;
  }

  /**
   * MyCreateOrUpdateUserGearTask asks this manager for the user's gear by the shoe's serial
   * number, so it must be set before a gear update runs.
   */
  public static void injectSelectedGearManager(AtlasShoe instance, SelectedGearManager selectedGearManager) {
    ((AtlasDeviceWrapper) instance).selectedGearManager = selectedGearManager;
  }

  public static void injectRecordTimer(AtlasShoe instance, RecordTimer recordTimer) {
    ((AtlasDeviceWrapper) instance).recordTimer = recordTimer;
  }

  /**
   * Receives the shoe's data from MyCreateOrUpdateUserGearTask after the gear cache has been
   * updated.
   */
  public static void injectAtlasShoeManager(AtlasShoe instance, AtlasShoeManagerImpl atlasShoeManager) {
    ((AtlasDeviceWrapper) instance).atlasShoeManager = atlasShoeManager;
  }

  public static void injectActivityTypeManagerHelper(AtlasShoe instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    ((AtlasDeviceWrapper) instance).activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectGearManager(AtlasShoe instance, GearManager gearManager) {
    ((AtlasDeviceWrapper) instance).gearManager = gearManager;
  }

  public static void injectDataSourceManager(AtlasShoe instance, DataSourceManager dataSourceManager) {
    ((AtlasDeviceWrapper) instance).dataSourceManager = dataSourceManager;
  }

  public static void injectExternalActivityLaunchManager(AtlasShoe instance, ExternalActivityLaunchManager externalActivityLaunchManager) {
    ((AtlasDeviceWrapper) instance).externalActivityLaunchManager = externalActivityLaunchManager;
  }

  public static void injectPendingWorkoutManager(AtlasShoe instance, PendingWorkoutManager pendingWorkoutManager) {
    ((AtlasDeviceWrapper) instance).pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectNotificationManager(AtlasShoe instance, DeviceSyncNotificationManager notificationManager) {
    ((AtlasDeviceWrapper) instance).notificationManager = notificationManager;
  }

  public static void injectSupportManager(AtlasShoe instance, SupportManager supportManager) {
    ((AtlasDeviceWrapper) instance).supportManager = supportManager;
  }

  public static void injectDispatcherProvider(AtlasShoe instance, DispatcherProvider dispatcherProvider) {
    ((AtlasDeviceWrapper) instance).dispatcherProvider = dispatcherProvider;
  }

  /**
   * MyDeviceConnectionCallback emits a SensorReading through this emitter for each status change
   * it handles.
   */
  public static void injectDeviceDataEmitter(AtlasShoe instance, DeviceDataEmitter deviceDataEmitter) {
    ((AtlasDeviceWrapper) instance).deviceDataEmitter = deviceDataEmitter;
  }

  /**
   * Carries the lifetime stats, today's steps and firmware reads that the shoe's callbacks
   * publish.
   */
  public static void injectAtlasDataEmitter(AtlasShoe instance, AtlasDataEmitter atlasDataEmitter) {
    ((AtlasDeviceWrapper) instance).atlasDataEmitter = atlasDataEmitter;
  }

  public static void injectSensorDataEmitter(AtlasShoe instance, SensorDataEmitter sensorDataEmitter) {
    ((AtlasDeviceWrapper) instance).sensorDataEmitter = sensorDataEmitter;
  }
}
