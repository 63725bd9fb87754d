/*
 * Builds ClearUserRouteUseCase objects: create wraps a provider of UserRouteGateway, and each get
 * call pulls a gateway from it and passes it to newInstance, which runs the constructor.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserRouteGateway;

public final class ClearUserRouteUseCase_Factory implements Factory<ClearUserRouteUseCase> {
  private final Provider<UserRouteGateway> userRouteGatewayProvider;

  private ClearUserRouteUseCase_Factory(Provider<UserRouteGateway> userRouteGatewayProvider) {
    this.userRouteGatewayProvider = userRouteGatewayProvider;
  }

  @Override
  public ClearUserRouteUseCase get() {
    // Every call constructs a new use case, using whatever gateway the provider yields at that
    // moment.
    return newInstance(userRouteGatewayProvider.get());
  }

  public static ClearUserRouteUseCase_Factory create(
      Provider<UserRouteGateway> userRouteGatewayProvider) {
    return new ClearUserRouteUseCase_Factory(userRouteGatewayProvider);
  }

  public static ClearUserRouteUseCase newInstance(UserRouteGateway userRouteGateway) {
    return new ClearUserRouteUseCase(userRouteGateway);
  }
}
