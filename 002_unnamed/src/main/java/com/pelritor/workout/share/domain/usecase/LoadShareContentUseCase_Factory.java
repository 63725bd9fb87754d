/*
 * Supplies LoadShareContentUseCase instances: create wraps a ShareContentGateway provider, and
 * each get call fetches a gateway and builds a new use case through newInstance.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.ShareContentGateway;

public final class LoadShareContentUseCase_Factory implements Factory {
  private final Provider gatewayProvider;

  private LoadShareContentUseCase_Factory(Provider gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public LoadShareContentUseCase get() {
    // The cast enforces the gateway type only at run time, since the stored Provider is raw.
    return newInstance((ShareContentGateway) gatewayProvider.get());
  }

  public static LoadShareContentUseCase_Factory create(
      Provider gatewayProvider) {
    return new LoadShareContentUseCase_Factory(gatewayProvider);
  }

  public static LoadShareContentUseCase newInstance(ShareContentGateway gateway) {
    return new LoadShareContentUseCase(gateway);
  }
}
