/*
 * Builds a fully wired MapController for Dagger: create() stores 24 providers, and get() makes a
 * bare controller through newInstance() and then fills each dependency field by calling the
 * matching static setter on MapController_MembersInjector. MapController is built with its
 * no-argument constructor, and every dependency arrives later through field assignment. Each call
 * to get() asks every provider for a value exactly once, in a fixed order, and hands back the
 * object only after all 24 fields are set. The field list here must match the one in
 * MapController_MembersInjector.injectMembers, because both walk the same setters independently.
 */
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
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Every dependency is held as a raw Provider and cast on retrieval, so the unchecked and rawtypes
 * warnings are expected here; a wrong provider in a given slot only fails at get() time with a
 * ClassCastException, never at construction.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapController_Factory implements Factory {
  // Each provider field is read once per get() call, so whether the controller receives a fresh
  // object or a shared one depends only on what that provider returns, not on anything in this
  // factory.
  private final Provider contextProvider;

  private final Provider resourcesProvider;

  private final Provider googleMapHeatmapPluginProvider;

  private final Provider googleMapLiveTrackingPluginProvider;

  private final Provider googleMapLocationPluginProvider;

  private final Provider googleMapRecordingPluginProvider;

  private final Provider googleMapRoutePluginProvider;

  private final Provider googleMapRouteTrimPluginProvider;

  private final Provider googleMapCameraPluginProvider;

  private final Provider workoutManagerProvider;

  private final Provider permissionsManagerProvider;

  private final Provider locationManagerProvider;

  private final Provider sensorManagerProvider;

  private final Provider recordLiveTrackingManagerProvider;

  private final Provider userManagerProvider;

  private final Provider imageCacheProvider;

  private final Provider analyticsManagerProvider;

  private final Provider recordTimerProvider;

  // The value obtained here is cast to DispatcherProvider and assigned to the controller field of
  // the same name; the field is called a provider only because of that target type.
  private final Provider dispatcherProvider;

  private final Provider studioDataConsumerProvider;

  private final Provider mapConsumerProvider;

  private final Provider mapDataEmitterProvider;

  private final Provider recordConsumerProvider;

  private final Provider permissionDataConsumerProvider;

  // Private, so create() is the only way to build a factory; the providers are stored without null
  // checks, so a null provider shows up only later as a NullPointerException inside get().
  private MapController_Factory(Provider contextProvider,
      Provider resourcesProvider, Provider googleMapHeatmapPluginProvider,
      Provider googleMapLiveTrackingPluginProvider,
      Provider googleMapLocationPluginProvider,
      Provider googleMapRecordingPluginProvider,
      Provider googleMapRoutePluginProvider,
      Provider googleMapRouteTrimPluginProvider,
      Provider googleMapCameraPluginProvider, Provider workoutManagerProvider,
      Provider permissionsManagerProvider, Provider locationManagerProvider,
      Provider sensorManagerProvider,
      Provider recordLiveTrackingManagerProvider, Provider userManagerProvider,
      Provider imageCacheProvider, Provider analyticsManagerProvider,
      Provider recordTimerProvider, Provider dispatcherProvider,
      Provider studioDataConsumerProvider, Provider mapConsumerProvider,
      Provider mapDataEmitterProvider, Provider recordConsumerProvider,
      Provider permissionDataConsumerProvider) {
    // Plain one-to-one stores in parameter order; no provider is called here, so constructing the
    // factory has no side effects on any dependency.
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

  // Every call returns a new MapController, because newInstance() runs first; repeated calls also
  // repeat every provider lookup.
  @Override
  public MapController get() {
    // The instance must exist before the setters run, since each setter writes straight into a
    // field of this object.
    MapController instance = newInstance();
    // Calls the injector's static setters directly instead of creating an injector instance.
    // Adding a dependency to MapController therefore means adding a line here as well as in
    // injectMembers, or controllers built by this factory will lack it.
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
    // SensorManager is the platform sensor service type, delivered through a provider and cast
    // like every other dependency.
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
    // Last assignment; the order has no dependency between steps, as each line writes only its own
    // field, but it matches injectMembers line for line.
    MapController_MembersInjector.injectPermissionDataConsumer(instance, (PermissionDataConsumer) permissionDataConsumerProvider.get());
    // Reached only if all 24 provider calls and casts succeed; if any of them throws, the partly
    // filled instance is never returned and is simply discarded.
    return instance;
  }

  public static MapController_Factory create(Provider contextProvider,
      Provider resourcesProvider, Provider googleMapHeatmapPluginProvider,
      Provider googleMapLiveTrackingPluginProvider,
      Provider googleMapLocationPluginProvider,
      Provider googleMapRecordingPluginProvider,
      Provider googleMapRoutePluginProvider,
      Provider googleMapRouteTrimPluginProvider,
      Provider googleMapCameraPluginProvider, Provider workoutManagerProvider,
      Provider permissionsManagerProvider, Provider locationManagerProvider,
      Provider sensorManagerProvider,
      Provider recordLiveTrackingManagerProvider, Provider userManagerProvider,
      Provider imageCacheProvider, Provider analyticsManagerProvider,
      Provider recordTimerProvider, Provider dispatcherProvider,
      Provider studioDataConsumerProvider, Provider mapConsumerProvider,
      Provider mapDataEmitterProvider, Provider recordConsumerProvider,
      Provider permissionDataConsumerProvider) {
    // Passes the providers through unchanged, with no caching or wrapping, so the lifetime of each
    // dependency is decided entirely by the caller's providers.
    return new MapController_Factory(contextProvider, resourcesProvider, googleMapHeatmapPluginProvider, googleMapLiveTrackingPluginProvider, googleMapLocationPluginProvider, googleMapRecordingPluginProvider, googleMapRoutePluginProvider, googleMapRouteTrimPluginProvider, googleMapCameraPluginProvider, workoutManagerProvider, permissionsManagerProvider, locationManagerProvider, sensorManagerProvider, recordLiveTrackingManagerProvider, userManagerProvider, imageCacheProvider, analyticsManagerProvider, recordTimerProvider, dispatcherProvider, studioDataConsumerProvider, mapConsumerProvider, mapDataEmitterProvider, recordConsumerProvider, permissionDataConsumerProvider);
  }

  // Creates a controller with none of the 24 dependencies set by this code; callers using it
  // directly must inject the fields themselves before the controller relies on them.
  public static MapController newInstance() {
    return new MapController();
  }
}
