/*
 * Produces a WorkoutSettingsRepository on demand. get creates it with the no-argument constructor,
 * then sets ten dependencies through WorkoutSettingsRepository_MembersInjector's static setters,
 * one from each stored provider. create captures the providers but does not read them until get
 * runs, so each call creates a new repository and reads every provider again. Between construction
 * and the last setter call the repository is only partly wired, and newInstance hands out the bare
 * object with none of them set.
 */
package com.velvadex.android.activity.settings.workoutsettings;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import com.ua.zenvenix.gear.GearManager;
import javax.inject.Provider;
import com.ua.zenvenix.premium.user.UserManager;

/**
 * Implements dagger.internal.Factory, and its providers are javax.inject.Provider values held as
 * raw types.
 */
public final class WorkoutSettingsRepository_Factory implements Factory {
  private final Provider userManagerProvider;

  private final Provider gearManagerProvider;

  private final Provider systemFeaturesProvider;

  private final Provider exceptionHandlerProvider;

  /**
   * Supplies a DispatcherProvider object rather than dispatchers themselves, and get passes it to
   * injectDispatcherProvider.
   */
  private final Provider dispatcherProvider;

  private final Provider deviceManagerWrapperProvider;

  private final Provider voiceSettingsDataSourceProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider coachingSettingsDataSourceProvider;

  private final Provider feedbackSettingsDataSourceProvider;

  /**
   * Private, so it is reached only through create, which keeps the parameter order. All ten
   * parameters share the same raw type, so a swapped pair still compiles and fails only at the
   * casts in get.
   */
  private WorkoutSettingsRepository_Factory(Provider userManagerProvider,
      Provider gearManagerProvider,
      Provider systemFeaturesProvider,
      Provider exceptionHandlerProvider,
      Provider dispatcherProvider,
      Provider deviceManagerWrapperProvider,
      Provider voiceSettingsDataSourceProvider,
      Provider activityTypeManagerHelperProvider,
      Provider coachingSettingsDataSourceProvider,
      Provider feedbackSettingsDataSourceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.gearManagerProvider = gearManagerProvider;
    this.systemFeaturesProvider = systemFeaturesProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.coachingSettingsDataSourceProvider = coachingSettingsDataSourceProvider;
    this.feedbackSettingsDataSourceProvider = feedbackSettingsDataSourceProvider;
  }

  /**
   * The setters run in this order: user and gear managers, system features, exception handler,
   * dispatcher provider, device wrapper, then the voice, activity-type, coaching and feedback
   * sources. If a provider returns the wrong type, its cast throws ClassCastException, get returns
   * nothing and the partly set instance is dropped.
   */
  @Override
  public WorkoutSettingsRepository get() {
    WorkoutSettingsRepository instance = newInstance();
    WorkoutSettingsRepository_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectGearManager(instance, (GearManager) gearManagerProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectSystemFeatures(instance, (SystemFeatures) systemFeaturesProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectExceptionHandler(instance, (UaExceptionHandler) exceptionHandlerProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectDeviceManagerWrapper(instance, (DeviceManagerWrapper) deviceManagerWrapperProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectVoiceSettingsDataSource(instance, (VoiceSettingsDataSource) voiceSettingsDataSourceProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectCoachingSettingsDataSource(instance, (CoachingSettingsDataSource) coachingSettingsDataSourceProvider.get());
    WorkoutSettingsRepository_MembersInjector.injectFeedbackSettingsDataSource(instance, (FeedbackSettingsDataSource) feedbackSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the ten providers in order. No provider is called, so
   * building the factory does not create any dependency.
   */
  public static WorkoutSettingsRepository_Factory create(
      Provider userManagerProvider, Provider gearManagerProvider,
      Provider systemFeaturesProvider,
      Provider exceptionHandlerProvider,
      Provider dispatcherProvider,
      Provider deviceManagerWrapperProvider,
      Provider voiceSettingsDataSourceProvider,
      Provider activityTypeManagerHelperProvider,
      Provider coachingSettingsDataSourceProvider,
      Provider feedbackSettingsDataSourceProvider) {
    return new WorkoutSettingsRepository_Factory(userManagerProvider, gearManagerProvider, systemFeaturesProvider, exceptionHandlerProvider, dispatcherProvider, deviceManagerWrapperProvider, voiceSettingsDataSourceProvider, activityTypeManagerHelperProvider, coachingSettingsDataSourceProvider, feedbackSettingsDataSourceProvider);
  }

  /**
   * Returns a repository with all ten dependencies unset. Any caller using it outside get must
   * inject them itself.
   */
  public static WorkoutSettingsRepository newInstance() {
    return new WorkoutSettingsRepository();
  }
}
