/*
 * Creates GetSavedRouteFilterUseCase objects: create stores a RouteFilterStore provider, and each
 * get takes a store from it and passes it to newInstance, which calls the constructor.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteFilterStore;

public final class GetSavedRouteFilterUseCase_Factory implements Factory<GetSavedRouteFilterUseCase> {
  private final Provider<RouteFilterStore> routeFilterStoreProvider;

  private GetSavedRouteFilterUseCase_Factory(Provider<RouteFilterStore> routeFilterStoreProvider) {
    this.routeFilterStoreProvider = routeFilterStoreProvider;
  }

  @Override
  public GetSavedRouteFilterUseCase get() {
    // A fresh use case is built per call; the store is whatever the provider yields, which may or
    // may not be shared.
    return newInstance(routeFilterStoreProvider.get());
  }

  public static GetSavedRouteFilterUseCase_Factory create(
      Provider<RouteFilterStore> routeFilterStoreProvider) {
    return new GetSavedRouteFilterUseCase_Factory(routeFilterStoreProvider);
  }

  public static GetSavedRouteFilterUseCase newInstance(RouteFilterStore routeFilterStore) {
    return new GetSavedRouteFilterUseCase(routeFilterStore);
  }
}
