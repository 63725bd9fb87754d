/*
 * Produces UnitSystemProviderImpl objects from a UserManager2 provider: create captures it, get
 * fetches a UserManager2 and forwards it to newInstance, which calls the constructor.
 */
package com.pelritor.routes.presentation.util;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class UnitSystemProviderImpl_Factory implements Factory<UnitSystemProviderImpl> {
  private final Provider<UserManager2> userManagerProvider;

  private UnitSystemProviderImpl_Factory(Provider<UserManager2> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UnitSystemProviderImpl get() {
    // Each call builds a new UnitSystemProviderImpl; this factory holds no instance between calls.
    return newInstance(userManagerProvider.get());
  }

  public static UnitSystemProviderImpl_Factory create(
      Provider<UserManager2> userManagerProvider) {
    return new UnitSystemProviderImpl_Factory(userManagerProvider);
  }

  public static UnitSystemProviderImpl newInstance(UserManager2 userManager) {
    return new UnitSystemProviderImpl(userManager);
  }
}
