/*
 * Supplies MapDetailsController objects as a Dagger Factory. get builds the controller with its
 * no-argument constructor. It then fills six fields, one per stored provider, through the static
 * setters of MapDetailsController_MembersInjector. Because the constructor takes nothing, anything
 * run inside it executes before these six fields are assigned. The constructor is private, so
 * create is the way to obtain a factory.
 */
package com.velvadex.android.workout;

import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.map.data.MapDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteManager;
import unnamed.WorkoutManager2;

public final class MapDetailsController_Factory implements Factory<MapDetailsController> {
  private final Provider workoutManagerProvider;

  private final Provider routeManagerProvider;

  private final Provider userRouteManagerProvider;

  private final Provider workoutMemoryCacheProvider;

  private final Provider dispatcherProvider;

  private final Provider mapDataEmitterProvider;

  private MapDetailsController_Factory(Provider workoutManagerProvider,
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

  @Override
  public MapDetailsController get() {
    // newInstance returns a bare controller, so the six injections below must all run before this
    // method hands the controller out.
    MapDetailsController instance = newInstance();
    // Each provider is queried on every get call, so whether two controllers share a workout
    // manager or cache depends on each provider's scope. The providers are raw, so a provider
    // passed to create in the wrong position fails only at its cast here.
    MapDetailsController_MembersInjector.injectWorkoutManager(instance, (WorkoutManager2) workoutManagerProvider.get());
    MapDetailsController_MembersInjector.injectRouteManager(instance, (RouteManager) routeManagerProvider.get());
    MapDetailsController_MembersInjector.injectUserRouteManager(instance, (UserRoutePreferenceManager) userRouteManagerProvider.get());
    MapDetailsController_MembersInjector.injectWorkoutMemoryCache(instance, (WorkoutMemoryCache) workoutMemoryCacheProvider.get());
    MapDetailsController_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    MapDetailsController_MembersInjector.injectMapDataEmitter(instance, (MapDataEmitter) mapDataEmitterProvider.get());
    return instance;
  }

  public static MapDetailsController_Factory create(
      Provider workoutManagerProvider,
      Provider routeManagerProvider,
      Provider userRouteManagerProvider,
      Provider workoutMemoryCacheProvider,
      Provider dispatcherProvider,
      Provider mapDataEmitterProvider) {
    return new MapDetailsController_Factory(workoutManagerProvider, routeManagerProvider, userRouteManagerProvider, workoutMemoryCacheProvider, dispatcherProvider, mapDataEmitterProvider);
  }

  /**
   * Calls the no-argument constructor and nothing else. A controller obtained this way has none of
   * its six fields assigned until a caller injects them.
   */
  public static MapDetailsController newInstance() {
    return new MapDetailsController();
  }
}
