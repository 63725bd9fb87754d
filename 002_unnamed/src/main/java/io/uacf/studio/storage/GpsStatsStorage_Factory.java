/*
 * Supplies GpsStatsStorage objects for Dagger: one shared factory, created lazily through
 * InstanceHolder, builds a new object on every get() call because the type takes no injected
 * dependencies.
 */
package io.uacf.studio.storage;

import dagger.internal.Factory;

public final class GpsStatsStorage_Factory implements Factory<GpsStatsStorage> {
  @Override
  public GpsStatsStorage get() {
    return newInstance();
  }

  public static GpsStatsStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GpsStatsStorage newInstance() {
    return new GpsStatsStorage();
  }

  public static final class InstanceHolder {
    static final GpsStatsStorage_Factory INSTANCE = new GpsStatsStorage_Factory();

    private InstanceHolder() {}
  }
}
