/*
 * Fills the dependency fields of a RecordController by direct field assignment, implementing
 * Dagger's MembersInjector contract. create stores forty-two javax.inject Providers and resolves
 * none of them. Each later injectMembers call asks every Provider for a value with get() and
 * passes it to a matching public static setter, which writes one field of the controller. Values
 * are resolved and assigned in one fixed order, the order of the field declarations. The only
 * state is the set of final Provider references, so one injector can fill any number of
 * controllers, and each controller costs one get() per Provider.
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

import dagger.MembersInjector;

import io.uacf.studio.playback.StudioPlayback;

import javax.inject.Provider;
import unnamed.GaitCoachingManager;
import unnamed.WorkoutManager2;
import unnamed.RouteManager;
import unnamed.InsightConfigManager;
import unnamed.DispatcherProvider;
import unnamed.LocationDataEmitter;
import unnamed.PlaybackDataEmitter;
import unnamed.UserManager2;

/**
 * Declared in the same package as RecordController because its setters assign that class's fields
 * directly, which the language allows only if those fields are not private. Unqualified types such
 * as CameraManager, RecordManager and RecordTimer have no import, so they resolve to classes in
 * this package.
 */
public final class RecordController_MembersInjector implements MembersInjector<RecordController> {
  /**
   * appContextProvider is one of two Provider<Context> fields, the other being contextProvider.
   * They are stored and resolved independently and feed appContext and context separately, so the
   * two Context values may or may not be the same object, depending on how each is bound.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Supplies a UserManager2, which ends up in the controller field named userManager.
   */
  private final Provider<UserManager2> userManagerProvider;

  private final Provider<RouteManager> routeManagerProvider;

  /**
   * contextProvider is the second Provider<Context>. It is resolved after appContextProvider,
   * userManagerProvider and routeManagerProvider in injectMembers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * CameraManager here is the type from this package, not a platform camera class, because nothing
   * imports another CameraManager.
   */
  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  /**
   * Together with recordTimerProvider, this yields a type from this package, so these two bindings
   * live beside RecordController rather than in another module package.
   */
  private final Provider<RecordManager> recordManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<TrainingPlanManager> trainingPlanManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<GpsStatusManager> gpsStatusManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * The field name drops the word Preference. It supplies a UserRoutePreferenceManager that is
   * stored into the controller field userRouteManager.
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
   * Supplies a WorkoutManager2, stored into the controller field named workoutManager.
   */
  private final Provider<WorkoutManager2> workoutManagerProvider;

  private final Provider<InsightConfigManager> insightConfigManagerProvider;

  private final Provider<GaitCoachingManager> gaitCoachingManagerProvider;

  private final Provider<CoachingInsightStorage> coachingInsightStorageProvider;

  private final Provider<StudioPlayback> studioPlaybackProvider;

  private final Provider<SelectedGearManager> selectedGearManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<SystemSettings> systemSettingsProvider;

  /**
   * Unlike its neighbours, this field has no extra Provider suffix. It is a Provider of
   * DispatcherProvider, so dispatcherProvider.get() in injectMembers returns a DispatcherProvider
   * value.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * This field and the next six hold Providers for emitter types: playback, map, training plan,
   * popup, record, sensor, wear and location data. Each one is injected in that sequence near the
   * end of injectMembers.
   */
  private final Provider<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider<MapDataEmitter> mapDataEmitterProvider;

  private final Provider<TrainingPlanDataEmitter> trainingPlanDataEmitterProvider;

  private final Provider<PopupDataEmitter> popupDataEmitterProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<SensorDataEmitter> sensorDataEmitterProvider;

  private final Provider<WearDataEmitter> wearDataEmitterProvider;

  private final Provider<LocationDataEmitter> locationDataEmitterProvider;

  /**
   * The last Provider in every parameter list and in the injection order, so gymWorkouts is the
   * final controller field to be written.
   */
  private final Provider<GymWorkouts> gymWorkoutsProvider;

  /**
   * The constructor is private, so create is the only way to obtain an injector. It only keeps the
   * Provider references and calls no get(), so building an injector creates none of the
   * controller's dependencies.
   */
  private RecordController_MembersInjector(Provider<Context> appContextProvider,
      Provider<UserManager2> userManagerProvider, Provider<RouteManager> routeManagerProvider,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RecordManager> recordManagerProvider, Provider<RecordTimer> recordTimerProvider,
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
    // Each argument is stored unchanged, with no null check. A null Provider is not detected here;
    // it fails with a NullPointerException only when injectMembers calls get() on it.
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
    // Assigns the Provider<DispatcherProvider> parameter to the field of the same name. The this
    // qualifier keeps the parameter from assigning to itself.
    this.dispatcherProvider = dispatcherProvider;
    this.playbackDataEmitterProvider = playbackDataEmitterProvider;
    this.mapDataEmitterProvider = mapDataEmitterProvider;
    this.trainingPlanDataEmitterProvider = trainingPlanDataEmitterProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.sensorDataEmitterProvider = sensorDataEmitterProvider;
    this.wearDataEmitterProvider = wearDataEmitterProvider;
    this.locationDataEmitterProvider = locationDataEmitterProvider;
    // After this line all forty-two final fields are set, and none of them changes again for the
    // injector's lifetime.
    this.gymWorkoutsProvider = gymWorkoutsProvider;
  }

  /**
   * Static factory whose forty-two parameters are positional and must match the constructor order.
   * appContextProvider and contextProvider share the type Provider<Context>, so swapping them
   * still compiles but would put each Context into the other field. Every other parameter has a
   * distinct type, so a misordering there fails to compile.
   */
  public static MembersInjector<RecordController> create(
      Provider<Context> appContextProvider, Provider<UserManager2> userManagerProvider,
      Provider<RouteManager> routeManagerProvider, Provider<Context> contextProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<CameraManager> cameraManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<RecordManager> recordManagerProvider, Provider<RecordTimer> recordTimerProvider,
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
    // Forwards every argument in the same order it was received. Each call returns a new injector,
    // and no Provider is resolved here.
    return new RecordController_MembersInjector(appContextProvider, userManagerProvider, routeManagerProvider, contextProvider, appConfigProvider, permissionsManagerProvider, cameraManagerProvider, activityTypeManagerHelperProvider, recordManagerProvider, recordTimerProvider, trainingPlanManagerProvider, pendingWorkoutManagerProvider, gpsStatusManagerProvider, locationManagerProvider, userRouteManagerProvider, analyticsManagerProvider, sHealthConnectManagerProvider, deviceManagerWrapperProvider, whatsNewHelperProvider, recordStatsStorageProvider, recordSettingsStorageProvider, systemFeaturesProvider, popupSettingsProvider, screenOnManagerProvider, workoutManagerProvider, insightConfigManagerProvider, gaitCoachingManagerProvider, coachingInsightStorageProvider, studioPlaybackProvider, selectedGearManagerProvider, rolloutManagerProvider, systemSettingsProvider, dispatcherProvider, playbackDataEmitterProvider, mapDataEmitterProvider, trainingPlanDataEmitterProvider, popupDataEmitterProvider, recordEmitterProvider, sensorDataEmitterProvider, wearDataEmitterProvider, locationDataEmitterProvider, gymWorkoutsProvider);
  }

  /**
   * Resolves each Provider in declaration order and writes the results into instance. Every call
   * invokes get() again on all forty-two Providers, so calling it twice on one controller replaces
   * every field with whatever the Providers return the second time.
   */
  @Override
  public void injectMembers(RecordController instance) {
    // Java evaluates arguments before the call, so appContextProvider.get() runs before instance
    // is touched. If instance is null, that get() still runs and the assignment inside
    // injectAppContext then throws NullPointerException, so no field anywhere is set.
    injectAppContext(instance, appContextProvider.get());
    // Steps run strictly one after another. If any get() throws, every field before it is already
    // assigned and every field after it keeps its previous value, often null for a fresh
    // controller. The controller is then left partly filled.
    injectUserManager(instance, userManagerProvider.get());
    injectRouteManager(instance, routeManagerProvider.get());
    // This second Context comes from its own Provider, three steps after appContext. A failure in
    // userManagerProvider or routeManagerProvider therefore leaves context unset while appContext
    // is already set.
    injectContext(instance, contextProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectRecordManager(instance, recordManagerProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectTrainingPlanManager(instance, trainingPlanManagerProvider.get());
    injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    injectGpsStatusManager(instance, gpsStatusManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    // The value written here is the UserRoutePreferenceManager returned by
    // userRouteManagerProvider.
    injectUserRouteManager(instance, userRouteManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSHealthConnectManager(instance, sHealthConnectManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectWhatsNewHelper(instance, whatsNewHelperProvider.get());
    injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectSystemFeatures(instance, systemFeaturesProvider.get());
    injectPopupSettings(instance, popupSettingsProvider.get());
    injectScreenOnManager(instance, screenOnManagerProvider.get());
    // Writes the WorkoutManager2 instance into the controller field named workoutManager.
    injectWorkoutManager(instance, workoutManagerProvider.get());
    injectInsightConfigManager(instance, insightConfigManagerProvider.get());
    injectGaitCoachingManager(instance, gaitCoachingManagerProvider.get());
    injectCoachingInsightStorage(instance, coachingInsightStorageProvider.get());
    injectStudioPlayback(instance, studioPlaybackProvider.get());
    injectSelectedGearManager(instance, selectedGearManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectSystemSettings(instance, systemSettingsProvider.get());
    // This dispatcherProvider refers to the injector's own field, whose get() returns the
    // DispatcherProvider that injectDispatcherProvider stores.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    // The eight emitter fields are filled consecutively from here, so a failure partway leaves
    // only some emitters set on the controller.
    injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    injectMapDataEmitter(instance, mapDataEmitterProvider.get());
    injectTrainingPlanDataEmitter(instance, trainingPlanDataEmitterProvider.get());
    injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    injectRecordEmitter(instance, recordEmitterProvider.get());
    injectSensorDataEmitter(instance, sensorDataEmitterProvider.get());
    injectWearDataEmitter(instance, wearDataEmitterProvider.get());
    injectLocationDataEmitter(instance, locationDataEmitterProvider.get());
    // The final step. Once it returns, all forty-two controller fields handled by this injector
    // have been written in this call.
    injectGymWorkouts(instance, gymWorkoutsProvider.get());
  }

  /**
   * Each public static setter writes exactly one field and reads nothing else. It overwrites any
   * earlier value, accepts a null value without complaint, and throws NullPointerException only
   * when instance is null. Because they are static and independent, any one can be called alone to
   * set a single dependency without resolving the other Providers.
   */
  public static void injectAppContext(RecordController instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * The parameter type is UserManager2 while the field is named userManager, so callers must pass
   * the UserManager2 type.
   */
  public static void injectUserManager(RecordController instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectRouteManager(RecordController instance, RouteManager routeManager) {
    instance.routeManager = routeManager;
  }

  /**
   * Writes the context field, which is separate from the appContext field written by
   * injectAppContext. Setting one leaves the other unchanged.
   */
  public static void injectContext(RecordController instance, Context context) {
    instance.context = context;
  }

  public static void injectAppConfig(RecordController instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPermissionsManager(RecordController instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  /**
   * Takes this package's CameraManager, matching the type held by cameraManagerProvider.
   */
  public static void injectCameraManager(RecordController instance,
      CameraManager cameraManager) {
    instance.cameraManager = cameraManager;
  }

  public static void injectActivityTypeManagerHelper(RecordController instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  /**
   * Like injectRecordTimer below, this works only with this package's RecordManager type, which
   * needs no import.
   */
  public static void injectRecordManager(RecordController instance, RecordManager recordManager) {
    instance.recordManager = recordManager;
  }

  public static void injectRecordTimer(RecordController instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectTrainingPlanManager(RecordController instance,
      TrainingPlanManager trainingPlanManager) {
    instance.trainingPlanManager = trainingPlanManager;
  }

  public static void injectPendingWorkoutManager(RecordController instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectGpsStatusManager(RecordController instance,
      GpsStatusManager gpsStatusManager) {
    instance.gpsStatusManager = gpsStatusManager;
  }

  public static void injectLocationManager(RecordController instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * The parameter is a UserRoutePreferenceManager and the target field is userRouteManager.
   */
  public static void injectUserRouteManager(RecordController instance,
      UserRoutePreferenceManager userRouteManager) {
    instance.userRouteManager = userRouteManager;
  }

  public static void injectAnalyticsManager(RecordController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSHealthConnectManager(RecordController instance,
      SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  public static void injectDeviceManagerWrapper(RecordController instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  public static void injectWhatsNewHelper(RecordController instance,
      WhatsNewHelper whatsNewHelper) {
    instance.whatsNewHelper = whatsNewHelper;
  }

  public static void injectRecordStatsStorage(RecordController instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectRecordSettingsStorage(RecordController instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectSystemFeatures(RecordController instance,
      SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  public static void injectPopupSettings(RecordController instance,
      PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }

  public static void injectScreenOnManager(RecordController instance,
      ScreenOnManager screenOnManager) {
    instance.screenOnManager = screenOnManager;
  }

  /**
   * The parameter type is WorkoutManager2; the controller field that receives it is named
   * workoutManager.
   */
  public static void injectWorkoutManager(RecordController instance,
      WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectInsightConfigManager(RecordController instance,
      InsightConfigManager insightConfigManager) {
    instance.insightConfigManager = insightConfigManager;
  }

  public static void injectGaitCoachingManager(RecordController instance,
      GaitCoachingManager gaitCoachingManager) {
    instance.gaitCoachingManager = gaitCoachingManager;
  }

  public static void injectCoachingInsightStorage(RecordController instance,
      CoachingInsightStorage coachingInsightStorage) {
    instance.coachingInsightStorage = coachingInsightStorage;
  }

  /**
   * StudioPlayback comes from the imported io.uacf.studio.playback package and is stored unchanged
   * in the studioPlayback field.
   */
  public static void injectStudioPlayback(RecordController instance,
      StudioPlayback studioPlayback) {
    instance.studioPlayback = studioPlayback;
  }

  public static void injectSelectedGearManager(RecordController instance,
      SelectedGearManager selectedGearManager) {
    instance.selectedGearManager = selectedGearManager;
  }

  public static void injectRolloutManager(RecordController instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectSystemSettings(RecordController instance,
      SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  /**
   * The parameter here is the DispatcherProvider value itself, not a Provider wrapper. The
   * injector field with the same name is the wrapper that produces this value.
   */
  public static void injectDispatcherProvider(RecordController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * This setter and the seven that follow each assign one emitter field. injectMembers calls them
   * back to back in this same order.
   */
  public static void injectPlaybackDataEmitter(RecordController instance,
      PlaybackDataEmitter playbackDataEmitter) {
    instance.playbackDataEmitter = playbackDataEmitter;
  }

  public static void injectMapDataEmitter(RecordController instance,
      MapDataEmitter mapDataEmitter) {
    instance.mapDataEmitter = mapDataEmitter;
  }

  public static void injectTrainingPlanDataEmitter(RecordController instance,
      TrainingPlanDataEmitter trainingPlanDataEmitter) {
    instance.trainingPlanDataEmitter = trainingPlanDataEmitter;
  }

  public static void injectPopupDataEmitter(RecordController instance,
      PopupDataEmitter popupDataEmitter) {
    instance.popupDataEmitter = popupDataEmitter;
  }

  public static void injectRecordEmitter(RecordController instance,
      RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  public static void injectSensorDataEmitter(RecordController instance,
      SensorDataEmitter sensorDataEmitter) {
    instance.sensorDataEmitter = sensorDataEmitter;
  }

  public static void injectWearDataEmitter(RecordController instance,
      WearDataEmitter wearDataEmitter) {
    instance.wearDataEmitter = wearDataEmitter;
  }

  /**
   * LocationDataEmitter is imported from the unnamed package, so it is a different type from the
   * sensor and GPS classes under com.velvadex.android.sensor.
   */
  public static void injectLocationDataEmitter(RecordController instance,
      LocationDataEmitter locationDataEmitter) {
    instance.locationDataEmitter = locationDataEmitter;
  }

  /**
   * This is the last setter and matches the final step of injectMembers, so after a successful
   * injection it holds the value most recently obtained from gymWorkoutsProvider.
   */
  public static void injectGymWorkouts(RecordController instance, GymWorkouts gymWorkouts) {
    instance.gymWorkouts = gymWorkouts;
  }
}
