/*
 * Supplies LegacyUserRouteGateway to Dagger through constructor injection, passing it a
 * UserRoutePreferenceManager taken from a provider on each get() call.
 */
package com.velvadex.android.activity.route.bridge;

import com.velvadex.android.dal.routes.UserRoutePreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegacyUserRouteGateway_Factory implements Factory<LegacyUserRouteGateway> {
  private final Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider;

  private LegacyUserRouteGateway_Factory(Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider) {
    this.userRoutePreferenceManagerProvider = userRoutePreferenceManagerProvider;
  }

  /**
   * Resolves the provider anew on each call and builds a new gateway every time.
   */
  @Override
  public LegacyUserRouteGateway get() {
    return newInstance(userRoutePreferenceManagerProvider.get());
  }

  public static LegacyUserRouteGateway_Factory create(Provider<UserRoutePreferenceManager> userRoutePreferenceManagerProvider) {
    return new LegacyUserRouteGateway_Factory(userRoutePreferenceManagerProvider);
  }

  /**
   * Usable without Dagger: pass the manager directly and no provider is involved.
   */
  public static LegacyUserRouteGateway newInstance(UserRoutePreferenceManager userRoutePreferenceManager) {
    return new LegacyUserRouteGateway(userRoutePreferenceManager);
  }
}
