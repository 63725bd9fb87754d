/*
 * Declares the single method through which a GpsOverviewFragment receives its injected
 * dependencies.
 */
package com.velvadex.android.record;

public interface GpsOverviewFragment_GeneratedInjector {
  void injectGpsOverviewFragment(GpsOverviewFragment gpsOverviewFragment);
}
