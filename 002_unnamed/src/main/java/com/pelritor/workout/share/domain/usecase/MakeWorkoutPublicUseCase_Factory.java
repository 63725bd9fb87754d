package com.pelritor.workout.share.domain.usecase;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.WorkoutPublicGateway;

/**
 * Factory for the make-public use case; holds its gateway provider and resolves it lazily in get.
 */
public final class MakeWorkoutPublicUseCase_Factory implements Factory {
  private final Provider2 gatewayProvider;

  private MakeWorkoutPublicUseCase_Factory(Provider2 gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public MakeWorkoutPublicUseCase get() {
    // Cast is unchecked; a wrongly wired provider surfaces as ClassCastException only when get
    // runs.
    return newInstance((WorkoutPublicGateway) gatewayProvider.get());
  }

  public static MakeWorkoutPublicUseCase_Factory create(
      Provider2 gatewayProvider) {
    return new MakeWorkoutPublicUseCase_Factory(gatewayProvider);
  }

  public static MakeWorkoutPublicUseCase newInstance(WorkoutPublicGateway gateway) {
    return new MakeWorkoutPublicUseCase(gateway);
  }
}
