/*
 * Builds CoachingIntervalSetupViewModel for Dagger from two providers, one for the workout
 * settings repository and one for the record emitter. Each get() reads both providers and passes
 * their values to newInstance, which calls the view model constructor. The private constructor
 * leaves create() as the only way to build the factory.
 */
package com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel;

import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsRepository;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;

import unnamed.Factory;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoachingIntervalSetupViewModel_Factory implements Factory<CoachingIntervalSetupViewModel> {
  private final Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider;

  private final Provider2<RecordEmitter> recordEmitterProvider;

  private CoachingIntervalSetupViewModel_Factory(
      Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider,
      Provider2<RecordEmitter> recordEmitterProvider) {
    this.workoutSettingsRepoProvider = workoutSettingsRepoProvider;
    this.recordEmitterProvider = recordEmitterProvider;
  }

  @Override
  public CoachingIntervalSetupViewModel get() {
    // Providers are read on every call, the repository first, so this factory never holds a built
    // view model; any reuse of instances rests with the providers.
    return newInstance(workoutSettingsRepoProvider.get(), recordEmitterProvider.get());
  }

  public static CoachingIntervalSetupViewModel_Factory create(
      Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider,
      Provider2<RecordEmitter> recordEmitterProvider) {
    return new CoachingIntervalSetupViewModel_Factory(workoutSettingsRepoProvider, recordEmitterProvider);
  }

  // Static, so code that already holds both dependencies can build the view model without
  // providers.
  public static CoachingIntervalSetupViewModel newInstance(
      WorkoutSettingsRepository workoutSettingsRepo, RecordEmitter recordEmitter) {
    return new CoachingIntervalSetupViewModel(workoutSettingsRepo, recordEmitter);
  }
}
