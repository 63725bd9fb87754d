/*
 * Fills the dependency fields of an existing MapController: injectMembers reads 24 providers once
 * each, casts every value to its field type, and hands it to a static setter that assigns the
 * matching MapController field. The setters are public and static, so MapController_Factory.get()
 * reuses them on a fresh instance without creating an injector, and any other caller can also set
 * one field alone. Because both paths list the same setters separately, a new dependency needs a
 * setter here, a line in injectMembers and a line in the factory. MapController's fields are
 * written directly, so they must be visible within this package.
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

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Providers are raw Provider values and each result is cast to the field type, so the suppressed
 * warnings cover those casts; a mismatched provider surfaces as a ClassCastException inside
 * injectMembers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapController_MembersInjector implements MembersInjector<MapController> {
  // One provider per injected field, kept for the injector's lifetime; injectMembers calls each of
  // them again every time it runs, so injecting several controllers asks every provider once per
  // controller.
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

  // Holds the source for the controller's DispatcherProvider field; despite the shared name, it is
  // a Provider whose result is cast, not a DispatcherProvider itself.
  private final Provider dispatcherProvider;

  private final Provider studioDataConsumerProvider;

  private final Provider mapConsumerProvider;

  private final Provider mapDataEmitterProvider;

  private final Provider recordConsumerProvider;

  private final Provider permissionDataConsumerProvider;

  // Private, reachable only through create(); it stores the providers without checking them, so a
  // null one only fails when injectMembers calls get() on it.
  private MapController_MembersInjector(Provider contextProvider,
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
    // Stores in parameter order with no calls to any provider, so building the injector creates no
    // dependency objects.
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

  // Returns the injector typed as the generic MembersInjector interface, so callers see only
  // injectMembers; the static setters stay reachable through the class name. The 24 raw arguments
  // are positional and must follow the constructor's order exactly.
  public static MembersInjector<MapController> create(Provider contextProvider,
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
    return new MapController_MembersInjector(contextProvider, resourcesProvider, googleMapHeatmapPluginProvider, googleMapLiveTrackingPluginProvider, googleMapLocationPluginProvider, googleMapRecordingPluginProvider, googleMapRoutePluginProvider, googleMapRouteTrimPluginProvider, googleMapCameraPluginProvider, workoutManagerProvider, permissionsManagerProvider, locationManagerProvider, sensorManagerProvider, recordLiveTrackingManagerProvider, userManagerProvider, imageCacheProvider, analyticsManagerProvider, recordTimerProvider, dispatcherProvider, studioDataConsumerProvider, mapConsumerProvider, mapDataEmitterProvider, recordConsumerProvider, permissionDataConsumerProvider);
  }

  // Intended for a controller that already exists, such as one returned by
  // MapController_Factory.newInstance(); fields already set on it are overwritten, not skipped.
  @Override
  public void injectMembers(MapController instance) {
    // Each line fetches a value and assigns it before the next provider is asked. If a later
    // provider or cast throws, the fields assigned so far stay set on the caller's instance,
    // leaving it partly injected.
    injectContext(instance, (Context) contextProvider.get());
    injectResources(instance, (Resources) resourcesProvider.get());
    injectGoogleMapHeatmapPlugin(instance, (GoogleMapHeatmapPlugin) googleMapHeatmapPluginProvider.get());
    injectGoogleMapLiveTrackingPlugin(instance, (GoogleMapLiveTrackingPlugin) googleMapLiveTrackingPluginProvider.get());
    injectGoogleMapLocationPlugin(instance, (GoogleMapLocationPlugin) googleMapLocationPluginProvider.get());
    injectGoogleMapRecordingPlugin(instance, (GoogleMapRecordingPlugin) googleMapRecordingPluginProvider.get());
    // The route and route-trim plugins are separate dependencies with separate providers; each
    // lands in its own field and none is derived from another.
    injectGoogleMapRoutePlugin(instance, (GoogleMapRoutePlugin) googleMapRoutePluginProvider.get());
    injectGoogleMapRouteTrimPlugin(instance, (GoogleMapRouteTrimPlugin) googleMapRouteTrimPluginProvider.get());
    injectGoogleMapCameraPlugin(instance, (GoogleMapCameraPlugin) googleMapCameraPluginProvider.get());
    injectWorkoutManager(instance, (WorkoutManager) workoutManagerProvider.get());
    injectPermissionsManager(instance, (PermissionsManager) permissionsManagerProvider.get());
    injectLocationManager(instance, (LocationManager) locationManagerProvider.get());
    // The cast to SensorManager only checks the runtime type; a null from the provider passes the
    // cast and is stored as null, because no step here checks for null.
    injectSensorManager(instance, (SensorManager) sensorManagerProvider.get());
    injectRecordLiveTrackingManager(instance, (RecordLiveTrackingManager) recordLiveTrackingManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectImageCache(instance, (ImageCache) imageCacheProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectRecordTimer(instance, (RecordTimer) recordTimerProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectStudioDataConsumer(instance, (StudioDataConsumer) studioDataConsumerProvider.get());
    injectMapConsumer(instance, (MapConsumer) mapConsumerProvider.get());
    injectMapDataEmitter(instance, (MapDataEmitter) mapDataEmitterProvider.get());
    injectRecordConsumer(instance, (RecordConsumer) recordConsumerProvider.get());
    // Final step; the method returns nothing, so the caller's own reference is the only handle on
    // the injected controller.
    injectPermissionDataConsumer(instance, (PermissionDataConsumer) permissionDataConsumerProvider.get());
  }

  // Each setter is a single field write with no validation, so null is stored as given and a
  // second call replaces the earlier value.
  public static void injectContext(MapController instance, Context context) {
    // Writing the field directly from this class requires the MapController field to be visible
    // within this package; making it private would break every setter in this file and in the
    // factory.
    instance.context = context;
  }

  public static void injectResources(MapController instance, Resources resources) {
    instance.resources = resources;
  }

  // Assigns the heatmap plugin field; like every plugin setter here, it stores the object without
  // registering or starting it.
  public static void injectGoogleMapHeatmapPlugin(MapController instance,
      GoogleMapHeatmapPlugin googleMapHeatmapPlugin) {
    instance.googleMapHeatmapPlugin = googleMapHeatmapPlugin;
  }

  public static void injectGoogleMapLiveTrackingPlugin(MapController instance,
      GoogleMapLiveTrackingPlugin googleMapLiveTrackingPlugin) {
    instance.googleMapLiveTrackingPlugin = googleMapLiveTrackingPlugin;
  }

  public static void injectGoogleMapLocationPlugin(MapController instance,
      GoogleMapLocationPlugin googleMapLocationPlugin) {
    instance.googleMapLocationPlugin = googleMapLocationPlugin;
  }

  public static void injectGoogleMapRecordingPlugin(MapController instance,
      GoogleMapRecordingPlugin googleMapRecordingPlugin) {
    instance.googleMapRecordingPlugin = googleMapRecordingPlugin;
  }

  public static void injectGoogleMapRoutePlugin(MapController instance,
      GoogleMapRoutePlugin googleMapRoutePlugin) {
    instance.googleMapRoutePlugin = googleMapRoutePlugin;
  }

  public static void injectGoogleMapRouteTrimPlugin(MapController instance,
      GoogleMapRouteTrimPlugin googleMapRouteTrimPlugin) {
    instance.googleMapRouteTrimPlugin = googleMapRouteTrimPlugin;
  }

  // Sets only the camera plugin field; calling it alone, outside injectMembers, leaves every other
  // dependency of the controller untouched.
  public static void injectGoogleMapCameraPlugin(MapController instance,
      GoogleMapCameraPlugin googleMapCameraPlugin) {
    instance.googleMapCameraPlugin = googleMapCameraPlugin;
  }

  // The parameter type is the declared type of the WorkoutManager field, so callers passing a
  // value directly need no cast; casts happen only in injectMembers.
  public static void injectWorkoutManager(MapController instance,
      WorkoutManager workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectPermissionsManager(MapController instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  // LocationManager here is the app's own type from its GPS sensor package, not the platform
  // location service; only the imported type is assigned.
  public static void injectLocationManager(MapController instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSensorManager(MapController instance,
      SensorManager sensorManager) {
    instance.sensorManager = sensorManager;
  }

  public static void injectRecordLiveTrackingManager(MapController instance,
      RecordLiveTrackingManager recordLiveTrackingManager) {
    instance.recordLiveTrackingManager = recordLiveTrackingManager;
  }

  // The field is named userManager but its type is UserManager2; the setter name follows the
  // field, not the type.
  public static void injectUserManager(MapController instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectImageCache(MapController instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectAnalyticsManager(MapController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // Stores the RecordTimer instance as given; this code does not start, stop or configure the
  // timer.
  public static void injectRecordTimer(MapController instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  // The MapController field is named dispatcherProvider but holds a DispatcherProvider value, not
  // a Provider; it is unrelated to the provider field of the same name in this class.
  public static void injectDispatcherProvider(MapController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // Assigns the studio data consumer from its config package; it is one of five consumer and
  // emitter dependencies set one after another at the end of injectMembers.
  public static void injectStudioDataConsumer(MapController instance,
      StudioDataConsumer studioDataConsumer) {
    instance.studioDataConsumer = studioDataConsumer;
  }

  public static void injectMapConsumer(MapController instance, MapConsumer mapConsumer) {
    instance.mapConsumer = mapConsumer;
  }

  // Sets only the emitter reference; any link between the emitter and the consumer fields is left
  // to MapController itself.
  public static void injectMapDataEmitter(MapController instance, MapDataEmitter mapDataEmitter) {
    instance.mapDataEmitter = mapDataEmitter;
  }

  public static void injectRecordConsumer(MapController instance,
      RecordConsumer recordConsumer) {
    instance.recordConsumer = recordConsumer;
  }

  // Last setter, matching the last line of injectMembers and of the factory's get(); keep new
  // setters in step with both lists.
  public static void injectPermissionDataConsumer(MapController instance,
      PermissionDataConsumer permissionDataConsumer) {
    instance.permissionDataConsumer = permissionDataConsumer;
  }
}
