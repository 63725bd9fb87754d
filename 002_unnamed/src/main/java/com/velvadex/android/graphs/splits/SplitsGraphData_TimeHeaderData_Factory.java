/*
 * Creates TimeHeaderData objects with their dependencies already set, for Dagger. get first builds
 * an empty instance with newInstance. It then fills in the same six dependencies as the members
 * injector, through SplitsGraphData_MembersInjector's static inject methods. Each get call yields
 * a new object and asks all six providers again. Because the constructor is private, create is the
 * only way to obtain the factory.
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

public final class SplitsGraphData_TimeHeaderData_Factory implements Factory<SplitsGraphData.TimeHeaderData> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<ElevationFormat> elevationFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private SplitsGraphData_TimeHeaderData_Factory(Provider<BaseApplication> contextProvider,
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

  @Override
  public SplitsGraphData.TimeHeaderData get() {
    // Until the six inject calls below finish, this object has no context, user manager or
    // formats. Skipping any call would return it with that dependency unset.
    SplitsGraphData.TimeHeaderData instance = newInstance();
    SplitsGraphData_MembersInjector.injectContext(instance, contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    // Reached only if no provider threw. Otherwise get fails and the partly filled object is
    // discarded.
    return instance;
  }

  public static SplitsGraphData_TimeHeaderData_Factory create(
      Provider<BaseApplication> contextProvider, Provider<UserManager2> userManagerProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<ElevationFormat> elevationFormatProvider,
      Provider<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_TimeHeaderData_Factory(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }

  /**
   * Constructs the object with no dependencies set. Callers outside get must inject them
   * themselves, for example with SplitsGraphData_TimeHeaderData_MembersInjector.
   */
  public static SplitsGraphData.TimeHeaderData newInstance() {
    return new SplitsGraphData.TimeHeaderData();
  }
}
