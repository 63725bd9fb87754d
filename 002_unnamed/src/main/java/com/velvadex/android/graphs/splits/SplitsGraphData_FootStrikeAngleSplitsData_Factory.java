/*
 * Supplies SplitsGraphData.FootStrikeAngleSplitsData objects with six dependencies in place. get()
 * builds an empty object through newInstance, pulls one value from each stored provider, and
 * passes it to the static inject methods on SplitsGraphData_MembersInjector. The
 * FootStrikeAngleSplitsData members injector repeats these six calls, so a change to the
 * dependency list must be made in both. Since create fixes the providers, every get() returns a
 * new object built from the same six sources.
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

public final class SplitsGraphData_FootStrikeAngleSplitsData_Factory implements Factory {
  /**
   * These six raw providers hold no element type, so only the casts in get() check what each one
   * returns.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  private SplitsGraphData_FootStrikeAngleSplitsData_Factory(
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
  public SplitsGraphData.FootStrikeAngleSplitsData get() {
    // The instance is built before any provider is touched, and every get() call makes a separate
    // one.
    SplitsGraphData.FootStrikeAngleSplitsData data = newInstance();
    // The calls run in field order. A provider returning the wrong type throws ClassCastException
    // here, and the remaining providers are not read.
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
   * Sole way to construct this factory; keep the arguments in field order, since the shared
   * Provider type means the compiler cannot catch a swap.
   */
  public static SplitsGraphData_FootStrikeAngleSplitsData_Factory create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_FootStrikeAngleSplitsData_Factory(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }

  /**
   * This returns a FootStrikeAngleSplitsData with none of the six values set, and is usable on its
   * own without the providers.
   */
  public static SplitsGraphData.FootStrikeAngleSplitsData newInstance() {
    return new SplitsGraphData.FootStrikeAngleSplitsData();
  }
}
