/*
 * Supplies UpdateRouteBookmarkUseCase instances: create keeps a RoutesRepository provider, and
 * every get pulls a repository from it and hands it to newInstance, the single place that calls
 * the constructor.
 */
package com.pelritor.routes.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RoutesRepository;

public final class UpdateRouteBookmarkUseCase_Factory implements Factory<UpdateRouteBookmarkUseCase> {
  private final Provider<RoutesRepository> routesRepositoryProvider;

  private UpdateRouteBookmarkUseCase_Factory(
      Provider<RoutesRepository> routesRepositoryProvider) {
    this.routesRepositoryProvider = routesRepositoryProvider;
  }

  @Override
  public UpdateRouteBookmarkUseCase get() {
    // Each call returns a newly built use case, with the repository the provider yields at that
    // time.
    return newInstance(routesRepositoryProvider.get());
  }

  public static UpdateRouteBookmarkUseCase_Factory create(
      Provider<RoutesRepository> routesRepositoryProvider) {
    return new UpdateRouteBookmarkUseCase_Factory(routesRepositoryProvider);
  }

  public static UpdateRouteBookmarkUseCase newInstance(RoutesRepository routesRepository) {
    return new UpdateRouteBookmarkUseCase(routesRepository);
  }
}
