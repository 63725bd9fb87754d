/*
 * Builds RouteMapRenderSpecMapper objects for Dagger, wiring each one to a RouteMapPathMapper
 * pulled from the provider given to create.
 */
package com.pelritor.mapping.data.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteMapRenderSpecMapper_Factory implements Factory<RouteMapRenderSpecMapper> {
  private final Provider<RouteMapPathMapper> pathMapperProvider;

  private RouteMapRenderSpecMapper_Factory(Provider<RouteMapPathMapper> pathMapperProvider) {
    this.pathMapperProvider = pathMapperProvider;
  }

  @Override
  public RouteMapRenderSpecMapper get() {
    // The path mapper is fetched from the provider on every call, so whether two render-spec
    // mappers share one path mapper depends on how that provider is scoped.
    return newInstance(pathMapperProvider.get());
  }

  public static RouteMapRenderSpecMapper_Factory create(
      Provider<RouteMapPathMapper> pathMapperProvider) {
    return new RouteMapRenderSpecMapper_Factory(pathMapperProvider);
  }

  public static RouteMapRenderSpecMapper newInstance(RouteMapPathMapper pathMapper) {
    return new RouteMapRenderSpecMapper(pathMapper);
  }
}
