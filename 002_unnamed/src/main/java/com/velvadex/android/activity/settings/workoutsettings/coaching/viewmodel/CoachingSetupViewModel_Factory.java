/*
 * Builds CoachingSetupViewModel for Dagger from four providers: a user manager, the workout
 * settings repository, a voice feedback manager and a record emitter. Each get() reads every
 * provider and hands the four values to newInstance, which calls the view model constructor. The
 * constructor is private, so create() is the only way to build the factory.
 */
package com.velvadex.android.activity.settings.workoutsettings.coaching.viewmodel;

import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsRepository;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.voice.VoiceFeedbackManager;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoachingSetupViewModel_Factory implements Factory<CoachingSetupViewModel> {
  // The four provider fields are final, set once in the constructor, and listed in the same order
  // as the view model's constructor parameters.
  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider;

  private final Provider2<VoiceFeedbackManager> voiceFeedbackManagerProvider;

  private final Provider2<RecordEmitter> recordEmitterProvider;

  private CoachingSetupViewModel_Factory(Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider,
      Provider2<VoiceFeedbackManager> voiceFeedbackManagerProvider,
      Provider2<RecordEmitter> recordEmitterProvider) {
    this.userManagerProvider = userManagerProvider;
    this.workoutSettingsRepoProvider = workoutSettingsRepoProvider;
    this.voiceFeedbackManagerProvider = voiceFeedbackManagerProvider;
    this.recordEmitterProvider = recordEmitterProvider;
  }

  @Override
  public CoachingSetupViewModel get() {
    // Providers are read on every call in argument order, user manager first and record emitter
    // last; the factory keeps no built instance, so any reuse rests with the providers.
    return newInstance(userManagerProvider.get(), workoutSettingsRepoProvider.get(), voiceFeedbackManagerProvider.get(), recordEmitterProvider.get());
  }

  public static CoachingSetupViewModel_Factory create(
      Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutSettingsRepository> workoutSettingsRepoProvider,
      Provider2<VoiceFeedbackManager> voiceFeedbackManagerProvider,
      Provider2<RecordEmitter> recordEmitterProvider) {
    return new CoachingSetupViewModel_Factory(userManagerProvider, workoutSettingsRepoProvider, voiceFeedbackManagerProvider, recordEmitterProvider);
  }

  // Static, so a caller that already holds all four dependencies can build the view model without
  // going through providers or a factory object.
  public static CoachingSetupViewModel newInstance(UserManager2 userManager,
      WorkoutSettingsRepository workoutSettingsRepo, VoiceFeedbackManager voiceFeedbackManager,
      RecordEmitter recordEmitter) {
    return new CoachingSetupViewModel(userManager, workoutSettingsRepo, voiceFeedbackManager, recordEmitter);
  }
}
