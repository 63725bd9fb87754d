/*
 * Creates SplitsGraphData.ElevationData instances with six collaborators supplied. get() first
 * builds an empty object with newInstance, then reads each stored provider once and passes the
 * value to the static inject helpers of SplitsGraphData_MembersInjector. The ElevationData members
 * injector makes the same six calls, and the two must stay in step. Because create fixes the
 * providers, each get() returns a new object wired from the same sources.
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

public final class SplitsGraphData_ElevationData_Factory implements Factory {
  /**
   * This is one of six raw providers. Its value's type is checked only by the cast at the matching
   * inject call in get().
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  private SplitsGraphData_ElevationData_Factory(Provider contextProvider,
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
  public SplitsGraphData.ElevationData get() {
    // Each get() call constructs a fresh ElevationData before any provider is read.
    SplitsGraphData.ElevationData data = newInstance();
    // The inject calls follow field order. A value of the wrong type raises ClassCastException
    // here, and the later providers are then not read.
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
   * Every parameter shares the Provider type, so an argument out of field order still compiles and
   * fails only when get() casts the value.
   */
  public static SplitsGraphData_ElevationData_Factory create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_ElevationData_Factory(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }

  /**
   * This returns an ElevationData with no dependencies set, and is used by get() before the six
   * inject calls.
   */
  public static SplitsGraphData.ElevationData newInstance() {
    return new SplitsGraphData.ElevationData();
  }
}
