/*
 * Dagger Factory that builds RouteGeniusRequestBodyHelper instances. get() creates a new helper
 * and fills its userManager through the members injector, taking a value from the provider on
 * every call.
 */
package com.velvadex.android.activity.route.routegenius;

import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteGeniusRequestBodyHelper_Factory implements Factory<RouteGeniusRequestBodyHelper> {
  private final Provider<UserManager> userManagerProvider;

  public RouteGeniusRequestBodyHelper_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RouteGeniusRequestBodyHelper get() {
    return provideInstance(userManagerProvider);
  }

  public static RouteGeniusRequestBodyHelper provideInstance(Provider<UserManager> userManagerProvider) {
    RouteGeniusRequestBodyHelper instance = new RouteGeniusRequestBodyHelper();
    RouteGeniusRequestBodyHelper_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static RouteGeniusRequestBodyHelper_Factory create(
      Provider<UserManager> userManagerProvider) {
    return new RouteGeniusRequestBodyHelper_Factory(userManagerProvider);
  }

  /**
   * Returns a helper whose userManager is not set, so it must be injected before
   * generateRequestBody reads the units.
   */
  public static RouteGeniusRequestBodyHelper newRouteGeniusRequestBodyHelper() {
    return new RouteGeniusRequestBodyHelper();
  }
}
