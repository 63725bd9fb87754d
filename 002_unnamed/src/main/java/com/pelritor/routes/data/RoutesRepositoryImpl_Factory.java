/*
 * Supplies RoutesRepositoryImpl instances to Dagger from five providers: dispatchers, activity
 * types, routes, the user and logging. create captures the providers. get resolves them in field
 * order and passes the results to newInstance, which calls the repository constructor with the
 * same order of parameters.
 */
package com.pelritor.routes.data;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import unnamed.FeatureLogger;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteManager;
import unnamed.UserManager2;

public final class RoutesRepositoryImpl_Factory implements Factory<RoutesRepositoryImpl> {
  /**
   * Holds a Provider of DispatcherProvider despite the field name. get unwraps one level, so the
   * repository receives the DispatcherProvider itself, named dispatcher in newInstance.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<RouteManager> routeManagerProvider;

  /**
   * The field name drops the 2 from UserManager2, but the type it provides is UserManager2.
   */
  private final Provider<UserManager2> userManagerProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  private RoutesRepositoryImpl_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<RouteManager> routeManagerProvider, Provider<UserManager2> userManagerProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public RoutesRepositoryImpl get() {
    // Each call resolves all five providers once and builds a new repository. Sharing between
    // repositories depends on each provider's own binding.
    return newInstance(dispatcherProvider.get(), activityTypeManagerProvider.get(), routeManagerProvider.get(), userManagerProvider.get(), featureLoggerProvider.get());
  }

  public static RoutesRepositoryImpl_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<RouteManager> routeManagerProvider, Provider<UserManager2> userManagerProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new RoutesRepositoryImpl_Factory(dispatcherProvider, activityTypeManagerProvider, routeManagerProvider, userManagerProvider, featureLoggerProvider);
  }

  /**
   * Constructs the repository from dependencies that are already resolved. Its parameter order has
   * to match the RoutesRepositoryImpl constructor, and get relies on that same order.
   */
  public static RoutesRepositoryImpl newInstance(DispatcherProvider dispatcher,
      ActivityTypeManager activityTypeManager, RouteManager routeManager,
      UserManager2 userManager, FeatureLogger featureLogger) {
    return new RoutesRepositoryImpl(dispatcher, activityTypeManager, routeManager, userManager, featureLogger);
  }
}
