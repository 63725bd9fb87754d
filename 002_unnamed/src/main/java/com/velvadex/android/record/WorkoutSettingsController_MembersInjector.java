/*
 * Fills the dependency fields of an already built WorkoutSettingsController, as Dagger's
 * MembersInjector interface requires. An instance keeps fifteen providers. injectMembers asks
 * fourteen of them for a value and writes each into the matching controller field through a static
 * setter, while the PremiumUpgradeDialog provider is stored unresolved. The same static setters
 * are what WorkoutSettingsController_Factory calls from its get, so both paths write the same
 * fields in the same order. Each setter assigns the field directly, which requires the
 * controller's fields to be visible within com.velvadex.android.record.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.formcoaching.FormCoachingManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can fill any number of controllers; each
 * injectMembers call asks the providers again, so no value is cached here.
 */
public final class WorkoutSettingsController_MembersInjector implements MembersInjector<WorkoutSettingsController> {
  private final Provider<Context> contextProvider;

  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

  private final Provider<WorkoutSettingsHelper> workoutSettingsHelperProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stored and passed on as a Provider; injectMembers never calls its get, so injection does not
   * request a dialog.
   */
  private final Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FormCoachingManager> formCoachingManagerProvider;

  private final Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider;

  /**
   * Stores the providers without calling any of them; a null one is kept, and for every provider
   * but the dialog one that leads to a NullPointerException at the first injectMembers call.
   */
  public WorkoutSettingsController_MembersInjector(
      Provider<Context> contextProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<WorkoutSettingsHelper> workoutSettingsHelperProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FormCoachingManager> formCoachingManagerProvider,
      Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider) {
    // Plain assignments only, so creating an injector is cheap and all provider calls wait until
    // injectMembers runs.
    this.contextProvider = contextProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.coachingSettingsDataSourceProvider = coachingSettingsDataSourceProvider;
    this.workoutSettingsHelperProvider = workoutSettingsHelperProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.userManagerProvider = userManagerProvider;
    this.formCoachingManagerProvider = formCoachingManagerProvider;
    this.autoPauseSettingStorageProvider = autoPauseSettingStorageProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the parameter order matches the
   * constructor and the field list, and the distinct provider types turn a swapped argument into a
   * compile error.
   */
  public static MembersInjector<WorkoutSettingsController> create(
      Provider<Context> contextProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider,
      Provider<WorkoutSettingsHelper> workoutSettingsHelperProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<UserManager> userManagerProvider,
      Provider<FormCoachingManager> formCoachingManagerProvider,
      Provider<AutoPauseSettingStorage> autoPauseSettingStorageProvider) {
    return new WorkoutSettingsController_MembersInjector(contextProvider, voiceSettingsDataSourceProvider, coachingSettingsDataSourceProvider, workoutSettingsHelperProvider, premiumManagerProvider, eventBusProvider, premiumUpgradeDialogProvider, recordTimerProvider, recordSettingsStorageProvider, analyticsManagerProvider, rolloutManagerProvider, deviceManagerWrapperProvider, userManagerProvider, formCoachingManagerProvider, autoPauseSettingStorageProvider);
  }

  /**
   * Overwrites each of the fifteen fields, so calling it again on the same controller replaces
   * earlier values with fresh provider results. If a provider throws, the method stops there and
   * the instance keeps what was set before that point: a failure in rolloutManagerProvider, the
   * eleventh, leaves the first ten fields written and rolloutManager plus the last four untouched.
   */
  @Override
  public void injectMembers(WorkoutSettingsController instance) {
    // Context is resolved and written first; this sequence matches the factory's get, so both
    // paths query the providers in the same order.
    injectContext(instance, contextProvider.get());
    injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider.get());
    injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider.get());
    injectWorkoutSettingsHelper(instance, workoutSettingsHelperProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    // Passes the provider object itself, so injection never asks for a PremiumUpgradeDialog.
    injectPremiumUpgradeDialogProvider(instance, premiumUpgradeDialogProvider);
    injectRecordTimer(instance, recordTimerProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectFormCoachingManager(instance, formCoachingManagerProvider.get());
    injectAutoPauseSettingStorage(instance, autoPauseSettingStorageProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so a null argument is stored as is;
   * the annotation's string is the field's fully qualified name and is kept equal to it when the
   * field is renamed.
   */
  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.context")
  public static void injectContext(WorkoutSettingsController instance, Context context) {
    // Direct assignment needs the field to be non-private; this class shares the controller's
    // package, so package-private access is enough.
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.voiceSettingsDataSource")
  public static void injectVoiceSettingsDataSource(WorkoutSettingsController instance,
      VoiceSettingsDataSource voiceSettingsDataSource) {
    instance.voiceSettingsDataSource = voiceSettingsDataSource;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.coachingSettingsDataSource")
  public static void injectCoachingSettingsDataSource(WorkoutSettingsController instance,
      CoachingSettingsDataSource coachingSettingsDataSource) {
    instance.coachingSettingsDataSource = coachingSettingsDataSource;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.workoutSettingsHelper")
  public static void injectWorkoutSettingsHelper(WorkoutSettingsController instance,
      WorkoutSettingsHelper workoutSettingsHelper) {
    instance.workoutSettingsHelper = workoutSettingsHelper;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.premiumManager")
  public static void injectPremiumManager(WorkoutSettingsController instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.eventBus")
  public static void injectEventBus(WorkoutSettingsController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Takes a Provider rather than a PremiumUpgradeDialog, matching a controller field of Provider
   * type; it is the only setter whose value is not resolved before it is stored.
   */
  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.premiumUpgradeDialogProvider")
  public static void injectPremiumUpgradeDialogProvider(WorkoutSettingsController instance,
      Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider) {
    instance.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.recordTimer")
  public static void injectRecordTimer(WorkoutSettingsController instance, RecordTimer recordTimer) {
    // Stores whatever RecordTimer the provider returned at injection time; whether several
    // controllers share one timer depends on how recordTimerProvider supplies it.
    instance.recordTimer = recordTimer;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.recordSettingsStorage")
  public static void injectRecordSettingsStorage(WorkoutSettingsController instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.analyticsManager")
  public static void injectAnalyticsManager(WorkoutSettingsController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.rolloutManager")
  public static void injectRolloutManager(WorkoutSettingsController instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.deviceManagerWrapper")
  public static void injectDeviceManagerWrapper(WorkoutSettingsController instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.userManager")
  public static void injectUserManager(WorkoutSettingsController instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.formCoachingManager")
  public static void injectFormCoachingManager(WorkoutSettingsController instance,
      FormCoachingManager formCoachingManager) {
    instance.formCoachingManager = formCoachingManager;
  }

  /**
   * Last setter called by injectMembers, so the auto-pause storage is the final field written; a
   * controller whose injection failed at an earlier provider keeps its previous value here.
   */
  @InjectedFieldSignature("com.velvadex.android.record.WorkoutSettingsController.autoPauseSettingStorage")
  public static void injectAutoPauseSettingStorage(WorkoutSettingsController instance,
      AutoPauseSettingStorage autoPauseSettingStorage) {
    instance.autoPauseSettingStorage = autoPauseSettingStorage;
  }
}
