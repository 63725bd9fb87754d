package com.velvadex.android.graphs.splits;

import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.config.BaseApplication;

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a PowerSplitsData and fills its six shared fields from the providers held here. A new
 * instance is returned on every get.
 */
public final class SplitsGraphData_PowerSplitsData_Factory implements Factory<SplitsGraphData$PowerSplitsData> {
  private final Provider2<BaseApplication> contextProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider2<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider2<ElevationFormat> elevationFormatProvider;

  private final Provider2<DurationFormat> durationFormatProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved at construction time.
   */
  private SplitsGraphData_PowerSplitsData_Factory(Provider2<BaseApplication> contextProvider, Provider2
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
   * The only way to obtain this factory, because the constructor is private. Arguments are passed
   * through in constructor order.
   */
  public static SplitsGraphData_PowerSplitsData_Factory create(Provider2<BaseApplication> contextProvider,
      Provider2<UserManager2> userManagerProvider, Provider2<PaceSpeedFormat> paceSpeedFormatProvider, Provider2
      <StrideLengthFormat> strideLengthFormatProvider, Provider2<ElevationFormat> elevationFormatProvider,
      Provider2<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_PowerSplitsData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }

  /**
   * Returns an object with no fields set. Callers using this directly must inject the six fields
   * before use.
   */
  public static SplitsGraphData$PowerSplitsData newInstance() {
    return new SplitsGraphData$PowerSplitsData();
  }

  @Override
  public SplitsGraphData$PowerSplitsData get() {
    SplitsGraphData$PowerSplitsData instance = newInstance();
    SplitsGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    return instance;
  }
}
