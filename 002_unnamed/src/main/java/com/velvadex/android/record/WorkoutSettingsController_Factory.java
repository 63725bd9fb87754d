/*
 * Builds WorkoutSettingsController objects for Dagger by holding fifteen providers. Each call to
 * get creates a controller with its no-argument constructor and then writes every dependency into
 * its fields through the static setters of WorkoutSettingsController_MembersInjector. Fourteen
 * providers are resolved during that call. The PremiumUpgradeDialog provider is handed over
 * unresolved, so the controller can ask it for a dialog later. The static create method and the
 * constructor take the providers in the same order, and newInstance gives the bare, uninjected
 * object that get starts from.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a graph can request a fully injected controller; the class keeps
 * no state besides its final providers, so one factory can serve any number of get calls.
 */
public final class WorkoutSettingsController_Factory implements Factory<WorkoutSettingsController> {
  private final Provider<Context> contextProvider;

  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  private final Provider<CoachingSettingsDataSource> coachingSettingsDataSourceProvider;

  private final Provider<WorkoutSettingsHelper> workoutSettingsHelperProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Kept as a Provider rather than a value: get passes this object itself into the controller, so
   * no dialog is requested while the controller is being built.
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
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency; a null provider is kept as is and, for all but the dialog provider, fails with a
   * NullPointerException when get calls it.
   */
  public WorkoutSettingsController_Factory(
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
   * Each call returns a new controller, because newInstance always runs the constructor; whether
   * the objects inside are shared between controllers depends on what each provider returns. If
   * any provider throws, the exception leaves get and the half-filled instance is dropped.
   */
  @Override
  public WorkoutSettingsController get() {
    WorkoutSettingsController instance = newInstance();
    // The setters are static and called directly, so get fills the fields without allocating a
    // MembersInjector; the order of these calls is also the order in which the providers are asked
    // for values.
    WorkoutSettingsController_MembersInjector.injectContext(instance, contextProvider.get());
    WorkoutSettingsController_MembersInjector.injectVoiceSettingsDataSource(instance, voiceSettingsDataSourceProvider.get());
    WorkoutSettingsController_MembersInjector.injectCoachingSettingsDataSource(instance, coachingSettingsDataSourceProvider.get());
    WorkoutSettingsController_MembersInjector.injectWorkoutSettingsHelper(instance, workoutSettingsHelperProvider.get());
    WorkoutSettingsController_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    WorkoutSettingsController_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    // Unlike its neighbours this line passes the provider, not provider.get(), so the controller
    // holds a source of dialogs that it may call later instead of a ready dialog.
    WorkoutSettingsController_MembersInjector.injectPremiumUpgradeDialogProvider(instance, premiumUpgradeDialogProvider);
    WorkoutSettingsController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    WorkoutSettingsController_MembersInjector.injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    WorkoutSettingsController_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    WorkoutSettingsController_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    WorkoutSettingsController_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    WorkoutSettingsController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    WorkoutSettingsController_MembersInjector.injectFormCoachingManager(instance, formCoachingManagerProvider.get());
    WorkoutSettingsController_MembersInjector.injectAutoPauseSettingStorage(instance, autoPauseSettingStorageProvider.get());
    return instance;
  }

  /**
   * Static entry that wraps the constructor; arguments go in the same order as the fields, and
   * because each has a different provider type, swapping two of them fails to compile.
   */
  public static WorkoutSettingsController_Factory create(Provider<Context> contextProvider,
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
    return new WorkoutSettingsController_Factory(contextProvider, voiceSettingsDataSourceProvider, coachingSettingsDataSourceProvider, workoutSettingsHelperProvider, premiumManagerProvider, eventBusProvider, premiumUpgradeDialogProvider, recordTimerProvider, recordSettingsStorageProvider, analyticsManagerProvider, rolloutManagerProvider, deviceManagerWrapperProvider, userManagerProvider, formCoachingManagerProvider, autoPauseSettingStorageProvider);
  }

  /**
   * Returns a controller with every injected field still at its default, null for these
   * references, so a caller using it directly must fill the fields itself, as get does right
   * after.
   */
  public static WorkoutSettingsController newInstance() {
    return new WorkoutSettingsController();
  }
}
