/*
 * Supplies WorkoutPhotoListViewModel instances to Dagger by pulling a RemoveWorkoutPhotoUseCase
 * and a FeatureLogger from their providers and handing them to newInstance. The constructor is
 * private, so create is the only way to get a factory, and newInstance is the direct constructor
 * path that get itself uses.
 */
package com.pelritor.workout.photos.presentation.viewmodel;

import com.pelritor.workout.photos.domain.usecase.RemoveWorkoutPhotoUseCase;

import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class WorkoutPhotoListViewModel_Factory implements Factory<WorkoutPhotoListViewModel> {
  private final Provider<RemoveWorkoutPhotoUseCase> removeWorkoutPhotoProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private WorkoutPhotoListViewModel_Factory(
      Provider<RemoveWorkoutPhotoUseCase> removeWorkoutPhotoProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.removeWorkoutPhotoProvider = removeWorkoutPhotoProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  /**
   * Nothing is kept between calls, so two calls give two distinct view models.
   */
  @Override
  public WorkoutPhotoListViewModel get() {
    return newInstance(removeWorkoutPhotoProvider.get(), featureLoggerProvider.get());
  }

  public static WorkoutPhotoListViewModel_Factory create(
      Provider<RemoveWorkoutPhotoUseCase> removeWorkoutPhotoProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new WorkoutPhotoListViewModel_Factory(removeWorkoutPhotoProvider, featureLoggerProvider);
  }

  /**
   * The argument order matches the view model constructor, with the use case first and the logger
   * second.
   */
  public static WorkoutPhotoListViewModel newInstance(
      RemoveWorkoutPhotoUseCase removeWorkoutPhoto, FeatureLogger featureLogger) {
    return new WorkoutPhotoListViewModel(removeWorkoutPhoto, featureLogger);
  }
}
