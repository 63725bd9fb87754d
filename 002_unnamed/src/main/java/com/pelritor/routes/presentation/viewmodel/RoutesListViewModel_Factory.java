/*
 * Assembles a RoutesListViewModel from six collaborators: the use cases for the routes page and
 * for reading and saving the route filter, a UnitSystemProvider, a RoutePreviewCache and a
 * FeatureAnalytics. create captures one Provider for each in final fields, since the constructor
 * is private. Each get call resolves all six and hands them to newInstance, the single place that
 * calls the view model constructor, so every get yields a new view model.
 */
package com.pelritor.routes.presentation.viewmodel;

import com.pelritor.routes.domain.usecase.GetRoutesPageUseCase;
import com.pelritor.routes.domain.usecase.GetSavedRouteFilterUseCase;
import com.pelritor.routes.domain.usecase.SaveRouteFilterUseCase;
import com.pelritor.routes.presentation.util.RoutePreviewCache;

import dagger.internal.Factory;
import unnamed.FeatureAnalytics;
import javax.inject.Provider;
import unnamed.UnitSystemProvider;

public final class RoutesListViewModel_Factory implements Factory<RoutesListViewModel> {
  /**
   * The three use case providers fill the constructor's first three parameters in this field
   * order.
   */
  private final Provider<GetRoutesPageUseCase> getRoutesPageUseCaseProvider;

  private final Provider<GetSavedRouteFilterUseCase> getSavedRouteFilterUseCaseProvider;

  private final Provider<SaveRouteFilterUseCase> saveRouteFilterUseCaseProvider;

  /**
   * A Provider of UnitSystemProvider; GetRoutesPageUseCase_Factory asks for the same type, so the
   * view model and its page use case may share a unit system if the binding returns one object.
   */
  private final Provider<UnitSystemProvider> unitSystemProvider;

  /**
   * RouteDetailViewModel_Factory requests the same RoutePreviewCache type; whether both view
   * models get one cache depends on the provider's binding.
   */
  private final Provider<RoutePreviewCache> routePreviewCacheProvider;

  private final Provider<FeatureAnalytics> featureAnalyticsProvider;

  private RoutesListViewModel_Factory(
      Provider<GetRoutesPageUseCase> getRoutesPageUseCaseProvider,
      Provider<GetSavedRouteFilterUseCase> getSavedRouteFilterUseCaseProvider,
      Provider<SaveRouteFilterUseCase> saveRouteFilterUseCaseProvider,
      Provider<UnitSystemProvider> unitSystemProvider,
      Provider<RoutePreviewCache> routePreviewCacheProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider) {
    this.getRoutesPageUseCaseProvider = getRoutesPageUseCaseProvider;
    this.getSavedRouteFilterUseCaseProvider = getSavedRouteFilterUseCaseProvider;
    this.saveRouteFilterUseCaseProvider = saveRouteFilterUseCaseProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.routePreviewCacheProvider = routePreviewCacheProvider;
    this.featureAnalyticsProvider = featureAnalyticsProvider;
  }

  @Override
  public RoutesListViewModel get() {
    // Providers are queried left to right in constructor order; an exception from any of them ends
    // the call before the view model exists.
    return newInstance(getRoutesPageUseCaseProvider.get(), getSavedRouteFilterUseCaseProvider.get(), saveRouteFilterUseCaseProvider.get(), unitSystemProvider.get(), routePreviewCacheProvider.get(), featureAnalyticsProvider.get());
  }

  public static RoutesListViewModel_Factory create(
      Provider<GetRoutesPageUseCase> getRoutesPageUseCaseProvider,
      Provider<GetSavedRouteFilterUseCase> getSavedRouteFilterUseCaseProvider,
      Provider<SaveRouteFilterUseCase> saveRouteFilterUseCaseProvider,
      Provider<UnitSystemProvider> unitSystemProvider,
      Provider<RoutePreviewCache> routePreviewCacheProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider) {
    // All six Provider parameters have distinct type arguments, so passing two in swapped
    // positions fails to compile.
    return new RoutesListViewModel_Factory(getRoutesPageUseCaseProvider, getSavedRouteFilterUseCaseProvider, saveRouteFilterUseCaseProvider, unitSystemProvider, routePreviewCacheProvider, featureAnalyticsProvider);
  }

  /**
   * Takes already resolved dependencies, letting code that holds concrete objects build the view
   * model without any Provider.
   */
  public static RoutesListViewModel newInstance(GetRoutesPageUseCase getRoutesPageUseCase,
      GetSavedRouteFilterUseCase getSavedRouteFilterUseCase,
      SaveRouteFilterUseCase saveRouteFilterUseCase, UnitSystemProvider unitSystemProvider,
      RoutePreviewCache routePreviewCache, FeatureAnalytics featureAnalytics) {
    return new RoutesListViewModel(getRoutesPageUseCase, getSavedRouteFilterUseCase, saveRouteFilterUseCase, unitSystemProvider, routePreviewCache, featureAnalytics);
  }
}
