package com.pelritor.workout.share.domain.usecase;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.WorkoutPhotoGateway;

/**
 * Factory for the photo use case; the gateway is fetched from its provider on every get, not held
 * once.
 */
public final class AddPhotoToWorkoutUseCase_Factory implements Factory {
  private final Provider2 gatewayProvider;

  private AddPhotoToWorkoutUseCase_Factory(Provider2 gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public AddPhotoToWorkoutUseCase get() {
    // The cast is unchecked at compile time; a provider yielding a different type fails here with
    // ClassCastException.
    return newInstance((WorkoutPhotoGateway) gatewayProvider.get());
  }

  public static AddPhotoToWorkoutUseCase_Factory create(
      Provider2 gatewayProvider) {
    return new AddPhotoToWorkoutUseCase_Factory(gatewayProvider);
  }

  public static AddPhotoToWorkoutUseCase newInstance(WorkoutPhotoGateway gateway) {
    return new AddPhotoToWorkoutUseCase(gateway);
  }
}
