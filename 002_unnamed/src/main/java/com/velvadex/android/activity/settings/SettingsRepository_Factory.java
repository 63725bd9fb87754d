/*
 * Builds SettingsRepository instances for Dagger from eight providers supplied once at
 * construction. Each call to get pulls a value from every provider in declaration order and passes
 * them to newInstance. newInstance in turn calls the repository constructor with those eight
 * objects. create mirrors the constructor, and newInstance lets a caller that already holds the
 * objects build a repository without any providers.
 */
package com.velvadex.android.activity.settings;

import com.velvadex.android.dal.settings.voice.FeedbackSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.user.UserSettingsHelper;
import unnamed.DispatcherProvider;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no repository of its own: every get goes through newInstance, which always calls the
 * constructor, so each call returns a new SettingsRepository and any sharing must happen outside
 * this class.
 */
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider;

  private final Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider;

  private final Provider<WorkoutDataSource> workoutDataSourceProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<UserSettingsHelper> userSettingsHelperProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Providers are stored unchecked and unused until get, so building the factory costs nothing and
   * cannot fail on a missing dependency; a null provider only shows up as a NullPointerException
   * inside get.
   */
  public SettingsRepository_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<UserSettingsHelper> userSettingsHelperProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<UserManager> userManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.feedbackSettingsDataSourceProvider = feedbackSettingsDataSourceProvider;
    this.voiceSettingsDataSourceProvider = voiceSettingsDataSourceProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.userSettingsHelperProvider = userSettingsHelperProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Java evaluates these arguments left to right, so dispatcherProvider is asked first and
   * userManagerProvider last. An exception from any provider stops the call before the repository
   * exists, leaving nothing half built.
   */
  @Override
  public SettingsRepository get() {
    return newInstance(dispatcherProvider.get(), feedbackSettingsDataSourceProvider.get(), voiceSettingsDataSourceProvider.get(), workoutDataSourceProvider.get(), pendingWorkoutManagerProvider.get(), userSettingsHelperProvider.get(), deviceManagerWrapperProvider.get(), userManagerProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so callers can obtain the factory without naming
   * the constructor.
   */
  public static SettingsRepository_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FeedbackSettingsDataSource> feedbackSettingsDataSourceProvider,
      Provider<VoiceSettingsDataSource> voiceSettingsDataSourceProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<UserSettingsHelper> userSettingsHelperProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<UserManager> userManagerProvider) {
    return new SettingsRepository_Factory(dispatcherProvider, feedbackSettingsDataSourceProvider, voiceSettingsDataSourceProvider, workoutDataSourceProvider, pendingWorkoutManagerProvider, userSettingsHelperProvider, deviceManagerWrapperProvider, userManagerProvider);
  }

  /**
   * Passes its eight arguments straight through with no null checks or conversion, so whatever the
   * SettingsRepository constructor does with a null is exactly what the caller gets.
   */
  public static SettingsRepository newInstance(DispatcherProvider dispatcherProvider,
      FeedbackSettingsDataSource feedbackSettingsDataSource,
      VoiceSettingsDataSource voiceSettingsDataSource, WorkoutDataSource workoutDataSource,
      PendingWorkoutManager pendingWorkoutManager, UserSettingsHelper userSettingsHelper,
      DeviceManagerWrapper deviceManagerWrapper, UserManager userManager) {
    return new SettingsRepository(dispatcherProvider, feedbackSettingsDataSource, voiceSettingsDataSource, workoutDataSource, pendingWorkoutManager, userSettingsHelper, deviceManagerWrapper, userManager);
  }
}
