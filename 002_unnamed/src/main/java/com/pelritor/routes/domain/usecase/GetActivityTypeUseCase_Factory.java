/*
 * Produces GetActivityTypeUseCase objects: the RoutesRepository provider captured by create is
 * queried on each get, and the repository it returns goes straight into newInstance and the
 * constructor.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RoutesRepository;

public final class GetActivityTypeUseCase_Factory implements Factory<GetActivityTypeUseCase> {
  private final Provider<RoutesRepository> routesRepositoryProvider;

  private GetActivityTypeUseCase_Factory(Provider<RoutesRepository> routesRepositoryProvider) {
    this.routesRepositoryProvider = routesRepositoryProvider;
  }

  @Override
  public GetActivityTypeUseCase get() {
    // A new use case comes back on every call; this factory caches nothing between calls.
    return newInstance(routesRepositoryProvider.get());
  }

  public static GetActivityTypeUseCase_Factory create(
      Provider<RoutesRepository> routesRepositoryProvider) {
    return new GetActivityTypeUseCase_Factory(routesRepositoryProvider);
  }

  public static GetActivityTypeUseCase newInstance(RoutesRepository routesRepository) {
    return new GetActivityTypeUseCase(routesRepository);
  }
}
