/*
 * Holds the single place where the six shared fields of BaseSplitGraphData are written. The static
 * inject methods are what each factory and injector shown in this package calls, and each method
 * assigns one field directly. The instance method injectMembers does the same for an object typed
 * as the base class, reading its six providers in order. Renaming a field or adding a dependency
 * to the base class means changing these setters and the call sequences that use them.
 */
package com.velvadex.android.graphs.splits;

import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.config.BaseApplication;

import dagger.MembersInjector;

import unnamed.BaseSplitGraphData;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Typed for BaseSplitGraphData itself, so it can fill any object of that type or a subtype. It
 * only sets the six base fields, never fields a subtype adds.
 */
public final class SplitsGraphData_MembersInjector implements MembersInjector<BaseSplitGraphData> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<ElevationFormat> elevationFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private SplitsGraphData_MembersInjector(Provider<BaseApplication> contextProvider, Provider<UserManager2>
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

  public static MembersInjector<BaseSplitGraphData> create(Provider<BaseApplication> contextProvider,
      Provider<UserManager2> userManagerProvider, Provider<PaceSpeedFormat> paceSpeedFormatProvider, Provider
      <StrideLengthFormat> strideLengthFormatProvider, Provider<ElevationFormat> elevationFormatProvider,
      Provider<DurationFormat> durationFormatProvider) {
    return new SplitsGraphData_MembersInjector(contextProvider, userManagerProvider, paceSpeedFormatProvider, strideLengthFormatProvider, elevationFormatProvider, durationFormatProvider);
  }

  /**
   * Calls the setters unqualified because they are static members of this class. Each provider is
   * read once per call.
   */
  @Override
  public void injectMembers(BaseSplitGraphData instance) {
    injectContext(instance, contextProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    injectElevationFormat(instance, elevationFormatProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
  }

  /**
   * Assigns the field directly, and BaseSplitGraphData sits in another package, so the field has
   * to be public there. A null context is stored as is, and a null instance fails with a
   * NullPointerException.
   */
  public static void injectContext(BaseSplitGraphData instance, BaseApplication context) {
    instance.context = context;
  }

  /**
   * Like the other setters, it neither checks its argument nor returns anything, so a caller
   * cannot tell a first assignment from an overwrite.
   */
  public static void injectUserManager(BaseSplitGraphData instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectPaceSpeedFormat(BaseSplitGraphData instance, PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectStrideLengthFormat(BaseSplitGraphData instance, StrideLengthFormat strideLengthFormat) {
    instance.strideLengthFormat = strideLengthFormat;
  }

  public static void injectElevationFormat(BaseSplitGraphData instance, ElevationFormat elevationFormat) {
    instance.elevationFormat = elevationFormat;
  }

  public static void injectDurationFormat(BaseSplitGraphData instance, DurationFormat durationFormat) {
    // Last in the sequence every shown caller uses, so when it returns the object has all six
    // fields set.
    instance.durationFormat = durationFormat;
  }
}
