/*
 * Produces SaveRouteFilterUseCase objects from a RouteFilterStore provider: create captures the
 * provider, get fetches a store and forwards it to newInstance, and newInstance runs the
 * constructor.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteFilterStore;

public final class SaveRouteFilterUseCase_Factory implements Factory<SaveRouteFilterUseCase> {
  private final Provider<RouteFilterStore> routeFilterStoreProvider;

  private SaveRouteFilterUseCase_Factory(Provider<RouteFilterStore> routeFilterStoreProvider) {
    this.routeFilterStoreProvider = routeFilterStoreProvider;
  }

  @Override
  public SaveRouteFilterUseCase get() {
    // Each call constructs a new use case; this factory keeps no instance between calls.
    return newInstance(routeFilterStoreProvider.get());
  }

  public static SaveRouteFilterUseCase_Factory create(
      Provider<RouteFilterStore> routeFilterStoreProvider) {
    return new SaveRouteFilterUseCase_Factory(routeFilterStoreProvider);
  }

  public static SaveRouteFilterUseCase newInstance(RouteFilterStore routeFilterStore) {
    return new SaveRouteFilterUseCase(routeFilterStore);
  }
}
