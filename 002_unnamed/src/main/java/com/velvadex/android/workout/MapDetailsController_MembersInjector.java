/*
 * Fills the six dependency fields of an existing MapDetailsController. injectMembers resolves each
 * stored provider and passes the value to the matching static setter. MapDetailsController_Factory
 * also calls those setters directly, so both paths assign the same fields in the same order. Each
 * setter writes straight into a field of the controller, so those fields must stay reachable from
 * this class.
 */
package com.velvadex.android.workout;

import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.map.data.MapDataEmitter;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;
import unnamed.RouteManager;
import unnamed.WorkoutManager2;

public final class MapDetailsController_MembersInjector implements MembersInjector<MapDetailsController> {
  /**
   * All six providers are raw, and the casts in injectMembers fix the expected types. A provider
   * given to create in the wrong position therefore fails only when injectMembers runs, with a
   * ClassCastException.
   */
  private final Provider workoutManagerProvider;

  private final Provider routeManagerProvider;

  private final Provider userRouteManagerProvider;

  private final Provider workoutMemoryCacheProvider;

  private final Provider dispatcherProvider;

  private final Provider mapDataEmitterProvider;

  private MapDetailsController_MembersInjector(Provider workoutManagerProvider,
      Provider routeManagerProvider,
      Provider userRouteManagerProvider,
      Provider workoutMemoryCacheProvider,
      Provider dispatcherProvider,
      Provider mapDataEmitterProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.userRouteManagerProvider = userRouteManagerProvider;
    this.workoutMemoryCacheProvider = workoutMemoryCacheProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapDataEmitterProvider = mapDataEmitterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, which hides the concrete class. The constructor
   * is private, so this is the only way to get one.
   */
  public static MembersInjector<MapDetailsController> create(
      Provider workoutManagerProvider,
      Provider routeManagerProvider,
      Provider userRouteManagerProvider,
      Provider workoutMemoryCacheProvider,
      Provider dispatcherProvider,
      Provider mapDataEmitterProvider) {
    return new MapDetailsController_MembersInjector(workoutManagerProvider, routeManagerProvider, userRouteManagerProvider, workoutMemoryCacheProvider, dispatcherProvider, mapDataEmitterProvider);
  }

  @Override
  public void injectMembers(MapDetailsController instance) {
    // Calling injectMembers again on the same controller fetches fresh values from every provider
    // and overwrites all six fields.
    injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    injectRouteManager(instance, (RouteManager) routeManagerProvider.get());
    injectUserRouteManager(instance, (UserRoutePreferenceManager) userRouteManagerProvider.get());
    injectWorkoutMemoryCache(instance, (WorkoutMemoryCache) workoutMemoryCacheProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    injectMapDataEmitter(instance, (MapDataEmitter) mapDataEmitterProvider.get());
  }

  /**
   * The static setters assign whatever value they receive, null included, with no checks. Each can
   * be used alone to set a single field without touching the others.
   */
  public static void injectWorkoutManager(MapDetailsController instance,
      WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectRouteManager(MapDetailsController instance, RouteManager routeManager) {
    instance.routeManager = routeManager;
  }

  public static void injectUserRouteManager(MapDetailsController instance,
      UserRoutePreferenceManager userRouteManager) {
    instance.userRouteManager = userRouteManager;
  }

  public static void injectWorkoutMemoryCache(MapDetailsController instance,
      WorkoutMemoryCache workoutMemoryCache) {
    instance.workoutMemoryCache = workoutMemoryCache;
  }

  public static void injectDispatcherProvider(MapDetailsController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectMapDataEmitter(MapDetailsController instance,
      MapDataEmitter mapDataEmitter) {
    instance.mapDataEmitter = mapDataEmitter;
  }
}
