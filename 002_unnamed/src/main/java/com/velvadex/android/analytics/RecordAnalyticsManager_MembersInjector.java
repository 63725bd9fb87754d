/*
 * Sets twenty dependencies on a RecordAnalyticsManager that has already been constructed, by
 * writing its fields directly. The static create method wraps twenty providers into an injector.
 * injectMembers then takes one value from each provider and hands it to the matching static inject
 * method, which makes a single field assignment. Because those inject methods are public and
 * static, one field can also be set on its own without the others. Apart from the provider
 * references in its final fields the injector keeps no state, so one injector can be applied to
 * many instances.
 */
package com.velvadex.android.analytics;

import com.velvadex.android.common.FusedLocationDeviceManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppStateManager;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.formcoaching.FormCoachingPreferences;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.record.prefs.CoachingInsightStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.ScreenGlanceCountStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.HwSensorController;
import com.velvadex.android.voice.VoiceFeedbackManager;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import javax.inject.Provider;

/**
 * Fills the field-injected dependencies of a RecordAnalyticsManager that already exists. Each
 * dependency is held as an Provider and resolved only when injectMembers runs, so a new lookup happens
 * on every injection rather than once at construction.
 */
public final class RecordAnalyticsManager_MembersInjector implements MembersInjector<RecordAnalyticsManager> {
  /**
   * Each provider field is final and assigned once in the constructor, so the sources cannot
   * change after create returns; injectMembers calls get() on every one of them exactly once per
   * call.
   */
  private final Provider<FusedLocationDeviceManager> fusedLocationDeviceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  private final Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider;

  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<HwSensorController> hwSensorControllerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<ScreenGlanceCountStorage> screenGlanceCountStorageProvider;

  private final Provider<CoachingInsightStorage> coachingInsightStorageProvider;

  private final Provider<VoiceFeedbackManager> voiceFeedbackManagerProvider;

  private final Provider<FormCoachingPreferences> formCoachingPreferencesProvider;

  /**
   * This field is named like the dependency rather than with a Provider suffix, but it still holds
   * a Provider of DispatcherProvider. injectMembers passes the result of its get() to
   * injectDispatcherProvider, which stores that DispatcherProvider on the instance.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Last in the constructor's parameter list, so its value is also the last one fetched and stored
   * by injectMembers.
   */
  private final Provider<RecordQualityAnalyticsCoordinator>
      recordQualityAnalyticsCoordinatorProvider;

  /**
   * Only stores the twenty providers. The parameter order must match create and the field list,
   * since every argument has the same erased Provider type and a swap would still compile.
   */
  private RecordAnalyticsManager_MembersInjector(
      Provider<FusedLocationDeviceManager> fusedLocationDeviceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<ScreenGlanceCountStorage> screenGlanceCountStorageProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<VoiceFeedbackManager> voiceFeedbackManagerProvider,
      Provider<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordQualityAnalyticsCoordinator> recordQualityAnalyticsCoordinatorProvider) {
    // No null checks are made. A null provider is stored as given and only fails, with a
    // NullPointerException, when injectMembers calls get() on it, after the fields before it in
    // the sequence have been set.
    this.fusedLocationDeviceManagerProvider = fusedLocationDeviceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.feedbackSettingsDataSourceProvider = feedbackSettingsDataSourceProvider;
    this.coachingSettingsDataSourceProvider = coachingSettingsDataSourceProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.autoPauseSettingStorageProvider = autoPauseSettingStorageProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.hwSensorControllerProvider = hwSensorControllerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.screenGlanceCountStorageProvider = screenGlanceCountStorageProvider;
    this.coachingInsightStorageProvider = coachingInsightStorageProvider;
    this.voiceFeedbackManagerProvider = voiceFeedbackManagerProvider;
    this.formCoachingPreferencesProvider = formCoachingPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    // After construction the injector holds only these twenty references and never keeps a
    // reference to any RecordAnalyticsManager it injects.
    this.recordQualityAnalyticsCoordinatorProvider = recordQualityAnalyticsCoordinatorProvider;
  }

  /**
   * This is the only way to get the injector from outside, since the constructor is private; it
   * takes the twenty providers in the same order and returns them behind the MembersInjector
   * interface.
   */
  public static MembersInjector<RecordAnalyticsManager> create(
      Provider<FusedLocationDeviceManager> fusedLocationDeviceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<HwSensorController> hwSensorControllerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<ScreenGlanceCountStorage> screenGlanceCountStorageProvider,
      Provider<CoachingInsightStorage> coachingInsightStorageProvider,
      Provider<VoiceFeedbackManager> voiceFeedbackManagerProvider,
      Provider<FormCoachingPreferences> formCoachingPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordQualityAnalyticsCoordinator> recordQualityAnalyticsCoordinatorProvider) {
    // Each call builds a new injector and nothing is cached, so two calls with the same providers
    // give two distinct objects that behave the same.
    return new RecordAnalyticsManager_MembersInjector(fusedLocationDeviceManagerProvider, analyticsManagerProvider, voiceSettingsDataSourceProvider, feedbackSettingsDataSourceProvider, coachingSettingsDataSourceProvider, recordSettingsStorageProvider, autoPauseSettingStorageProvider, activityTypeManagerHelperProvider, activityTypeManagerProvider, hwSensorControllerProvider, deviceManagerWrapperProvider, appStateManagerProvider, rolloutManagerProvider, screenGlanceCountStorageProvider, coachingInsightStorageProvider, voiceFeedbackManagerProvider, formCoachingPreferencesProvider, dispatcherProvider, permissionsManagerProvider, recordQualityAnalyticsCoordinatorProvider);
  }

  /**
   * The static inject methods are ordered alphabetically by dependency type, unlike the sequence
   * in injectMembers. Each is a single direct field write, so the target field must be accessible
   * from this package. Any value, null included, is stored without a check and replaces what was
   * there, and a null instance throws NullPointerException.
   */
  public static void injectActivityTypeManager(RecordAnalyticsManager instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  /**
   * Fills a different field from injectActivityTypeManager; in injectMembers the helper is set
   * first and the manager immediately after.
   */
  public static void injectActivityTypeManagerHelper(RecordAnalyticsManager instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectAnalyticsManager(RecordAnalyticsManager instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAppStateManager(RecordAnalyticsManager instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  public static void injectAutoPauseSettingStorage(RecordAnalyticsManager instance,
      AutoPauseSettingStorage autoPauseSettingStorage) {
    instance.autoPauseSettingStorage = autoPauseSettingStorage;
  }

  public static void injectCoachingInsightStorage(RecordAnalyticsManager instance,
      CoachingInsightStorage coachingInsightStorage) {
    instance.coachingInsightStorage = coachingInsightStorage;
  }

  public static void injectCoachingSettingsDataSource(RecordAnalyticsManager instance,
      CoachingSettingsDataSource coachingSettingsDataSource) {
    instance.coachingSettingsDataSource = coachingSettingsDataSource;
  }

  public static void injectDeviceManagerWrapper(RecordAnalyticsManager instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * Receives the DispatcherProvider value itself, not the Provider wrapping it.
   */
  public static void injectDispatcherProvider(RecordAnalyticsManager instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectFeedbackSettingsDataSource(RecordAnalyticsManager instance,
      FeedbackSettingsDataSource feedbackSettingsDataSource) {
    instance.feedbackSettingsDataSource = feedbackSettingsDataSource;
  }

  public static void injectFormCoachingPreferences(RecordAnalyticsManager instance,
      FormCoachingPreferences formCoachingPreferences) {
    instance.formCoachingPreferences = formCoachingPreferences;
  }

  /**
   * First in the injectMembers sequence, so during a full injection this field is written before
   * any other.
   */
  public static void injectFusedLocationDeviceManager(RecordAnalyticsManager instance,
      FusedLocationDeviceManager fusedLocationDeviceManager) {
    instance.fusedLocationDeviceManager = fusedLocationDeviceManager;
  }

  public static void injectHwSensorController(RecordAnalyticsManager instance,
      HwSensorController hwSensorController) {
    instance.hwSensorController = hwSensorController;
  }

  public static void injectPermissionsManager(RecordAnalyticsManager instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  /**
   * Last in the injectMembers sequence; if any earlier provider's get() throws, this field keeps
   * whatever value it had before the call.
   */
  public static void injectRecordQualityAnalyticsCoordinator(RecordAnalyticsManager instance,
      RecordQualityAnalyticsCoordinator recordQualityAnalyticsCoordinator) {
    instance.recordQualityAnalyticsCoordinator = recordQualityAnalyticsCoordinator;
  }

  public static void injectRecordSettingsStorage(RecordAnalyticsManager instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectRolloutManager(RecordAnalyticsManager instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectScreenGlanceCountStorage(RecordAnalyticsManager instance,
      ScreenGlanceCountStorage screenGlanceCountStorage) {
    instance.screenGlanceCountStorage = screenGlanceCountStorage;
  }

  public static void injectVoiceFeedbackManager(RecordAnalyticsManager instance,
      VoiceFeedbackManager voiceFeedbackManager) {
    instance.voiceFeedbackManager = voiceFeedbackManager;
  }

  /**
   * Last method alphabetically, though injectMembers calls it third, right after the analytics
   * manager.
   */
  public static void injectVoiceSettingsDataSource(RecordAnalyticsManager instance,
      VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  /**
   * Runs the twenty assignments in constructor parameter order, fetching each value immediately
   * before storing it, so a provider whose get() throws stops the sequence and leaves the instance
   * partly injected. A null instance fails with NullPointerException at the first assignment,
   * after fusedLocationDeviceManagerProvider.get() has already run. Calling this twice on one
   * instance overwrites every field with values fetched again from the providers.
   */
  @Override
  public void injectMembers(RecordAnalyticsManager instance) {
    // On a newly constructed instance, after this line only fusedLocationDeviceManager has been
    // written by the injector; the other nineteen fields are as the constructor left them.
    injectFusedLocationDeviceManager(instance, fusedLocationDeviceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider.get());
    injectFeedbackSettingsDataSource(instance, feedbackSettingsDataSourceProvider.get());
    injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectAutoPauseSettingStorage(instance, autoPauseSettingStorageProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    // Example: if activityTypeManagerProvider.get() throws here, the first eight fields are
    // already set and the remaining twelve are not touched.
    injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    injectHwSensorController(instance, hwSensorControllerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectScreenGlanceCountStorage(instance, screenGlanceCountStorageProvider.get());
    injectCoachingInsightStorage(instance, coachingInsightStorageProvider.get());
    injectVoiceFeedbackManager(instance, voiceFeedbackManagerProvider.get());
    injectFormCoachingPreferences(instance, formCoachingPreferencesProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    // Once this line returns normally, every one of the twenty fields has been written by this
    // call.
    injectRecordQualityAnalyticsCoordinator(instance, recordQualityAnalyticsCoordinatorProvider.get());
  }
}
