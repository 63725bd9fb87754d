package com.velvadex.android.map;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.SensorManager;

import com.velvadex.android.activity.livetracking.RecordLiveTrackingManager;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.dataconsumer.consumers.MapConsumer;
import com.velvadex.android.dataconsumer.consumers.PermissionDataConsumer;
import com.velvadex.android.dataconsumer.consumers.RecordConsumer;
import com.velvadex.android.map.data.MapDataEmitter;
import com.velvadex.android.map.plugin.google.GoogleMapCameraPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapHeatmapPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapLiveTrackingPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapLocationPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRecordingPlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRoutePlugin;
import com.velvadex.android.map.plugin.google.GoogleMapRouteTrimPlugin;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.studio.config.StudioDataConsumer;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Every dependency is held as a raw Provider2 and cast on retrieval, so the unchecked and rawtypes
 * warnings are expected here; a wrong provider in a given slot only fails at get() time with a
 * ClassCastException, never at construction.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapController_Factory implements Factory {
  // One provider per field of MapController that receives a value; the order of these fields
  // matches the constructor and create() parameters, and swapping two arguments of the same raw
  // type would compile and fail only when get() casts the result.
  private final Provider2 contextProvider;

  private final Provider2 resourcesProvider;

  private final Provider2 googleMapHeatmapPluginProvider;

  private final Provider2 googleMapLiveTrackingPluginProvider;

  private final Provider2 googleMapLocationPluginProvider;

  private final Provider2 googleMapRecordingPluginProvider;

  private final Provider2 googleMapRoutePluginProvider;

  private final Provider2 googleMapRouteTrimPluginProvider;

  private final Provider2 googleMapCameraPluginProvider;

  private final Provider2 workoutManagerProvider;

  private final Provider2 permissionsManagerProvider;

  private final Provider2 locationManagerProvider;

  private final Provider2 sensorManagerProvider;

  private final Provider2 recordLiveTrackingManagerProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 imageCacheProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 recordTimerProvider;

  private final Provider2 dispatcherProvider;

  private final Provider2 studioDataConsumerProvider;

  private final Provider2 mapConsumerProvider;

  private final Provider2 mapDataEmitterProvider;

  private final Provider2 recordConsumerProvider;

  private final Provider2 permissionDataConsumerProvider;

  // Private so that instances come only through create(); the constructor stores the providers
  // without calling any of them, so no dependency is resolved until get() runs.
  private MapController_Factory(Provider2 contextProvider,
      Provider2 resourcesProvider, Provider2 googleMapHeatmapPluginProvider,
      Provider2 googleMapLiveTrackingPluginProvider,
      Provider2 googleMapLocationPluginProvider,
      Provider2 googleMapRecordingPluginProvider,
      Provider2 googleMapRoutePluginProvider,
      Provider2 googleMapRouteTrimPluginProvider,
      Provider2 googleMapCameraPluginProvider, Provider2 workoutManagerProvider,
      Provider2 permissionsManagerProvider, Provider2 locationManagerProvider,
      Provider2 sensorManagerProvider,
      Provider2 recordLiveTrackingManagerProvider, Provider2 userManagerProvider,
      Provider2 imageCacheProvider, Provider2 analyticsManagerProvider,
      Provider2 recordTimerProvider, Provider2 dispatcherProvider,
      Provider2 studioDataConsumerProvider, Provider2 mapConsumerProvider,
      Provider2 mapDataEmitterProvider, Provider2 recordConsumerProvider,
      Provider2 permissionDataConsumerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.googleMapHeatmapPluginProvider = googleMapHeatmapPluginProvider;
    this.googleMapLiveTrackingPluginProvider = googleMapLiveTrackingPluginProvider;
    this.googleMapLocationPluginProvider = googleMapLocationPluginProvider;
    this.googleMapRecordingPluginProvider = googleMapRecordingPluginProvider;
    this.googleMapRoutePluginProvider = googleMapRoutePluginProvider;
    this.googleMapRouteTrimPluginProvider = googleMapRouteTrimPluginProvider;
    this.googleMapCameraPluginProvider = googleMapCameraPluginProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.recordLiveTrackingManagerProvider = recordLiveTrackingManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.studioDataConsumerProvider = studioDataConsumerProvider;
    this.mapConsumerProvider = mapConsumerProvider;
    this.mapDataEmitterProvider = mapDataEmitterProvider;
    this.recordConsumerProvider = recordConsumerProvider;
    this.permissionDataConsumerProvider = permissionDataConsumerProvider;
  }

  // Builds a fresh MapController on every call and fills each field from its provider; whether two
  // calls share a plugin or manager depends only on what each provider returns, not on this
  // factory.
  @Override
  public MapController get() {
    // The instance is created through the no-argument constructor first and filled afterwards, so
    // the constructor of MapController must not rely on any of the fields set below.
    MapController instance = newInstance();
    // Fields are set one at a time in this fixed order; if any provider throws, get() propagates
    // the exception and the partly filled instance is dropped, never returned.
    MapController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    MapController_MembersInjector.injectResources(instance, (Resources) resourcesProvider.get());
    MapController_MembersInjector.injectGoogleMapHeatmapPlugin(instance, (GoogleMapHeatmapPlugin) googleMapHeatmapPluginProvider.get());
    MapController_MembersInjector.injectGoogleMapLiveTrackingPlugin(instance, (GoogleMapLiveTrackingPlugin) googleMapLiveTrackingPluginProvider.get());
    MapController_MembersInjector.injectGoogleMapLocationPlugin(instance, (GoogleMapLocationPlugin) googleMapLocationPluginProvider.get());
    MapController_MembersInjector.injectGoogleMapRecordingPlugin(instance, (GoogleMapRecordingPlugin) googleMapRecordingPluginProvider.get());
    MapController_MembersInjector.injectGoogleMapRoutePlugin(instance, (GoogleMapRoutePlugin) googleMapRoutePluginProvider.get());
    MapController_MembersInjector.injectGoogleMapRouteTrimPlugin(instance, (GoogleMapRouteTrimPlugin) googleMapRouteTrimPluginProvider.get());
    MapController_MembersInjector.injectGoogleMapCameraPlugin(instance, (GoogleMapCameraPlugin) googleMapCameraPluginProvider.get());
    MapController_MembersInjector.injectWorkoutManager(instance, (WorkoutManager) workoutManagerProvider.get());
    MapController_MembersInjector.injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    MapController_MembersInjector.injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
    MapController_MembersInjector.injectSensorManager(instance, (SensorManager) sensorManagerProvider.get());
    MapController_MembersInjector.injectRecordLiveTrackingManager(instance, (RecordLiveTrackingManager) recordLiveTrackingManagerProvider.get());
    MapController_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    MapController_MembersInjector.injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    MapController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    MapController_MembersInjector.injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    MapController_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    MapController_MembersInjector.injectStudioDataConsumer(instance, (StudioDataConsumer) studioDataConsumerProvider.get());
    MapController_MembersInjector.injectMapConsumer(instance, (MapConsumer) mapConsumerProvider.get());
    MapController_MembersInjector.injectMapDataEmitter(instance, (MapDataEmitter) mapDataEmitterProvider.get());
    MapController_MembersInjector.injectRecordConsumer(instance, (RecordConsumer) recordConsumerProvider.get());
    MapController_MembersInjector.injectPermissionDataConsumer(instance, (PermissionDataConsumer) permissionDataConsumerProvider.get());
    // The instance is returned only after all twenty-four fields have been assigned, so callers of
    // get() never see it half filled.
    return instance;
  }

  // Static entry point that keeps the argument order of the private constructor; the same
  // twenty-four providers, in the same order, are taken by MapController_MembersInjector.create().
  public static MapController_Factory create(Provider2 contextProvider,
      Provider2 resourcesProvider, Provider2 googleMapHeatmapPluginProvider,
      Provider2 googleMapLiveTrackingPluginProvider,
      Provider2 googleMapLocationPluginProvider,
      Provider2 googleMapRecordingPluginProvider,
      Provider2 googleMapRoutePluginProvider,
      Provider2 googleMapRouteTrimPluginProvider,
      Provider2 googleMapCameraPluginProvider, Provider2 workoutManagerProvider,
      Provider2 permissionsManagerProvider, Provider2 locationManagerProvider,
      Provider2 sensorManagerProvider,
      Provider2 recordLiveTrackingManagerProvider, Provider2 userManagerProvider,
      Provider2 imageCacheProvider, Provider2 analyticsManagerProvider,
      Provider2 recordTimerProvider, Provider2 dispatcherProvider,
      Provider2 studioDataConsumerProvider, Provider2 mapConsumerProvider,
      Provider2 mapDataEmitterProvider, Provider2 recordConsumerProvider,
      Provider2 permissionDataConsumerProvider) {
    return new MapController_Factory(contextProvider, resourcesProvider, googleMapHeatmapPluginProvider, googleMapLiveTrackingPluginProvider, googleMapLocationPluginProvider, googleMapRecordingPluginProvider, googleMapRoutePluginProvider, googleMapRouteTrimPluginProvider, googleMapCameraPluginProvider, workoutManagerProvider, permissionsManagerProvider, locationManagerProvider, sensorManagerProvider, recordLiveTrackingManagerProvider, userManagerProvider, imageCacheProvider, analyticsManagerProvider, recordTimerProvider, dispatcherProvider, studioDataConsumerProvider, mapConsumerProvider, mapDataEmitterProvider, recordConsumerProvider, permissionDataConsumerProvider);
  }

  // Returns a bare MapController with no fields set; callers that use it directly must inject the
  // members themselves, for example through MapController_MembersInjector.
  public static MapController newInstance() {
    return new MapController();
  }
}
