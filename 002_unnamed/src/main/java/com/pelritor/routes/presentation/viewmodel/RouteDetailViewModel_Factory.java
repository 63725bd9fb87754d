/*
 * Assembles a RouteDetailViewModel from eight collaborators: five route use cases, a
 * RoutePreviewCache, a NavigationEventBus and a FeatureAnalytics. create captures one Provider per
 * collaborator in final fields, since the private constructor cannot be called from outside. Each
 * get call resolves all eight providers and passes the results to newInstance, the single place
 * that invokes the view model constructor. The factory keeps no view model, so every get produces
 * a new one.
 */
package com.pelritor.routes.presentation.viewmodel;

import com.pelritor.routes.domain.usecase.ClearUserRouteUseCase;
import com.pelritor.routes.domain.usecase.FindRouteBookmarkUseCase;
import com.pelritor.routes.domain.usecase.GetActivityTypeUseCase;
import com.pelritor.routes.domain.usecase.GetRouteDetailUseCase;
import com.pelritor.routes.domain.usecase.UpdateRouteBookmarkUseCase;
import com.pelritor.routes.presentation.util.RoutePreviewCache;

import dagger.internal.Factory;
import unnamed.FeatureAnalytics;
import unnamed.NavigationEventBus;
import javax.inject.Provider;

public final class RouteDetailViewModel_Factory implements Factory<RouteDetailViewModel> {
  /**
   * The five use case providers, from this field to clearUserRouteUseCaseProvider, feed the
   * constructor's first five parameters in this order.
   */
  private final Provider<GetRouteDetailUseCase> getRouteDetailUseCaseProvider;

  private final Provider<GetActivityTypeUseCase> getActivityTypeUseCaseProvider;

  private final Provider<FindRouteBookmarkUseCase> findRouteBookmarkUseCaseProvider;

  private final Provider<UpdateRouteBookmarkUseCase> updateRouteBookmarkUseCaseProvider;

  private final Provider<ClearUserRouteUseCase> clearUserRouteUseCaseProvider;

  /**
   * RoutesListViewModel_Factory also takes a RoutePreviewCache provider; whether both view models
   * see the same cache object depends on how that provider is bound.
   */
  private final Provider<RoutePreviewCache> routePreviewCacheProvider;

  /**
   * Supplies the NavigationEventBus, the seventh constructor argument.
   */
  private final Provider<NavigationEventBus> navigationEventBusProvider;

  /**
   * Supplies FeatureAnalytics, the last constructor argument; RoutesListViewModel_Factory takes
   * the same type.
   */
  private final Provider<FeatureAnalytics> featureAnalyticsProvider;

  private RouteDetailViewModel_Factory(Provider<GetRouteDetailUseCase> getRouteDetailUseCaseProvider,
      Provider<GetActivityTypeUseCase> getActivityTypeUseCaseProvider,
      Provider<FindRouteBookmarkUseCase> findRouteBookmarkUseCaseProvider,
      Provider<UpdateRouteBookmarkUseCase> updateRouteBookmarkUseCaseProvider,
      Provider<ClearUserRouteUseCase> clearUserRouteUseCaseProvider,
      Provider<RoutePreviewCache> routePreviewCacheProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider) {
    this.getRouteDetailUseCaseProvider = getRouteDetailUseCaseProvider;
    this.getActivityTypeUseCaseProvider = getActivityTypeUseCaseProvider;
    this.findRouteBookmarkUseCaseProvider = findRouteBookmarkUseCaseProvider;
    this.updateRouteBookmarkUseCaseProvider = updateRouteBookmarkUseCaseProvider;
    this.clearUserRouteUseCaseProvider = clearUserRouteUseCaseProvider;
    this.routePreviewCacheProvider = routePreviewCacheProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.featureAnalyticsProvider = featureAnalyticsProvider;
  }

  @Override
  public RouteDetailViewModel get() {
    // Providers are resolved left to right in constructor order; if any of them throws, the call
    // stops before a view model is constructed.
    return newInstance(getRouteDetailUseCaseProvider.get(), getActivityTypeUseCaseProvider.get(), findRouteBookmarkUseCaseProvider.get(), updateRouteBookmarkUseCaseProvider.get(), clearUserRouteUseCaseProvider.get(), routePreviewCacheProvider.get(), navigationEventBusProvider.get(), featureAnalyticsProvider.get());
  }

  /**
   * The eight Provider parameters all have distinct type arguments, so passing two of them in
   * swapped positions fails to compile.
   */
  public static RouteDetailViewModel_Factory create(
      Provider<GetRouteDetailUseCase> getRouteDetailUseCaseProvider,
      Provider<GetActivityTypeUseCase> getActivityTypeUseCaseProvider,
      Provider<FindRouteBookmarkUseCase> findRouteBookmarkUseCaseProvider,
      Provider<UpdateRouteBookmarkUseCase> updateRouteBookmarkUseCaseProvider,
      Provider<ClearUserRouteUseCase> clearUserRouteUseCaseProvider,
      Provider<RoutePreviewCache> routePreviewCacheProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<FeatureAnalytics> featureAnalyticsProvider) {
    return new RouteDetailViewModel_Factory(getRouteDetailUseCaseProvider, getActivityTypeUseCaseProvider, findRouteBookmarkUseCaseProvider, updateRouteBookmarkUseCaseProvider, clearUserRouteUseCaseProvider, routePreviewCacheProvider, navigationEventBusProvider, featureAnalyticsProvider);
  }

  /**
   * Takes already resolved dependencies, so code holding concrete objects can build the view model
   * without any Provider.
   */
  public static RouteDetailViewModel newInstance(
      GetRouteDetailUseCase getRouteDetailUseCase,
      GetActivityTypeUseCase getActivityTypeUseCase,
      FindRouteBookmarkUseCase findRouteBookmarkUseCase,
      UpdateRouteBookmarkUseCase updateRouteBookmarkUseCase,
      ClearUserRouteUseCase clearUserRouteUseCase, RoutePreviewCache routePreviewCache,
      NavigationEventBus navigationEventBus, FeatureAnalytics featureAnalytics) {
    return new RouteDetailViewModel(getRouteDetailUseCase, getActivityTypeUseCase, findRouteBookmarkUseCase, updateRouteBookmarkUseCase, clearUserRouteUseCase, routePreviewCache, navigationEventBus, featureAnalytics);
  }
}
