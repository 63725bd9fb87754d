package com.pelritor.mapping.data.mapper;

import dagger.internal.Factory;

/**
 * Stateless factory for RouteMapPathMapper; create() hands back one shared holder instance rather
 * than a new factory.
 */
public final class RouteMapPathMapper_Factory implements Factory<RouteMapPathMapper> {
  @Override
  public RouteMapPathMapper get() {
    // Every get() builds a fresh mapper, so callers never share one through this factory.
    return newInstance();
  }

  public static RouteMapPathMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteMapPathMapper newInstance() {
    return new RouteMapPathMapper();
  }

  private static final class InstanceHolder {
    static final RouteMapPathMapper_Factory INSTANCE = new RouteMapPathMapper_Factory();
  }
}
