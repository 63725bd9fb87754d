/*
 * Sets six values on a DistanceHeaderData that was built elsewhere rather than creating one.
 * injectMembers reads each of the six stored providers once and hands the value to the matching
 * static method on SplitsGraphData_MembersInjector, in the same order the DistanceHeaderData
 * factory uses. The injector holds no state beyond its final providers, so one instance can serve
 * any number of objects.
 */
package com.velvadex.android.graphs.splits;

import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.config.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class SplitsGraphData_DistanceHeaderData_MembersInjector implements MembersInjector<SplitsGraphData.DistanceHeaderData> {
  /**
   * These are final and assigned only by the constructor that create calls.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  /**
   * The constructor is private, so create is the only way to build this injector.
   */
  private SplitsGraphData_DistanceHeaderData_MembersInjector(
      Provider contextProvider,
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
  public void injectMembers(SplitsGraphData.DistanceHeaderData instance) {
    // The calls run in a fixed order: context, user manager, then the four formats. If a provider
    // throws or a cast fails, the calls before it have already run and the rest are skipped.
    SplitsGraphData_MembersInjector.injectContext(instance, (BaseApplication) contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        (StrideLengthFormat) strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
  }

  /**
   * Every parameter is a Provider, so a swapped argument still compiles and only fails at
   * injection time.
   */
  public static MembersInjector<SplitsGraphData.DistanceHeaderData> create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_DistanceHeaderData_MembersInjector(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }
}
