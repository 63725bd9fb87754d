package com.pelritor.workout.photos.presentation.viewmodel;

import com.pelritor.workout.photos.domain.usecase.RemoveWorkoutPhotoUseCase;

import unnamed.Factory;
import unnamed.FeatureLogger;
import unnamed.Provider2;

/**
 * Yields a fresh WorkoutPhotoListViewModel per get(); retention across configuration changes is
 * left to the ViewModel store, not this factory.
 */
public final class WorkoutPhotoListViewModel_Factory implements Factory<WorkoutPhotoListViewModel> {
  private final Provider2<RemoveWorkoutPhotoUseCase> removeWorkoutPhotoProvider;

  private final Provider2<FeatureLogger> featureLoggerProvider;

  private WorkoutPhotoListViewModel_Factory(
      Provider2<RemoveWorkoutPhotoUseCase> removeWorkoutPhotoProvider,
      Provider2<FeatureLogger> featureLoggerProvider) {
    this.removeWorkoutPhotoProvider = removeWorkoutPhotoProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public WorkoutPhotoListViewModel get() {
    // Providers are resolved lazily here rather than in the constructor, so each view model
    // receives whatever the providers return at creation time.
    return newInstance(removeWorkoutPhotoProvider.get(), featureLoggerProvider.get());
  }

  /**
   * Only entry point for building this factory, since the constructor is private.
   */
  public static WorkoutPhotoListViewModel_Factory create(
      Provider2<RemoveWorkoutPhotoUseCase> removeWorkoutPhotoProvider,
      Provider2<FeatureLogger> featureLoggerProvider) {
    return new WorkoutPhotoListViewModel_Factory(removeWorkoutPhotoProvider, featureLoggerProvider);
  }

  public static WorkoutPhotoListViewModel newInstance(
      RemoveWorkoutPhotoUseCase removeWorkoutPhoto, FeatureLogger featureLogger) {
    return new WorkoutPhotoListViewModel(removeWorkoutPhoto, featureLogger);
  }
}
