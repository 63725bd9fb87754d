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
 * Injects the six shared fields into an existing HeartRateData, delegating each write to the base
 * class injector.
 */
public final class SplitsGraphData_HeartRateData_MembersInjector implements MembersInjector<SplitsGraphData$HeartRateData> {
  private final Provider2<BaseApplication> contextProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider2<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider2<ElevationFormat> elevationFormatProvider;

  private final Provider2<DurationFormat> durationFormatProvider;

  /**
   * Keeps the providers unresolved until injectMembers is called.
   */
  private SplitsGraphData_HeartRateData_MembersInjector(Provider2<BaseApplication> contextProvider, Provider2
      <UserManager2> userManagerProvider, Provider2<PaceSpeedFormat> paceSpeedFormatProvider, Provider2
      <StrideLengthFormat> strideLengthFormatProvider, Provider2<ElevationFormat> elevationFormatProvider, Provider2
      <DurationFormat> durationFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
  }

  /**
   * Exposed as the MembersInjector interface. Because the constructor is private, this is the only
   * entry point.
   */
  public static MembersInjector<SplitsGraphData$HeartRateData> create(Provider2<BaseApplication> contextProvider,
      Provider2<UserManager2> userManagerProvider, Provider2<PaceSpeedFormat> paceSpeedFormatProvider, Provider2
      <StrideLengthFormat> strideLengthFormatProvider, Provider2<ElevationFormat> elevationFormatProvider,
      Provider2<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_HeartRateData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }

  @Override
  public void injectMembers(SplitsGraphData$HeartRateData instance) {
    SplitsGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
  }
}
