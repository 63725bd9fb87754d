/*
 * Supplies RefreshShareContentUseCase instances from a ShareContentGateway provider: create stores
 * the provider, and each get call fetches a gateway and constructs a new use case via newInstance.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.ShareContentGateway;

public final class RefreshShareContentUseCase_Factory implements Factory {
  private final Provider gatewayProvider;

  private RefreshShareContentUseCase_Factory(Provider gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RefreshShareContentUseCase get() {
    // The raw provider's result reaches the use case only through this cast, which throws on a
    // type mismatch.
    return newInstance((ShareContentGateway) gatewayProvider.get());
  }

  public static RefreshShareContentUseCase_Factory create(
      Provider gatewayProvider) {
    return new RefreshShareContentUseCase_Factory(gatewayProvider);
  }

  public static RefreshShareContentUseCase newInstance(ShareContentGateway gateway) {
    return new RefreshShareContentUseCase(gateway);
  }
}
