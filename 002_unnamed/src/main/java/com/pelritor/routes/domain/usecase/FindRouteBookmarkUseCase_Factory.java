/*
 * Supplies FindRouteBookmarkUseCase instances by pairing a RoutesRepository provider with the use
 * case constructor: create stores the provider, and get asks it for a repository and passes that
 * through newInstance.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RoutesRepository;

public final class FindRouteBookmarkUseCase_Factory implements Factory<FindRouteBookmarkUseCase> {
  private final Provider<RoutesRepository> routesRepositoryProvider;

  private FindRouteBookmarkUseCase_Factory(
      Provider<RoutesRepository> routesRepositoryProvider) {
    this.routesRepositoryProvider = routesRepositoryProvider;
  }

  @Override
  public FindRouteBookmarkUseCase get() {
    // No use case is kept in this factory, so each call returns a fresh object.
    return newInstance(routesRepositoryProvider.get());
  }

  public static FindRouteBookmarkUseCase_Factory create(
      Provider<RoutesRepository> routesRepositoryProvider) {
    return new FindRouteBookmarkUseCase_Factory(routesRepositoryProvider);
  }

  public static FindRouteBookmarkUseCase newInstance(RoutesRepository routesRepository) {
    return new FindRouteBookmarkUseCase(routesRepository);
  }
}
