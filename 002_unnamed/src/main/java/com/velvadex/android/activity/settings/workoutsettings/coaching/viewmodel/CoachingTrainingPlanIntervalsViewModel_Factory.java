/*
 * Builds CoachingTrainingPlanIntervalsViewModel for Dagger from two providers, one for the workout
 * settings repository and one for the voice feedback manager. Each get() reads both providers and
 * passes their values to newInstance, which calls the view model constructor. The constructor is
 * private, so create() is the only way to build the factory.
 */
package com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel;

import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsRepository;
import com.velvadex.android.voice.VoiceFeedbackManager;

import unnamed.Factory;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoachingTrainingPlanIntervalsViewModel_Factory implements Factory<CoachingTrainingPlanIntervalsViewModel> {
  private final Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider;

  private final Provider2<VoiceFeedbackManager> voiceFeedbackManagerProvider;

  private CoachingTrainingPlanIntervalsViewModel_Factory(
      Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider,
      Provider2<VoiceFeedbackManager> voiceFeedbackManagerProvider) {
    this.workoutSettingsRepoProvider = workoutSettingsRepoProvider;
    this.voiceFeedbackManagerProvider = voiceFeedbackManagerProvider;
  }

  @Override
  public CoachingTrainingPlanIntervalsViewModel get() {
    // Providers are read on every call, the repository first, so no view model is kept here; any
    // reuse of instances rests with the providers.
    return newInstance(workoutSettingsRepoProvider.get(), voiceFeedbackManagerProvider.get());
  }

  public static CoachingTrainingPlanIntervalsViewModel_Factory create(
      Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider,
      Provider2<VoiceFeedbackManager> voiceFeedbackManagerProvider) {
    return new CoachingTrainingPlanIntervalsViewModel_Factory(workoutSettingsRepoProvider, voiceFeedbackManagerProvider);
  }

  // Static, so code that already holds the repository and voice feedback manager can build the
  // view model without any providers.
  public static CoachingTrainingPlanIntervalsViewModel newInstance(
      WorkoutSettingsRepository workoutSettingsRepo, VoiceFeedbackManager voiceFeedbackManager) {
    return new CoachingTrainingPlanIntervalsViewModel(workoutSettingsRepo, voiceFeedbackManager);
  }
}
