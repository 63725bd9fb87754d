/*
 * Fills the six base-class fields of an existing PaceData. Only the providers are stored. When
 * injectMembers runs, each provider is asked for a value, which goes through the matching static
 * setter of SplitsGraphData_MembersInjector.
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

public final class SplitsGraphData_PaceData_MembersInjector implements MembersInjector<SplitsGraphData.PaceData> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<ElevationFormat> elevationFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  /**
   * Keeps providers, not resolved values, so later calls see whatever the providers return at that
   * time.
   */
  private SplitsGraphData_PaceData_MembersInjector(Provider<BaseApplication> contextProvider, Provider<UserManager2>
      userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider<StrideLengthFormat>
      strideLengthFormatProvider, Provider<ElevationFormat> elevationFormatProvider, Provider<DurationFormat>
      durationFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
  }

  /**
   * Declared to return the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class.
   */
  public static MembersInjector<SplitsGraphData.PaceData> create(Provider<BaseApplication> contextProvider,
      Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider
      <StrideLengthFormat> strideLengthFormatProvider, Provider<ElevationFormat> elevationFormatProvider,
      Provider<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_PaceData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }

  /**
   * Uses the same order as SplitsGraphData_PaceData_Factory.get. An object built by newInstance
   * and then passed here therefore gets values from the same six providers, in the same order, as
   * one built by the factory.
   */
  @Override
  public void injectMembers(SplitsGraphData.PaceData instance) {
    SplitsGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
  }
}
