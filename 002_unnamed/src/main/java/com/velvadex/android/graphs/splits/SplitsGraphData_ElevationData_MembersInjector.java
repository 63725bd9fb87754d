/*
 * Injects the six shared values into an ElevationData that already exists, so it does not
 * construct one. injectMembers draws one value from each stored provider and passes it to the
 * matching static method on SplitsGraphData_MembersInjector, in the same order the ElevationData
 * factory uses. The providers are final and fixed through create, so the injector can be reused
 * across many instances.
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

public final class SplitsGraphData_ElevationData_MembersInjector implements MembersInjector<SplitsGraphData.ElevationData> {
  /**
   * This is one of six raw providers. The casts in injectMembers are the only place its element
   * type is checked.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  /**
   * The constructor is private, so create is the only way in.
   */
  private SplitsGraphData_ElevationData_MembersInjector(Provider contextProvider,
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
  public void injectMembers(SplitsGraphData.ElevationData instance) {
    // Every provider is read on each call, so whether instances share objects depends on the
    // providers passed to create. A failing cast here stops the sequence, and the earlier inject
    // calls have already run.
    SplitsGraphData_MembersInjector.injectContext(instance, (BaseApplication) contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        (StrideLengthFormat) strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
  }

  /**
   * All parameters are Provider, so an argument mix-up compiles and shows up only as a wrong
   * object or a failing cast.
   */
  public static MembersInjector<SplitsGraphData.ElevationData> create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_ElevationData_MembersInjector(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }
}
