/*
 * Creates RouteFiltersViewModel objects from a single GetSavedRouteFilterUseCase provider. create
 * stores that provider, each get asks it for a use case and forwards it to newInstance, and
 * newInstance is the only place that calls the view model constructor.
 */
package com.pelritor.routes.presentation.viewmodel;

import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteFiltersViewModel_Factory implements Factory<RouteFiltersViewModel> {
  private final Provider<GetSavedRouteFilterUseCase> getSavedRouteFilterUseCaseProvider;

  private RouteFiltersViewModel_Factory(
      Provider<GetSavedRouteFilterUseCase> getSavedRouteFilterUseCaseProvider) {
    this.getSavedRouteFilterUseCaseProvider = getSavedRouteFilterUseCaseProvider;
  }

  @Override
  public RouteFiltersViewModel get() {
    // A new view model is built on every call; the use case is whatever the provider yields at
    // that moment, and this factory keeps no view model.
    return newInstance(getSavedRouteFilterUseCaseProvider.get());
  }

  public static RouteFiltersViewModel_Factory create(
      Provider<GetSavedRouteFilterUseCase> getSavedRouteFilterUseCaseProvider) {
    return new RouteFiltersViewModel_Factory(getSavedRouteFilterUseCaseProvider);
  }

  public static RouteFiltersViewModel newInstance(
      GetSavedRouteFilterUseCase getSavedRouteFilterUseCase) {
    return new RouteFiltersViewModel(getSavedRouteFilterUseCase);
  }
}
