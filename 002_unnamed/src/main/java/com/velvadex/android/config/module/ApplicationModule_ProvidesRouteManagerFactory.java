/*
 * Produces the RouteManager by handing the CustomUaProviderImpl to the module. It throws a
 * NullPointerException rather than return a null manager.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.CustomUaProviderImpl;

import dagger.internal.Factory;
import unnamed.RouteManager;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesRouteManagerFactory implements Factory {
  public static RouteManager providesRouteManager(ApplicationModule module, CustomUaProviderImpl impl) {
    RouteManager routeManager = module.providesRouteManager(impl);
    Preconditions.checkNotNull(routeManager);
    return routeManager;
  }
}
