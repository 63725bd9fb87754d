/*
 * Injects the shared SplitsGraphData dependencies into a StrideLengthData instance that someone
 * else created. create stores six providers. injectMembers fetches one value from each provider
 * and hands it, with the target, to the corresponding static inject method of
 * SplitsGraphData_MembersInjector. Until injectMembers runs, the instance lacks its context, user
 * manager and formats.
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

public final class SplitsGraphData_StrideLengthData_MembersInjector implements MembersInjector<SplitsGraphData.StrideLengthData> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<ElevationFormat> elevationFormatProvider;

  /**
   * All six providers are queried anew on every injection, so repeated injectMembers calls may set
   * different objects unless the bindings are scoped.
   */
  private final Provider<DurationFormat> durationFormatProvider;

  private SplitsGraphData_StrideLengthData_MembersInjector(Provider<BaseApplication> contextProvider,
      Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<ElevationFormat> elevationFormatProvider,
      Provider<DurationFormat> durationFormatProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
  }

  /**
   * Order is context, user manager, pace/speed, stride length, elevation, duration. An exception
   * from one provider stops the method, leaving the later dependencies unset.
   */
  @Override
  public void injectMembers(SplitsGraphData.StrideLengthData instance) {
    SplitsGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
  }

  /**
   * The only public way to build the injector, because the constructor is private. Arguments are
   * forwarded positionally in this order.
   */
  public static MembersInjector<SplitsGraphData.StrideLengthData> create(
      Provider<BaseApplication> contextProvider, Provider<UserManager2> userManagerProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<ElevationFormat> elevationFormatProvider,
      Provider<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_StrideLengthData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }
}
