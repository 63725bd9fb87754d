/*
 * Wires GetRoutesPageUseCase to three dependencies, a RoutesRepository, a RouteFilterStore and a
 * UnitSystemProvider, each reached through its own Provider kept in a final field. create is the
 * only way to obtain this factory, because the constructor is private. get resolves the three
 * providers and forwards their results to newInstance, the one place that calls the use case
 * constructor.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteFilterStore;
import unnamed.RoutesRepository;
import unnamed.UnitSystemProvider;

/**
 * Creates a new use case per get(); the repository, filter store and unit system are pulled from their providers on every call.
 */
public final class GetRoutesPageUseCase_Factory implements Factory<GetRoutesPageUseCase> {
  private final Provider<RoutesRepository> routesRepositoryProvider;

  private final Provider<RouteFilterStore> routeFilterStoreProvider;

  private final Provider<UnitSystemProvider> unitSystemProvider;

  private GetRoutesPageUseCase_Factory(Provider<RoutesRepository> routesRepositoryProvider,
      Provider<RouteFilterStore> routeFilterStoreProvider, Provider<UnitSystemProvider> unitSystemProvider) {
    this.routesRepositoryProvider = routesRepositoryProvider;
    this.routeFilterStoreProvider = routeFilterStoreProvider;
    this.unitSystemProvider = unitSystemProvider;
  }

  @Override
  public GetRoutesPageUseCase get() {
    // The providers are asked in constructor argument order: repository first, then filter store,
    // then unit system; if one throws, no use case is built.
    return newInstance(routesRepositoryProvider.get(), routeFilterStoreProvider.get(), unitSystemProvider.get());
  }

  public static GetRoutesPageUseCase_Factory create(
      Provider<RoutesRepository> routesRepositoryProvider,
      Provider<RouteFilterStore> routeFilterStoreProvider, Provider<UnitSystemProvider> unitSystemProvider) {
    return new GetRoutesPageUseCase_Factory(routesRepositoryProvider, routeFilterStoreProvider, unitSystemProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the use case without any Provider.
   */
  public static GetRoutesPageUseCase newInstance(RoutesRepository routesRepository,
      RouteFilterStore routeFilterStore, UnitSystemProvider unitSystemProvider) {
    return new GetRoutesPageUseCase(routesRepository, routeFilterStore, unitSystemProvider);
  }
}
