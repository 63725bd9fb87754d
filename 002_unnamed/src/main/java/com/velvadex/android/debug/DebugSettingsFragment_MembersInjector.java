/*
 * Fills the dependency fields of a DebugSettingsFragment from forty-nine Provider2 sources. The
 * static create factory builds an injector that holds those providers, and injectMembers then
 * calls get() on each one in a fixed order and passes the result to a setter. The first six values
 * go through BaseFragment_MembersInjector into fields the fragment gets from its base class. The
 * other forty-three are assigned by this class's public static methods, one per field. The
 * injector's only state is its final provider references, so one instance can fill any number of
 * fragments, and each fragment receives whatever its providers return at that moment.
 */
package com.velvadex.android.debug;

import android.app.NotificationManager;
import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.workout.WorkoutDebugSettingsManager;
import com.velvadex.android.analytics.AnalyticsLogHarness;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.CustomUrlBuilder;
import com.velvadex.android.common.FusedLocationDeviceManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.common.UserLogoutPreferencesManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.config.environment.ApiEnvironmentSwitcher;
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.email.EmailVerificationManager;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.messaging.NotificationChannelHelper;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sensor.gps.LocationDebugSettingsManager;
import com.velvadex.android.sensor.gps.LocationManager;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.sync.engine.MmfSyncScheduler;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.sync.shealth.SHealthConnectManager;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.sync.shealth.data.SHealthDataEmitter;
import com.velvadex.android.user.UserHeightWeightStorage;
import com.velvadex.android.user.UserSettingsHelper;
import com.velvadex.android.workout.WorkoutAttributionHelper;

import dagger.MembersInjector;

import io.uacf.studio.StudioManager;

import unnamed.ChallengesManager;
import unnamed.Provider2;
import unnamed.ConsentSdk;
import unnamed.WorkoutFileHarness;
import unnamed.GaitCoachingTestApi;
import unnamed.CoreStudioDataEmitter;
import unnamed.FormCoachingStateStorage;
import com.ua.zenvenix.gear.GearManager;
import unnamed.UserIdentitySdk;
import unnamed.DispatcherProvider;
import unnamed.UserManager2;

/**
 * Implements dagger's MembersInjector for DebugSettingsFragment: it fills fragments that already
 * exist and never constructs one. Every provider field is final and is set once in the private
 * constructor, so the set of sources cannot change after create returns. To supply a different
 * dependency, build a new injector with a different provider in that argument position.
 */
public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  /**
   * The six providers from here through inboxBellMenuProvider feed fields declared on the base
   * fragment. injectMembers passes their values to BaseFragment_MembersInjector, not to the static
   * setters in this class.
   */
  private final Provider2<Context> appContextProvider;

  private final Provider2<AnalyticsManager> analyticsProvider;

  /**
   * Supplies the AppConfig that the base class receives. Nothing in this class reads it except
   * that one call in injectMembers.
   */
  private final Provider2<AppConfig> appConfigProvider;

  /**
   * First of two providers typed SyncDataEmitter. This one reaches the base class through
   * BaseFragment_MembersInjector.injectSyncDataEmitter, while syncDataEmitterProvider2 fills the
   * fragment's own syncDataEmitter field. Whether both give the same object depends only on what
   * each provider's get returns.
   */
  private final Provider2<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider2<MultiProgressController> progressControllerProvider;

  private final Provider2<InboxBellMenu> inboxBellMenuProvider;

  /**
   * From here on, each provider pairs with exactly one static inject method below and one field on
   * DebugSettingsFragment. injectMembers uses them in this same declaration order.
   */
  private final Provider2<CoreStudioDataEmitter> coreStudioDataEmitterProvider;

  /**
   * Supplies the BaseApplication stored in the fragment's application field. It is a separate
   * source from appContextProvider, which feeds the base class's Context.
   */
  private final Provider2<BaseApplication> applicationProvider;

  private final Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider2<GpsStatusManager> gpsStatusManagerProvider;

  private final Provider2<PremiumManager> premiumManagerProvider;

  private final Provider2<WorkoutDebugSettingsManager> workoutDebugSettingsManagerProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<CustomUrlBuilder> customUrlBuilderProvider;

  private final Provider2<PermissionsManager> permissionsManagerProvider;

  private final Provider2<SponsorshipManager> sponsorshipManagerProvider;

  private final Provider2<SHealthConnectManager> sHealthConnectManagerProvider;

  private final Provider2<SHealthSyncManager> sHealthSyncManagerProvider;

  private final Provider2<MmfSyncScheduler> syncSchedulerProvider;

  private final Provider2<UserIdentitySdk> userIdentitySdkProvider;

  /**
   * The fused-location device manager and the locationManagerProvider below are distinct sources
   * that fill distinct fields. Neither is derived from the other here.
   */
  private final Provider2<FusedLocationDeviceManager> fusedLocationDeviceManagerProvider;

  /**
   * LocationManager here is the one imported from com.velvadex.android.sensor.gps, not the Android
   * platform class of the same simple name. Changing the import would change which type every
   * related signature in this file uses.
   */
  private final Provider2<LocationManager> locationManagerProvider;

  /**
   * Named for an event log harness but typed WorkoutFileHarness; its value lands in the fragment's
   * eventLogHarness field. Search by WorkoutFileHarness when looking for the type.
   */
  private final Provider2<WorkoutFileHarness> eventLogHarnessProvider;

  private final Provider2<AnalyticsLogHarness> analyticsLogHarnessProvider;

  private final Provider2<EmailVerificationManager> emailVerificationManagerProvider;

  private final Provider2<GearManager> gearManagerProvider;

  private final Provider2<GearSettingsDatasource> gearSettingsDatasourceProvider;

  private final Provider2<DebugSettingsStorage> debugSettingsStorageProvider;

  /**
   * This one is the platform android.app.NotificationManager, unlike most other sources here,
   * which come from app packages.
   */
  private final Provider2<NotificationManager> notificationManagerProvider;

  private final Provider2<NotificationChannelHelper> notificationChannelHelperProvider;

  private final Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider;

  /**
   * Typed GaitCoachingTestApi although it is named as a manager. Its value ends up in the
   * fragment's gaitCoachingTestManager field.
   */
  private final Provider2<GaitCoachingTestApi> gaitCoachingTestManagerProvider;

  private final Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider;

  private final Provider2<ConsentSdk> consentSdkProvider;

  private final Provider2<FormCoachingPreferences> formCoachingPreferencesProvider;

  private final Provider2<LocationDebugSettingsManager> locationDebugSettingsManagerProvider;

  private final Provider2<UserHeightWeightStorage> userHeightWeightStorageProvider;

  /**
   * Typed FormCoachingStateStorage from the unnamed package. It is separate from
   * formCoachingPreferencesProvider above, which fills another field.
   */
  private final Provider2<FormCoachingStateStorage> studioFormCoachingStateStorageProvider;

  private final Provider2<StudioManager> studioManagerProvider;

  private final Provider2<UserSettingsHelper> userSettingsHelperProvider;

  /**
   * The field name matches the type it supplies, so dispatcherProvider.get() in injectMembers
   * returns a DispatcherProvider object. That object, not a provider, is what the fragment's own
   * dispatcherProvider field holds.
   */
  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<RecordTimer> recordTimerProvider;

  private final Provider2<ApiEnvironmentSwitcher> apiEnvironmentSwitcherProvider;

  /**
   * Emitter for the SHealth data path, distinct from coreStudioDataEmitterProvider and from both
   * SyncDataEmitter providers. Each emitter fills its own field.
   */
  private final Provider2<SHealthDataEmitter> sHealthDataEmitterProvider;

  private final Provider2<RolloutManager> rolloutManagerProvider;

  private final Provider2<SystemSettings> systemSettingsProvider;

  /**
   * Second SyncDataEmitter source, kept apart from syncDataEmitterProvider. It fills only the
   * syncDataEmitter field declared on DebugSettingsFragment itself.
   */
  private final Provider2<SyncDataEmitter> syncDataEmitterProvider2;

  private final Provider2<GoogleAdsManager> googleAdsManagerProvider;

  private final Provider2<ChallengesManager> challengesManagerProvider;

  /**
   * Private, so instances come only from create. The arguments are stored as given with no null
   * checks: a null provider is accepted here and only fails with a NullPointerException when
   * injectMembers calls get on it. Two parameters share the SyncDataEmitter type argument, so
   * swapping them would still compile and would silently send each emitter to the other field.
   */
  private DebugSettingsFragment_MembersInjector(
      Provider2<Context> appContextProvider,
      Provider2<AnalyticsManager> analyticsProvider,
      Provider2<AppConfig> appConfigProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider,
      Provider2<MultiProgressController> progressControllerProvider,
      Provider2<InboxBellMenu> inboxBellMenuProvider,
      Provider2<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider2<BaseApplication> applicationProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<GpsStatusManager> gpsStatusManagerProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<WorkoutDebugSettingsManager> workoutDebugSettingsManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<CustomUrlBuilder> customUrlBuilderProvider,
      Provider2<PermissionsManager> permissionsManagerProvider,
      Provider2<SponsorshipManager> sponsorshipManagerProvider,
      Provider2<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider2<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider2<MmfSyncScheduler> syncSchedulerProvider,
      Provider2<UserIdentitySdk> userIdentitySdkProvider,
      Provider2<FusedLocationDeviceManager> fusedLocationDeviceManagerProvider,
      Provider2<LocationManager> locationManagerProvider,
      Provider2<WorkoutFileHarness> eventLogHarnessProvider,
      Provider2<AnalyticsLogHarness> analyticsLogHarnessProvider,
      Provider2<EmailVerificationManager> emailVerificationManagerProvider,
      Provider2<GearManager> gearManagerProvider,
      Provider2<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider2<DebugSettingsStorage> debugSettingsStorageProvider,
      Provider2<NotificationManager> notificationManagerProvider,
      Provider2<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider2<GaitCoachingTestApi> gaitCoachingTestManagerProvider,
      Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider2<ConsentSdk> consentSdkProvider,
      Provider2<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider2<LocationDebugSettingsManager> locationDebugSettingsManagerProvider,
      Provider2<UserHeightWeightStorage> userHeightWeightStorageProvider,
      Provider2<FormCoachingStateStorage> studioFormCoachingStateStorageProvider,
      Provider2<StudioManager> studioManagerProvider,
      Provider2<UserSettingsHelper> userSettingsHelperProvider,
      Provider2<DispatcherProvider> dispatcherProvider, Provider2<RecordTimer> recordTimerProvider,
      Provider2<ApiEnvironmentSwitcher> apiEnvironmentSwitcherProvider,
      Provider2<SHealthDataEmitter> sHealthDataEmitterProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<SystemSettings> systemSettingsProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider2,
      Provider2<GoogleAdsManager> googleAdsManagerProvider,
      Provider2<ChallengesManager> challengesManagerProvider) {
    // Plain assignments in parameter order. Nothing is resolved yet, so building an injector never
    // calls any provider's get.
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    // Must stay paired with the fourth parameter; syncDataEmitterProvider2 is the other emitter of
    // the same type.
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.coreStudioDataEmitterProvider = coreStudioDataEmitterProvider;
    this.applicationProvider = applicationProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.gpsStatusManagerProvider = gpsStatusManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.workoutDebugSettingsManagerProvider = workoutDebugSettingsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.customUrlBuilderProvider = customUrlBuilderProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.sponsorshipManagerProvider = sponsorshipManagerProvider;
    this.sHealthConnectManagerProvider = sHealthConnectManagerProvider;
    this.sHealthSyncManagerProvider = sHealthSyncManagerProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.userIdentitySdkProvider = userIdentitySdkProvider;
    this.fusedLocationDeviceManagerProvider = fusedLocationDeviceManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.eventLogHarnessProvider = eventLogHarnessProvider;
    this.analyticsLogHarnessProvider = analyticsLogHarnessProvider;
    this.emailVerificationManagerProvider = emailVerificationManagerProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.gearSettingsDatasourceProvider = gearSettingsDatasourceProvider;
    this.debugSettingsStorageProvider = debugSettingsStorageProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.gaitCoachingTestManagerProvider = gaitCoachingTestManagerProvider;
    this.userLogoutPreferencesManagerProvider = userLogoutPreferencesManagerProvider;
    this.consentSdkProvider = consentSdkProvider;
    this.formCoachingPreferencesProvider = formCoachingPreferencesProvider;
    this.locationDebugSettingsManagerProvider = locationDebugSettingsManagerProvider;
    this.userHeightWeightStorageProvider = userHeightWeightStorageProvider;
    this.studioFormCoachingStateStorageProvider = studioFormCoachingStateStorageProvider;
    this.studioManagerProvider = studioManagerProvider;
    this.userSettingsHelperProvider = userSettingsHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.apiEnvironmentSwitcherProvider = apiEnvironmentSwitcherProvider;
    this.sHealthDataEmitterProvider = sHealthDataEmitterProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.systemSettingsProvider = systemSettingsProvider;
    // Forty-seventh parameter. It feeds the fragment's own syncDataEmitter field, not the
    // base-class one.
    this.syncDataEmitterProvider2 = syncDataEmitterProvider2;
    this.googleAdsManagerProvider = googleAdsManagerProvider;
    this.challengesManagerProvider = challengesManagerProvider;
  }

  /**
   * Public factory and the only way to get this injector. It forwards all forty-nine providers by
   * position to the private constructor and returns the result as the MembersInjector interface,
   * so callers see only injectMembers. Parameter order here must match the constructor's exactly,
   * because the compiler cannot catch a swap between the two providers with the same type
   * argument.
   */
  public static MembersInjector<DebugSettingsFragment> create(
      Provider2<Context> appContextProvider,
      Provider2<AnalyticsManager> analyticsProvider,
      Provider2<AppConfig> appConfigProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider,
      Provider2<MultiProgressController> progressControllerProvider,
      Provider2<InboxBellMenu> inboxBellMenuProvider,
      Provider2<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider2<BaseApplication> applicationProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<GpsStatusManager> gpsStatusManagerProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<WorkoutDebugSettingsManager> workoutDebugSettingsManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<CustomUrlBuilder> customUrlBuilderProvider,
      Provider2<PermissionsManager> permissionsManagerProvider,
      Provider2<SponsorshipManager> sponsorshipManagerProvider,
      Provider2<SHealthConnectManager> sHealthConnectManagerProvider,
      Provider2<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider2<MmfSyncScheduler> syncSchedulerProvider,
      Provider2<UserIdentitySdk> userIdentitySdkProvider,
      Provider2<FusedLocationDeviceManager> fusedLocationDeviceManagerProvider,
      Provider2<LocationManager> locationManagerProvider,
      Provider2<WorkoutFileHarness> eventLogHarnessProvider,
      Provider2<AnalyticsLogHarness> analyticsLogHarnessProvider,
      Provider2<EmailVerificationManager> emailVerificationManagerProvider,
      Provider2<GearManager> gearManagerProvider,
      Provider2<GearSettingsDatasource> gearSettingsDatasourceProvider,
      Provider2<DebugSettingsStorage> debugSettingsStorageProvider,
      Provider2<NotificationManager> notificationManagerProvider,
      Provider2<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider2<GaitCoachingTestApi> gaitCoachingTestManagerProvider,
      Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider2<ConsentSdk> consentSdkProvider,
      Provider2<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider2<LocationDebugSettingsManager> locationDebugSettingsManagerProvider,
      Provider2<UserHeightWeightStorage> userHeightWeightStorageProvider,
      Provider2<FormCoachingStateStorage> studioFormCoachingStateStorageProvider,
      Provider2<StudioManager> studioManagerProvider,
      Provider2<UserSettingsHelper> userSettingsHelperProvider,
      Provider2<DispatcherProvider> dispatcherProvider, Provider2<RecordTimer> recordTimerProvider,
      Provider2<ApiEnvironmentSwitcher> apiEnvironmentSwitcherProvider,
      Provider2<SHealthDataEmitter> sHealthDataEmitterProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<SystemSettings> systemSettingsProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider2,
      Provider2<GoogleAdsManager> googleAdsManagerProvider,
      Provider2<ChallengesManager> challengesManagerProvider) {
    // Arguments follow the constructor's parameter order one for one, so each provider lands in
    // the field of the same name.
    return new DebugSettingsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, coreStudioDataEmitterProvider, applicationProvider, pendingWorkoutManagerProvider, gpsStatusManagerProvider, premiumManagerProvider, workoutDebugSettingsManagerProvider, userManagerProvider, customUrlBuilderProvider, permissionsManagerProvider, sponsorshipManagerProvider, sHealthConnectManagerProvider, sHealthSyncManagerProvider, syncSchedulerProvider, userIdentitySdkProvider, fusedLocationDeviceManagerProvider, locationManagerProvider, eventLogHarnessProvider, analyticsLogHarnessProvider, emailVerificationManagerProvider, gearManagerProvider, gearSettingsDatasourceProvider, debugSettingsStorageProvider, notificationManagerProvider, notificationChannelHelperProvider, workoutAttributionHelperProvider, gaitCoachingTestManagerProvider, userLogoutPreferencesManagerProvider, consentSdkProvider, formCoachingPreferencesProvider, locationDebugSettingsManagerProvider, userHeightWeightStorageProvider, studioFormCoachingStateStorageProvider, studioManagerProvider, userSettingsHelperProvider, dispatcherProvider, recordTimerProvider, apiEnvironmentSwitcherProvider, sHealthDataEmitterProvider, rolloutManagerProvider, systemSettingsProvider, syncDataEmitterProvider2, googleAdsManagerProvider, challengesManagerProvider);
  }

  /**
   * Each static inject method below assigns one value straight into one fragment field. It checks
   * neither the value for null nor the field's earlier contents, so a later call replaces whatever
   * was there. Assigning instance.field from this class requires the field to be non-private and
   * visible from this package. A method can be called alone to set one field without touching the
   * other forty-two; a null instance throws NullPointerException at the assignment.
   */
  public static void injectAnalyticsLogHarness(DebugSettingsFragment instance,
      AnalyticsLogHarness analyticsLogHarness) {
    instance.analyticsLogHarness = analyticsLogHarness;
  }

  public static void injectApiEnvironmentSwitcher(DebugSettingsFragment instance,
      ApiEnvironmentSwitcher apiEnvironmentSwitcher) {
    instance.apiEnvironmentSwitcher = apiEnvironmentSwitcher;
  }

  /**
   * Sets the fragment's application field. This is separate from the Context the base class
   * receives through injectAppContext, and the two come from different providers.
   */
  public static void injectApplication(DebugSettingsFragment instance, BaseApplication application) {
    instance.application = application;
  }

  public static void injectChallengesManager(DebugSettingsFragment instance,
      ChallengesManager challengesManager) {
    instance.challengesManager = challengesManager;
  }

  public static void injectConsentSdk(DebugSettingsFragment instance, ConsentSdk consentSdk) {
    instance.consentSdk = consentSdk;
  }

  public static void injectCoreStudioDataEmitter(DebugSettingsFragment instance,
      CoreStudioDataEmitter coreStudioDataEmitter) {
    instance.coreStudioDataEmitter = coreStudioDataEmitter;
  }

  public static void injectCustomUrlBuilder(DebugSettingsFragment instance,
      CustomUrlBuilder customUrlBuilder) {
    instance.customUrlBuilder = customUrlBuilder;
  }

  public static void injectDebugSettingsStorage(DebugSettingsFragment instance,
      DebugSettingsStorage debugSettingsStorage) {
    instance.debugSettingsStorage = debugSettingsStorage;
  }

  /**
   * The argument is the DispatcherProvider itself, already taken from the Provider2 of the same
   * name, and the fragment holds it directly.
   */
  public static void injectDispatcherProvider(DebugSettingsFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectEmailVerificationManager(DebugSettingsFragment instance,
      EmailVerificationManager emailVerificationManager) {
    instance.emailVerificationManager = emailVerificationManager;
  }

  /**
   * Takes a WorkoutFileHarness even though the target field is named eventLogHarness.
   */
  public static void injectEventLogHarness(DebugSettingsFragment instance,
      WorkoutFileHarness eventLogHarness) {
    instance.eventLogHarness = eventLogHarness;
  }

  public static void injectFormCoachingPreferences(DebugSettingsFragment instance,
      FormCoachingPreferences formCoachingPreferences) {
    instance.formCoachingPreferences = formCoachingPreferences;
  }

  public static void injectFusedLocationDeviceManager(DebugSettingsFragment instance,
      FusedLocationDeviceManager fusedLocationDeviceManager) {
    instance.fusedLocationDeviceManager = fusedLocationDeviceManager;
  }

  /**
   * Takes a GaitCoachingTestApi; the field it fills is named gaitCoachingTestManager.
   */
  public static void injectGaitCoachingTestManager(DebugSettingsFragment instance,
      GaitCoachingTestApi gaitCoachingTestManager) {
    instance.gaitCoachingTestManager = gaitCoachingTestManager;
  }

  /**
   * GearManager is imported from com.ua.zenvenix.gear, outside the velvadex packages used by most
   * other setters here.
   */
  public static void injectGearManager(DebugSettingsFragment instance, GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  public static void injectGearSettingsDatasource(DebugSettingsFragment instance,
      GearSettingsDatasource gearSettingsDatasource) {
    instance.gearSettingsDatasource = gearSettingsDatasource;
  }

  public static void injectGoogleAdsManager(DebugSettingsFragment instance,
      GoogleAdsManager googleAdsManager) {
    instance.googleAdsManager = googleAdsManager;
  }

  public static void injectGpsStatusManager(DebugSettingsFragment instance,
      GpsStatusManager gpsStatusManager) {
    instance.gpsStatusManager = gpsStatusManager;
  }

  public static void injectLocationDebugSettingsManager(DebugSettingsFragment instance,
      LocationDebugSettingsManager locationDebugSettingsManager) {
    instance.locationDebugSettingsManager = locationDebugSettingsManager;
  }

  /**
   * The parameter type is the app's own sensor.gps LocationManager, matching the import, so a
   * platform location manager cannot be passed here.
   */
  public static void injectLocationManager(DebugSettingsFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectNotificationChannelHelper(DebugSettingsFragment instance,
      NotificationChannelHelper notificationChannelHelper) {
    instance.notificationChannelHelper = notificationChannelHelper;
  }

  /**
   * Receives the platform NotificationManager from notificationManagerProvider.
   * NotificationChannelHelper is set separately by injectNotificationChannelHelper.
   */
  public static void injectNotificationManager(DebugSettingsFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPendingWorkoutManager(DebugSettingsFragment instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectPermissionsManager(DebugSettingsFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectPremiumManager(DebugSettingsFragment instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectRecordTimer(DebugSettingsFragment instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectRolloutManager(DebugSettingsFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectSHealthConnectManager(DebugSettingsFragment instance,
      SHealthConnectManager sHealthConnectManager) {
    instance.sHealthConnectManager = sHealthConnectManager;
  }

  public static void injectSHealthDataEmitter(DebugSettingsFragment instance,
      SHealthDataEmitter sHealthDataEmitter) {
    instance.sHealthDataEmitter = sHealthDataEmitter;
  }

  public static void injectSHealthSyncManager(DebugSettingsFragment instance,
      SHealthSyncManager sHealthSyncManager) {
    instance.sHealthSyncManager = sHealthSyncManager;
  }

  public static void injectSponsorshipManager(DebugSettingsFragment instance,
      SponsorshipManager sponsorshipManager) {
    instance.sponsorshipManager = sponsorshipManager;
  }

  /**
   * The fragment field is named studioFormCoachingStateStorage while the type is
   * FormCoachingStateStorage.
   */
  public static void injectStudioFormCoachingStateStorage(DebugSettingsFragment instance,
      FormCoachingStateStorage studioFormCoachingStateStorage) {
    instance.studioFormCoachingStateStorage = studioFormCoachingStateStorage;
  }

  public static void injectStudioManager(DebugSettingsFragment instance,
      StudioManager studioManager) {
    instance.studioManager = studioManager;
  }

  /**
   * Sets only the fragment's own syncDataEmitter; the base class's copy is set through
   * BaseFragment_MembersInjector. injectMembers feeds this setter from syncDataEmitterProvider2,
   * never from syncDataEmitterProvider.
   */
  public static void injectSyncDataEmitter(DebugSettingsFragment instance,
      SyncDataEmitter syncDataEmitter) {
    instance.syncDataEmitter = syncDataEmitter;
  }

  public static void injectSyncScheduler(DebugSettingsFragment instance,
      MmfSyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectSystemSettings(DebugSettingsFragment instance,
      SystemSettings systemSettings) {
    instance.systemSettings = systemSettings;
  }

  public static void injectUserHeightWeightStorage(DebugSettingsFragment instance,
      UserHeightWeightStorage userHeightWeightStorage) {
    instance.userHeightWeightStorage = userHeightWeightStorage;
  }

  public static void injectUserIdentitySdk(DebugSettingsFragment instance,
      UserIdentitySdk userIdentitySdk) {
    instance.userIdentitySdk = userIdentitySdk;
  }

  public static void injectUserLogoutPreferencesManager(DebugSettingsFragment instance,
      UserLogoutPreferencesManager userLogoutPreferencesManager) {
    instance.userLogoutPreferencesManager = userLogoutPreferencesManager;
  }

  /**
   * Parameter type is UserManager2, matching userManagerProvider's type argument, even though the
   * field is named userManager.
   */
  public static void injectUserManager(DebugSettingsFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserSettingsHelper(DebugSettingsFragment instance,
      UserSettingsHelper userSettingsHelper) {
    instance.userSettingsHelper = userSettingsHelper;
  }

  public static void injectWorkoutAttributionHelper(DebugSettingsFragment instance,
      WorkoutAttributionHelper workoutAttributionHelper) {
    instance.workoutAttributionHelper = workoutAttributionHelper;
  }

  public static void injectWorkoutDebugSettingsManager(DebugSettingsFragment instance,
      WorkoutDebugSettingsManager workoutDebugSettingsManager) {
    instance.workoutDebugSettingsManager = workoutDebugSettingsManager;
  }

  /**
   * Calls get once on every provider, in declaration order, and passes each value to its setter:
   * base-class fields first, then the fragment's own. If a get throws, fields set earlier keep
   * their new values and the rest keep what they held, so the fragment can be left partly filled.
   * Calling this twice on one fragment calls every provider again and reassigns every field.
   */
  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    // These six calls go to the base class's injector and run before any setter in this class. So
    // by the time the first subclass field is assigned, the base class has already been handed its
    // context, analytics, config, emitter, progress controller and inbox bell menu.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    // Uses the first SyncDataEmitter provider. The later injectSyncDataEmitter call in this method
    // uses syncDataEmitterProvider2 for the subclass field.
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // From here each call uses this class's own static setter. The order follows the field
    // declarations, not the alphabetical order of the setter methods above.
    injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPendingWorkoutManager(instance, pendingWorkoutManagerProvider.get());
    injectGpsStatusManager(instance, gpsStatusManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectWorkoutDebugSettingsManager(instance, workoutDebugSettingsManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCustomUrlBuilder(instance, customUrlBuilderProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectSponsorshipManager(instance, sponsorshipManagerProvider.get());
    injectSHealthConnectManager(instance, sHealthConnectManagerProvider.get());
    injectSHealthSyncManager(instance, sHealthSyncManagerProvider.get());
    injectSyncScheduler(instance, syncSchedulerProvider.get());
    injectUserIdentitySdk(instance, userIdentitySdkProvider.get());
    injectFusedLocationDeviceManager(instance, fusedLocationDeviceManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectEventLogHarness(instance, eventLogHarnessProvider.get());
    injectAnalyticsLogHarness(instance, analyticsLogHarnessProvider.get());
    injectEmailVerificationManager(instance, emailVerificationManagerProvider.get());
    injectGearManager(instance, gearManagerProvider.get());
    injectGearSettingsDatasource(instance, gearSettingsDatasourceProvider.get());
    injectDebugSettingsStorage(instance, debugSettingsStorageProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectNotificationChannelHelper(instance, notificationChannelHelperProvider.get());
    injectWorkoutAttributionHelper(instance, workoutAttributionHelperProvider.get());
    injectGaitCoachingTestManager(instance, gaitCoachingTestManagerProvider.get());
    injectUserLogoutPreferencesManager(instance, userLogoutPreferencesManagerProvider.get());
    injectConsentSdk(instance, consentSdkProvider.get());
    injectFormCoachingPreferences(instance, formCoachingPreferencesProvider.get());
    injectLocationDebugSettingsManager(instance, locationDebugSettingsManagerProvider.get());
    injectUserHeightWeightStorage(instance, userHeightWeightStorageProvider.get());
    injectStudioFormCoachingStateStorage(instance, studioFormCoachingStateStorageProvider.get());
    injectStudioManager(instance, studioManagerProvider.get());
    injectUserSettingsHelper(instance, userSettingsHelperProvider.get());
    // dispatcherProvider here is this injector's Provider2 field. Its get result is the
    // DispatcherProvider object stored on the fragment.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    // The ApiEnvironmentSwitcher is assigned after most other fields. Nothing in this method reads
    // it, so its position in the sequence affects only when its provider's get runs.
    injectApiEnvironmentSwitcher(instance, apiEnvironmentSwitcherProvider.get());
    injectSHealthDataEmitter(instance, sHealthDataEmitterProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectSystemSettings(instance, systemSettingsProvider.get());
    // The second SyncDataEmitter provider feeds the fragment's own field. Swapping it with
    // syncDataEmitterProvider at the base-class call would exchange which emitter each level
    // receives.
    injectSyncDataEmitter(instance, syncDataEmitterProvider2.get());
    injectGoogleAdsManager(instance, googleAdsManagerProvider.get());
    // Last assignment; if this call returns normally, all forty-nine setter calls have run for
    // this instance.
    injectChallengesManager(instance, challengesManagerProvider.get());
  }
}
