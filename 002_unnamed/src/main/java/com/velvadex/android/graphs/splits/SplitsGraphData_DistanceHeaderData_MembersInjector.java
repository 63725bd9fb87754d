package com.velvadex.android.graphs.splits;

import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.config.BaseApplication;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Injects the six SplitsGraphData dependencies into an existing DistanceHeaderData through the
 * shared SplitsGraphData_MembersInjector setters.
 */
public final class SplitsGraphData_DistanceHeaderData_MembersInjector implements MembersInjector<SplitsGraphData.DistanceHeaderData> {
  private final Provider2 contextProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 paceSpeedFormatProvider;

  private final Provider2 strideLengthFormatProvider;

  private final Provider2 elevationFormatProvider;

  private final Provider2 durationFormatProvider;

  private SplitsGraphData_DistanceHeaderData_MembersInjector(
      Provider2 contextProvider,
      Provider2 userManagerProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 strideLengthFormatProvider,
      Provider2 elevationFormatProvider,
      Provider2 durationFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
  }

  @Override
  public void injectMembers(SplitsGraphData.DistanceHeaderData instance) {
    // A provider returning another type throws ClassCastException midway, with the earlier fields
    // already assigned.
    SplitsGraphData_MembersInjector.injectContext(instance, (BaseApplication) contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        (StrideLengthFormat) strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
  }

  /**
   * Every parameter is a Provider2, so a swapped argument still compiles and only fails at
   * injection time.
   */
  public static MembersInjector<SplitsGraphData.DistanceHeaderData> create(
      Provider2 contextProvider,
      Provider2 userManagerProvider,
      Provider2 paceSpeedFormatProvider,
      Provider2 strideLengthFormatProvider,
      Provider2 elevationFormatProvider,
      Provider2 durationFormatProvider) {
    return new SplitsGraphData_DistanceHeaderData_MembersInjector(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }
}
