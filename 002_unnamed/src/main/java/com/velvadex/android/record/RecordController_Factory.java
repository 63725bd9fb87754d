/*
 * Builds RecordController objects for dependency injection: it creates an empty controller and
 * then hands it one value from each of 42 providers. The constructor is private, so the static
 * create() method is the only way to build the factory. The constructor stores the providers in
 * final fields in the order given. Each get() call constructs a fresh controller through
 * newInstance() and passes every provider's current value to the matching static setter on
 * RecordController_MembersInjector, one after another. The same order of dependencies runs through
 * the constructor, create(), the field assignments and get(), so all four must change together
 * when a dependency is added or removed.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.ScreenOnManager;
import com.velvadex.android.gear.SelectedGearManager;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.map.data.MapDataEmitter;
import com.velvadex.android.record.intro.WhatsNewHelper;
import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.record.popups.PopupSettings;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.remote.wear.WearDataEmitter;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.SensorDataEmitter;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

import io.uacf.studio.playback.StudioPlayback;

import javax.inject.Provider;
import unnamed.GaitCoachingManager;
import unnamed.WorkoutManager2;
import unnamed.RouteManager;
import unnamed.InsightConfigManager;
import unnamed.DispatcherProvider;
import unnamed.LocationDataEmitter;
import unnamed.PlaybackDataEmitter;
import dagger.internal.Factory;
import unnamed.UserManager2;

/**
 * Implements dagger.internal.Factory, so callers obtain controllers through get(). The factory
 * keeps no controller and no cache, only the providers it was built with, and these cannot be
 * replaced after construction because every field is final.
 */
public final class RecordController_Factory implements Factory<RecordController> {
  /**
   * This and contextProvider share the type Provider<Context>. The compiler cannot catch the two
   * being swapped, so they are told apart only by their position in the constructor and create()
   * argument lists.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Holds a provider of UserManager2 although the field name drops the suffix; get() passes its
   * value to injectUserManager, so trace it by type rather than by name.
   */
  private final Provider<UserManager2> userManagerProvider;

  private final Provider<RouteManager> routeManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * CameraManager, RecordManager and RecordTimer have no import, so Java resolves them to classes
   * in this package, com.velvadex.android.record, even where a platform class shares the simple
   * name.
   */
  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<RecordManager> recordManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<TrainingPlanManager> trainingPlanManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<GpsStatusManager> gpsStatusManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Supplies UserRoutePreferenceManager, yet the field and its injector method both use the
   * shorter name userRouteManager, so searching for the type name will not find the injection
   * call.
   */
  private final Provider<UserRoutePreferenceManager> userRouteManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SHealthConnectManager> sHealthConnectManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<WhatsNewHelper> whatsNewHelperProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<SystemFeatures> systemFeaturesProvider;

  private final Provider<PopupSettings> popupSettingsProvider;

  private final Provider<ScreenOnManager> screenOnManagerProvider;

  /**
   * Follows the same naming pattern as userManagerProvider: the wrapped type is WorkoutManager2,
   * while the field and the injector method injectWorkoutManager omit the suffix.
   */
  private final Provider<WorkoutManager2> workoutManagerProvider;

  private final Provider<InsightConfigManager> insightConfigManagerProvider;

  private final Provider<GaitCoachingManager> gaitCoachingManagerProvider;

  private final Provider<CoachingInsightStorage> coachingInsightStorageProvider;

  private final Provider<StudioPlayback> studioPlaybackProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider<MapDataEmitter> mapDataEmitterProvider;

  private final Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider;

  private final Provider<PopupDataEmitter> popupDataEmitterProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<SensorDataEmitter> sensorDataEmitterProvider;

  private final Provider<WearDataEmitter> wearDataEmitterProvider;

  private final Provider<LocationDataEmitter> locationDataEmitterProvider;

  /**
   * Last field and last constructor parameter. A new dependency appended here must also be
   * appended to create(), to the constructor body and to get(), or the controller's matching
   * member is never set by this factory.
   */
  private final Provider<GymWorkouts> gymWorkoutsProvider;

  /**
   * Takes all providers positionally and stores them without checking for null. A null provider is
   * only noticed when get() calls its get() method, which then throws NullPointerException after
   * some earlier members have already been injected. Keeping this private makes create() the
   * single entry point.
   */
  private RecordController_Factory(Provider<Context> appContextProvider,
      Provider<UserManager2> userManagerProvider, Provider<RouteManager> routeManagerProvider,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<TrainingPlanManager> trainingPlanManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<GpsStatusManager> gpsStatusManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<UserRoutePreferenceManager> userRouteManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<WhatsNewHelper> whatsNewHelperProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<PopupSettings> popupSettingsProvider,
      Provider<ScreenOnManager> screenOnManagerProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<InsightConfigManager> insightConfigManagerProvider,
      Provider<GaitCoachingManager> gaitCoachingManagerProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<StudioPlayback> studioPlaybackProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<MapDataEmitter> mapDataEmitterProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<SensorDataEmitter> sensorDataEmitterProvider,
      Provider<WearDataEmitter> wearDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<GymWorkouts> gymWorkoutsProvider) {
    // Each assignment copies one parameter into the field of the same name, in parameter order.
    // Because most types differ, a mismatched assignment usually fails to compile; the two Context
    // providers are the exception.
    this.appContextProvider = appContextProvider;
    this.userManagerProvider = userManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.trainingPlanManagerProvider = trainingPlanManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.gpsStatusManagerProvider = gpsStatusManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.userRouteManagerProvider = userRouteManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.whatsNewHelperProvider = whatsNewHelperProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.popupSettingsProvider = popupSettingsProvider;
    this.screenOnManagerProvider = screenOnManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.insightConfigManagerProvider = insightConfigManagerProvider;
    this.gaitCoachingManagerProvider = gaitCoachingManagerProvider;
    this.coachingInsightStorageProvider = coachingInsightStorageProvider;
    this.studioPlaybackProvider = studioPlaybackProvider;
    this.selectedGearManagerProvider = selectedGearManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.playbackDataEmitterProvider = playbackDataEmitterProvider;
    this.mapDataEmitterProvider = mapDataEmitterProvider;
    this.trainingPlanDataEmitterProvider = trainingPlanDataEmitterProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
    this.wearDataEmitterProvider = wearDataEmitterProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    this.gymWorkoutsProvider = gymWorkoutsProvider;
  }

  @Override
  public RecordController get() {
    // Construction has to come before injection because the injector methods write into an
    // existing object. The controller's constructor therefore runs while none of these 42
    // dependencies are in place yet.
    RecordController instance = newInstance();
    // Each provider's get() is called immediately before its own inject call, not all at once up
    // front. The providers are therefore asked for values in field order on every call, and a
    // failing provider stops injection at that point.
    RecordController_MembersInjector.injectAppContext(instance, appContextProvider.get());
    // Injector method names follow the field names, not the types: UserManager2 goes through
    // injectUserManager here, and later WorkoutManager2 through injectWorkoutManager and
    // UserRoutePreferenceManager through injectUserRouteManager.
    RecordController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    RecordController_MembersInjector.injectRouteManager(instance, routeManagerProvider.get());
    // Receives the value of the second Context provider. injectAppContext and injectContext write
    // to separate targets, so the controller may hold two different Context objects or the same
    // one twice, depending only on what the two providers return.
    RecordController_MembersInjector.injectContext(instance, contextProvider.get());
    RecordController_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    RecordController_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // Injects the same-package CameraManager, not a platform class of that name. The injector
    // method's parameter type is what ties this call to the field, so a type change must be made
    // in the field, both parameter lists and the injector together.
    RecordController_MembersInjector.injectCameraManager(instance, cameraManagerProvider.get());
    RecordController_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    RecordController_MembersInjector.injectRecordManager(instance, recordManagerProvider.get());
    RecordController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    RecordController_MembersInjector.injectTrainingPlanManager(instance, trainingPlanManagerProvider.get());
    RecordController_MembersInjector.injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    RecordController_MembersInjector.injectGpsStatusManager(instance, gpsStatusManagerProvider.get());
    RecordController_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    RecordController_MembersInjector.injectUserRouteManager(instance, userRouteManagerProvider.get());
    RecordController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    RecordController_MembersInjector.injectSHealthConnectManager(instance, sHealthConnectManagerProvider.get());
    RecordController_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    RecordController_MembersInjector.injectWhatsNewHelper(instance, whatsNewHelperProvider.get());
    RecordController_MembersInjector.injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    RecordController_MembersInjector.injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    RecordController_MembersInjector.injectSystemFeatures(instance, systemFeaturesProvider.get());
    RecordController_MembersInjector.injectPopupSettings(instance, popupSettingsProvider.get());
    RecordController_MembersInjector.injectScreenOnManager(instance, screenOnManagerProvider.get());
    // The WorkoutManager2 value arrives here through a field named without the suffix. As with
    // every call in this method, the value comes straight from the provider with no transformation
    // or null check in between.
    RecordController_MembersInjector.injectWorkoutManager(instance, workoutManagerProvider.get());
    RecordController_MembersInjector.injectInsightConfigManager(instance, insightConfigManagerProvider.get());
    RecordController_MembersInjector.injectGaitCoachingManager(instance, gaitCoachingManagerProvider.get());
    RecordController_MembersInjector.injectCoachingInsightStorage(instance, coachingInsightStorageProvider.get());
    RecordController_MembersInjector.injectStudioPlayback(instance, studioPlaybackProvider.get());
    RecordController_MembersInjector.injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    RecordController_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    RecordController_MembersInjector.injectSystemSettings(instance, systemSettingsProvider.get());
    // The field is named dispatcherProvider and holds a Provider<DispatcherProvider>. Its get()
    // returns the DispatcherProvider object itself, which is injected as one value.
    RecordController_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    // From here to the end, the remaining calls inject the emitter-typed dependencies and the gym
    // workouts SDK object, in the same order as their fields. They still run strictly after every
    // earlier injection in this method.
    RecordController_MembersInjector.injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    RecordController_MembersInjector.injectMapDataEmitter(instance, mapDataEmitterProvider.get());
    RecordController_MembersInjector.injectTrainingPlanDataEmitter(instance, trainingPlanDataEmitterProvider.get());
    RecordController_MembersInjector.injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    RecordController_MembersInjector.injectRecordEmitter(instance, recordEmitterProvider.get());
    RecordController_MembersInjector.injectSensorDataEmitter(instance, sensorDataEmitterProvider.get());
    RecordController_MembersInjector.injectWearDataEmitter(instance, wearDataEmitterProvider.get());
    RecordController_MembersInjector.injectLocationDataEmitter(instance, locationDataEmitterProvider.get());
    // Final injection. Together with the calls above it, this makes 42 inject calls, one for each
    // field and each create() parameter. A mismatch between those counts means one dependency is
    // stored but never injected.
    RecordController_MembersInjector.injectGymWorkouts(instance, gymWorkoutsProvider.get());
    // Reached only after all 42 injections have completed without throwing, so this path never
    // returns a controller with only part of its dependencies set.
    return instance;
  }

  /**
   * Static entry point for building the factory. Its arguments pass straight to the private
   * constructor in identical order. The compiler catches a wrong type in most positions, but not a
   * swap between the two Provider<Context> parameters.
   */
  public static RecordController_Factory create(Provider<Context> appContextProvider,
      Provider<UserManager2> userManagerProvider, Provider<RouteManager> routeManagerProvider,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<TrainingPlanManager> trainingPlanManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<GpsStatusManager> gpsStatusManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<UserRoutePreferenceManager> userRouteManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<WhatsNewHelper> whatsNewHelperProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<SystemFeatures> systemFeaturesProvider,
      Provider<PopupSettings> popupSettingsProvider,
      Provider<ScreenOnManager> screenOnManagerProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<InsightConfigManager> insightConfigManagerProvider,
      Provider<GaitCoachingManager> gaitCoachingManagerProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<StudioPlayback> studioPlaybackProvider,
      Provider<SelectedGearManager> selectedGearManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<SystemSettings> systemSettingsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<MapDataEmitter> mapDataEmitterProvider,
      Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<SensorDataEmitter> sensorDataEmitterProvider,
      Provider<WearDataEmitter> wearDataEmitterProvider,
      Provider<LocationDataEmitter> locationDataEmitterProvider,
      Provider<GymWorkouts> gymWorkoutsProvider) {
    // Forwards all 42 providers unchanged. Creating the factory calls no provider, so no
    // dependency is built until the factory's get() runs for the first time.
    return new RecordController_Factory(appContextProvider, userManagerProvider, routeManagerProvider, contextProvider, appConfigProvider, permissionsManagerProvider, cameraManagerProvider, activityTypeManagerHelperProvider, recordManagerProvider, recordTimerProvider, trainingPlanManagerProvider, pendingWorkoutManagerProvider, gpsStatusManagerProvider, locationManagerProvider, userRouteManagerProvider, analyticsManagerProvider, sHealthConnectManagerProvider, deviceManagerWrapperProvider, whatsNewHelperProvider, recordStatsStorageProvider, recordSettingsStorageProvider, systemFeaturesProvider, popupSettingsProvider, screenOnManagerProvider, workoutManagerProvider, insightConfigManagerProvider, gaitCoachingManagerProvider, coachingInsightStorageProvider, studioPlaybackProvider, selectedGearManagerProvider, rolloutManagerProvider, systemSettingsProvider, dispatcherProvider, playbackDataEmitterProvider, mapDataEmitterProvider, trainingPlanDataEmitterProvider, popupDataEmitterProvider, recordEmitterProvider, sensorDataEmitterProvider, wearDataEmitterProvider, locationDataEmitterProvider, gymWorkoutsProvider);
  }

  /**
   * Builds a bare controller with the no-argument constructor and makes none of the 42 inject
   * calls. get() relies on this, and any other caller must set the dependencies itself, for
   * example through the static methods of RecordController_MembersInjector.
   */
  public static RecordController newInstance() {
    return new RecordController();
  }
}
