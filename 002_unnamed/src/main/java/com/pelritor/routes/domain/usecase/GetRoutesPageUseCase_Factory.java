package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RoutesRepository;

/**
 * Creates a new use case per get(); the repository is pulled from the provider on every call.
 */
public final class GetRoutesPageUseCase_Factory implements Factory<GetRoutesPageUseCase> {
  private final Provider<RoutesRepository> routesRepositoryProvider;

  private GetRoutesPageUseCase_Factory(Provider<RoutesRepository> routesRepositoryProvider) {
    this.routesRepositoryProvider = routesRepositoryProvider;
  }

  @Override
  public GetRoutesPageUseCase get() {
    // Nothing is memoised, so callers wanting one shared instance must scope the binding.
    return newInstance(routesRepositoryProvider.get());
  }

  public static GetRoutesPageUseCase_Factory create(
      Provider<RoutesRepository> routesRepositoryProvider) {
    return new GetRoutesPageUseCase_Factory(routesRepositoryProvider);
  }

  /**
   * Static constructor path that needs no provider.
   */
  public static GetRoutesPageUseCase newInstance(RoutesRepository routesRepository) {
    return new GetRoutesPageUseCase(routesRepository);
  }
}
