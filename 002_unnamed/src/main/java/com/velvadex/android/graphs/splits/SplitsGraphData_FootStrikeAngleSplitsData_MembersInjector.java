/*
 * Fills the six shared dependencies into an existing FootStrikeAngleSplitsData rather than
 * building a new one. injectMembers takes one value from each stored provider and passes it to the
 * matching static method on SplitsGraphData_MembersInjector, in the same sequence the
 * FootStrikeAngleSplitsData factory follows. The providers are final after create, so the same
 * injector can fill any number of instances.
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

public final class SplitsGraphData_FootStrikeAngleSplitsData_MembersInjector implements MembersInjector<SplitsGraphData.FootStrikeAngleSplitsData> {
  /**
   * This is one of six raw providers. Its value is checked against the expected type only by the
   * cast in injectMembers.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SplitsGraphData_FootStrikeAngleSplitsData_MembersInjector(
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
  public void injectMembers(SplitsGraphData.FootStrikeAngleSplitsData instance) {
    // Each call reads every provider again, and whether instances end up sharing objects depends
    // on the providers passed in. If a cast fails partway, the earlier inject calls have already
    // run and the later ones are skipped.
    SplitsGraphData_MembersInjector.injectContext(instance, (BaseApplication) contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        (StrideLengthFormat) strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
  }

  /**
   * Parameters share the Provider type, so swapped arguments still compile and fail only when
   * injection runs.
   */
  public static MembersInjector<SplitsGraphData.FootStrikeAngleSplitsData> create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_FootStrikeAngleSplitsData_MembersInjector(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }
}
