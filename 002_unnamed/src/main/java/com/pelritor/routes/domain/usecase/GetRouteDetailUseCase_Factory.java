/*
 * Creates GetRouteDetailUseCase objects: create keeps a RoutesRepository provider, and each get
 * fetches a repository from it and hands it to newInstance, which calls the constructor.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RoutesRepository;

public final class GetRouteDetailUseCase_Factory implements Factory<GetRouteDetailUseCase> {
  private final Provider<RoutesRepository> routesRepositoryProvider;

  private GetRouteDetailUseCase_Factory(Provider<RoutesRepository> routesRepositoryProvider) {
    this.routesRepositoryProvider = routesRepositoryProvider;
  }

  @Override
  public GetRouteDetailUseCase get() {
    // Every call builds a new use case; the repository is whatever the provider returns at that
    // moment.
    return newInstance(routesRepositoryProvider.get());
  }

  public static GetRouteDetailUseCase_Factory create(
      Provider<RoutesRepository> routesRepositoryProvider) {
    return new GetRouteDetailUseCase_Factory(routesRepositoryProvider);
  }

  public static GetRouteDetailUseCase newInstance(RoutesRepository routesRepository) {
    return new GetRouteDetailUseCase(routesRepository);
  }
}
