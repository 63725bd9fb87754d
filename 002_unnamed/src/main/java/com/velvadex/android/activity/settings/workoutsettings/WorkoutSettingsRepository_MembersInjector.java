/*
 * Fills each of WorkoutSettingsRepository's ten lateinit fields by plain assignment, one public
 * static method a field, with no checks on the value passed. The methods share no state and may
 * run in any order, but a field that a suspend function reads must be set before that function is
 * called, since Kotlin throws UninitializedPropertyAccessException when an unset lateinit field is
 * read.
 */
package com.velvadex.android.activity.settings.workoutsettings;

import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import unnamed.DispatcherProvider;

/**
 * Sets WorkoutSettingsRepository's injected fields, one static method a field, as
 * WorkoutSettingsRepository_Factory calls them.
 */
public final class WorkoutSettingsRepository_MembersInjector {
  /**
   * Private and empty, so the class cannot be instantiated from outside and serves only as a
   * holder for the static setters.
   */
  private WorkoutSettingsRepository_MembersInjector() {
  }

  public static void injectUserManager(WorkoutSettingsRepository instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectGearManager(WorkoutSettingsRepository instance, GearManager gearManager) {
    instance.gearManager = gearManager;
  }

  public static void injectSystemFeatures(WorkoutSettingsRepository instance, SystemFeatures systemFeatures) {
    instance.systemFeatures = systemFeatures;
  }

  public static void injectExceptionHandler(WorkoutSettingsRepository instance, UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  /**
   * Every suspend function of the repository wraps its work in withContext on this provider's fifo
   * or io dispatcher, so this field must be set before any of them runs.
   */
  public static void injectDispatcherProvider(WorkoutSettingsRepository instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Read by fetchDevices and fetchAtlasGear.
   */
  public static void injectDeviceManagerWrapper(WorkoutSettingsRepository instance, DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * Read by fetchVoiceSettings and saveVoiceSettings, both on the fifo dispatcher.
   */
  public static void injectVoiceSettingsDataSource(WorkoutSettingsRepository instance, VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  /**
   * Read by fetchCurrentSelectedActivityType, fetchRecentActivities and saveRecentActivityType.
   */
  public static void injectActivityTypeManagerHelper(WorkoutSettingsRepository instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectCoachingSettingsDataSource(WorkoutSettingsRepository instance, CoachingSettingsDataSource coachingSettingsDataSource) {
    instance.coachingSettingsDataSource = coachingSettingsDataSource;
  }

  public static void injectFeedbackSettingsDataSource(WorkoutSettingsRepository instance, FeedbackSettingsDataSource feedbackSettingsDataSource) {
    instance.feedbackSettingsDataSource = feedbackSettingsDataSource;
  }
}
