/*
 * Fills the userManager field of an already built RouteGeniusRequestBodyHelper. injectMembers
 * fetches a UserManager from the held provider and passes it to the static injectUserManager,
 * which the factory also calls directly. The direct field write works only because userManager is
 * non-private and in the same package.
 */
package com.velvadex.android.activity.route.routegenius;

import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteGeniusRequestBodyHelper_MembersInjector implements MembersInjector<RouteGeniusRequestBodyHelper> {
  private final Provider<UserManager> userManagerProvider;

  public RouteGeniusRequestBodyHelper_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<RouteGeniusRequestBodyHelper> create(
      Provider<UserManager> userManagerProvider) {
    return new RouteGeniusRequestBodyHelper_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(RouteGeniusRequestBodyHelper instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(RouteGeniusRequestBodyHelper instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
