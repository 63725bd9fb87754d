/*
 * Builds a ready SplitsGraphData.CadenceData for Dagger. get() creates a bare object through
 * newInstance, takes one value from each of the six stored providers, and passes each value to a
 * static inject method of SplitsGraphData_MembersInjector. create fixes the providers and they
 * never change, so every get() call yields a new object that draws its collaborators from the same
 * six sources.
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

public final class SplitsGraphData_CadenceData_Factory implements Factory {
  /**
   * There are six raw providers, one per injected dependency. Because the type is raw, the element
   * type is checked only by the casts in get().
   */
  private final Provider contextProvider;

  private final Provider userManagerProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider durationFormatProvider;

  private SplitsGraphData_CadenceData_Factory(Provider contextProvider,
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
  public SplitsGraphData.CadenceData get() {
    // The object is constructed first so the inject calls below have something to fill. Each get()
    // call makes a distinct instance.
    SplitsGraphData.CadenceData data = newInstance();
    // If a provider yields an object of another type, this line throws ClassCastException and
    // nothing is returned.
    SplitsGraphData_MembersInjector.injectContext(data, (BaseApplication) contextProvider.get());
    SplitsGraphData_MembersInjector.injectUserManager(data, (UserManager2) userManagerProvider.get());
    SplitsGraphData_MembersInjector.injectPaceSpeedFormat(data, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    SplitsGraphData_MembersInjector.injectStrideLengthFormat(data,
        (StrideLengthFormat) strideLengthFormatProvider.get());
    SplitsGraphData_MembersInjector.injectElevationFormat(data, (ElevationFormat) elevationFormatProvider.get());
    SplitsGraphData_MembersInjector.injectDurationFormat(data, (DurationFormat) durationFormatProvider.get());
    return data;
  }

  public static SplitsGraphData_CadenceData_Factory create(
      Provider contextProvider,
      Provider userManagerProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider elevationFormatProvider,
      Provider durationFormatProvider) {
    return new SplitsGraphData_CadenceData_Factory(
        contextProvider,
        userManagerProvider,
        paceSpeedFormatProvider,
        strideLengthFormatProvider,
        elevationFormatProvider,
        durationFormatProvider);
  }

  /**
   * This is kept separate so callers can get a bare CadenceData with none of the six values
   * injected.
   */
  public static SplitsGraphData.CadenceData newInstance() {
    return new SplitsGraphData.CadenceData();
  }
}
