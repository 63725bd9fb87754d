/*
 * Supplies AddPhotoToWorkoutUseCase instances to Dagger: create wraps a gateway provider, and each
 * get call pulls a gateway from it and passes it to newInstance, which builds a new use case.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.AddPhotoGateway;

public final class AddPhotoToWorkoutUseCase_Factory implements Factory {
  private final Provider gatewayProvider;

  private AddPhotoToWorkoutUseCase_Factory(Provider gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public AddPhotoToWorkoutUseCase get() {
    // The raw Provider returns Object, so a provider yielding something other than AddPhotoGateway
    // fails at this cast at run time.
    return newInstance((AddPhotoGateway) gatewayProvider.get());
  }

  public static AddPhotoToWorkoutUseCase_Factory create(
      Provider gatewayProvider) {
    return new AddPhotoToWorkoutUseCase_Factory(gatewayProvider);
  }

  public static AddPhotoToWorkoutUseCase newInstance(AddPhotoGateway gateway) {
    return new AddPhotoToWorkoutUseCase(gateway);
  }
}
