/*
 * Fills the six injectable values into an existing SplitsGraphData.CadenceData instead of building
 * one. injectMembers takes one value from each stored provider and passes it to the matching
 * static method of SplitsGraphData_MembersInjector. The CadenceData factory runs the same six
 * calls on an object from newInstance, so both classes must change together when a dependency is
 * added or removed.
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

public final class SplitsGraphData_CadenceData_MembersInjector implements MembersInjector<SplitsGraphData.CadenceData> {
  /**
   * These are final and set once through create, so every injectMembers call reads from the same
   * six sources.
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  private SplitsGraphData_CadenceData_MembersInjector(Provider contextProvider,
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
  public void injectMembers(SplitsGraphData.CadenceData instance) {
    // Each call pulls a value from every provider again, and whether the same object comes back
    // depends on the provider given to create. A cast throws ClassCastException if a provider
    // yields the wrong type.
    SplitsGraphData_MembersInjector.injectContext(instance, (BaseApplication) contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(instance,
        (StrideLengthFormat) strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
  }

  /**
   * The return type is the interface, so callers depend only on injectMembers and not on this
   * class.
   */
  public static MembersInjector<SplitsGraphData.CadenceData> create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_CadenceData_MembersInjector(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }
}
