/*
 * Builds RouteElevationFormatter objects: create keeps a UnitSystemProvider provider, and each get
 * asks it for a unit system and passes that to newInstance, which runs the constructor.
 */
package com.pelritor.routes.presentation.ui;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UnitSystemProvider;

public final class RouteElevationFormatter_Factory implements Factory<RouteElevationFormatter> {
  private final Provider<UnitSystemProvider> unitSystemProvider;

  private RouteElevationFormatter_Factory(Provider<UnitSystemProvider> unitSystemProvider) {
    this.unitSystemProvider = unitSystemProvider;
  }

  @Override
  public RouteElevationFormatter get() {
    // A new formatter is made per call; the unit system is whatever the provider yields at that
    // moment.
    return newInstance(unitSystemProvider.get());
  }

  public static RouteElevationFormatter_Factory create(
      Provider<UnitSystemProvider> unitSystemProvider) {
    return new RouteElevationFormatter_Factory(unitSystemProvider);
  }

  public static RouteElevationFormatter newInstance(UnitSystemProvider unitSystemProvider) {
    return new RouteElevationFormatter(unitSystemProvider);
  }
}
