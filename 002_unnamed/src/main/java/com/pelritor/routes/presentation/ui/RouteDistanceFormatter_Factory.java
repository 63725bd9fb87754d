/*
 * Creates RouteDistanceFormatter objects from two dependencies, a UnitSystemProvider and an
 * Android Context. Each is fetched from its Provider on every get call and handed to newInstance
 * in that order; create only stores the providers, and newInstance calls the constructor.
 */
package com.pelritor.routes.presentation.ui;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UnitSystemProvider;

public final class RouteDistanceFormatter_Factory implements Factory<RouteDistanceFormatter> {
  private final Provider<UnitSystemProvider> unitSystemProvider;

  private final Provider<Context> contextProvider;

  private RouteDistanceFormatter_Factory(Provider<UnitSystemProvider> unitSystemProvider,
      Provider<Context> contextProvider) {
    this.unitSystemProvider = unitSystemProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteDistanceFormatter get() {
    // The unit system is resolved before the Context, matching the constructor's parameter order.
    return newInstance(unitSystemProvider.get(), contextProvider.get());
  }

  public static RouteDistanceFormatter_Factory create(
      Provider<UnitSystemProvider> unitSystemProvider, Provider<Context> contextProvider) {
    return new RouteDistanceFormatter_Factory(unitSystemProvider, contextProvider);
  }

  public static RouteDistanceFormatter newInstance(UnitSystemProvider unitSystemProvider,
      Context context) {
    return new RouteDistanceFormatter(unitSystemProvider, context);
  }
}
