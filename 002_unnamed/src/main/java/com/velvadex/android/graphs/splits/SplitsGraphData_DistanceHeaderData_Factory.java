/*
 * Produces SplitsGraphData.DistanceHeaderData objects with their six dependencies set. get() calls
 * newInstance for an empty object, then takes one value from each stored provider and passes it to
 * the static inject methods on SplitsGraphData_MembersInjector. The DistanceHeaderData members
 * injector repeats the same six calls, so a dependency added to one path has to be added to the
 * other. The providers are fixed when create runs, so repeated get() calls build new objects from
 * the same sources.
 */
package com.velvadex.android.graphs.splits;

import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.config.BaseApplication;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class SplitsGraphData_DistanceHeaderData_Factory implements Factory {
  /**
   * These are raw Provider fields, so the element type is checked only by the casts in get().
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  private SplitsGraphData_DistanceHeaderData_Factory(Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
  }

  @Override
  public SplitsGraphData.DistanceHeaderData get() {
    // The object must exist before the inject calls, so no provider is read until this step
    // succeeds.
    SplitsGraphData.DistanceHeaderData data = newInstance();
    // A provider that yields another type throws ClassCastException here, and the partly filled
    // object is never returned.
    SplitsGraphData_MembersInjector.injectContext(data, (BaseApplication) contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(data, (UserManager2) userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(data, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(data,
        (StrideLengthFormat) strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(data, (ElevationFormat) elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(data, (DurationFormat) durationFormatProvider.get());
    return data;
  }

  /**
   * The private constructor makes this the single entry point; keep the argument order in step
   * with the fields, since every parameter is a Provider.
   */
  public static SplitsGraphData_DistanceHeaderData_Factory create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_DistanceHeaderData_Factory(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }

  /**
   * This is public so a caller can obtain a DistanceHeaderData with nothing injected.
   */
  public static SplitsGraphData.DistanceHeaderData newInstance() {
    return new SplitsGraphData.DistanceHeaderData();
  }
}
