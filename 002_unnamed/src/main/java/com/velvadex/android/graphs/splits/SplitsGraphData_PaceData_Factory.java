/*
 * Creates PaceData objects with the same six dependencies that each shown split data type
 * receives. Each get constructs one object, resolves the context, user manager and four format
 * providers one by one, and stores the results via the static setters of
 * SplitsGraphData_MembersInjector. The factory holds only the final provider fields set once in
 * its private constructor, so one factory can serve repeated get calls.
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

public final class SplitsGraphData_PaceData_Factory implements Factory<SplitsGraphData.PaceData> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<ElevationFormat> elevationFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private SplitsGraphData_PaceData_Factory(Provider<BaseApplication> contextProvider, Provider<UserManager2>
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
   * Static entry point. Callers hand over providers rather than values, so resolution happens
   * later, when get is called.
   */
  public static SplitsGraphData_PaceData_Factory create(Provider<BaseApplication> contextProvider,
      Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider
      <StrideLengthFormat> strideLengthFormatProvider, Provider<ElevationFormat> elevationFormatProvider,
      Provider<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_PaceData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }

  /**
   * Returns a PaceData for which no provider has been consulted.
   */
  public static SplitsGraphData.PaceData newInstance() {
    return new SplitsGraphData.PaceData();
  }

  @Override
  public SplitsGraphData.PaceData get() {
    // Injection follows construction, so the PaceData constructor cannot rely on these six fields
    // being set.
    SplitsGraphData.PaceData instance = newInstance();
    SplitsGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    return instance;
  }
}
