/*
 * Supplies MakeWorkoutPublicUseCase instances: create wraps a WorkoutPrivacyGateway provider, and
 * each get call fetches a gateway from it and passes it to newInstance, which builds a new use
 * case.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.WorkoutPrivacyGateway;

public final class MakeWorkoutPublicUseCase_Factory implements Factory {
  private final Provider gatewayProvider;

  private MakeWorkoutPublicUseCase_Factory(Provider gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public MakeWorkoutPublicUseCase get() {
    // A provider returning another type fails at this cast, not at compile time.
    return newInstance((WorkoutPrivacyGateway) gatewayProvider.get());
  }

  public static MakeWorkoutPublicUseCase_Factory create(
      Provider gatewayProvider) {
    return new MakeWorkoutPublicUseCase_Factory(gatewayProvider);
  }

  public static MakeWorkoutPublicUseCase newInstance(WorkoutPrivacyGateway gateway) {
    return new MakeWorkoutPublicUseCase(gateway);
  }
}
