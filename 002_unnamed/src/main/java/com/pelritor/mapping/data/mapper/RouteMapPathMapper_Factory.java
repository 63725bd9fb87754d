/*
 * Supplies RouteMapPathMapper instances through Dagger's Factory interface. The mapper needs no
 * dependencies, so get builds a fresh one on each call, while create hands back the factory kept
 * in RouteMapPathMapperHolder.
 */
package com.pelritor.mapping.data.mapper;

import dagger.internal.Factory;
import unnamed.RouteMapPathMapperHolder;

public final class RouteMapPathMapper_Factory implements Factory<RouteMapPathMapper> {
  @Override
  public RouteMapPathMapper get() {
    return newInstance();
  }

  public static RouteMapPathMapper_Factory create() {
    return RouteMapPathMapperHolder.routeMapPathMapperFactory;
  }

  public static RouteMapPathMapper newInstance() {
    return new RouteMapPathMapper();
  }
}
