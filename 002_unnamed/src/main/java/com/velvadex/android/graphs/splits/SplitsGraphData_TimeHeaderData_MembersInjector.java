/*
 * Sets the shared SplitsGraphData dependencies on a TimeHeaderData instance that already exists.
 * create keeps six providers. Every injectMembers call takes one value from each provider and
 * passes it, with the target, to the matching static inject method of
 * SplitsGraphData_MembersInjector. The instance is not usable as graph data until this has run.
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

public final class SplitsGraphData_TimeHeaderData_MembersInjector implements MembersInjector<SplitsGraphData.TimeHeaderData> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<ElevationFormat> elevationFormatProvider;

  /**
   * Providers are asked again on every injection, so repeated calls may set different objects
   * unless the bindings are scoped.
   */
  private final Provider<DurationFormat> durationFormatProvider;

  private SplitsGraphData_TimeHeaderData_MembersInjector(Provider<BaseApplication> contextProvider,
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
   * Sets context, user manager, pace/speed, stride length, elevation and duration in that order.
   * If one provider throws, every later dependency remains unset.
   */
  @Override
  public void injectMembers(SplitsGraphData.TimeHeaderData instance) {
    SplitsGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
  }

  /**
   * The constructor is private, so this is the only public way to build the injector. The six
   * arguments are forwarded positionally.
   */
  public static MembersInjector<SplitsGraphData.TimeHeaderData> create(
      Provider<BaseApplication> contextProvider, Provider<UserManager2> userManagerProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<ElevationFormat> elevationFormatProvider,
      Provider<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_TimeHeaderData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }
}
