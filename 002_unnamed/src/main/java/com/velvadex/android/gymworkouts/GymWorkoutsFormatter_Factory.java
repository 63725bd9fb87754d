/*
 * Builds GymWorkoutsFormatter objects. get() makes one with the no-argument constructor, then
 * stores a Context and four format helpers (weight, distance, duration, pace/speed) in its fields
 * through GymWorkoutsFormatter_MembersInjector's static setters. create() captures the five
 * providers once. Every get() call then draws one value from each, in the order the fields are
 * listed, and returns a fresh formatter.
 */
package com.velvadex.android.gymworkouts;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WeightFormat;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GymWorkoutsFormatter_Factory implements Factory<GymWorkoutsFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<WeightFormat> weightFormatProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  /**
   * Private; create() is the only way in, and it passes the providers through unchanged.
   */
  private GymWorkoutsFormatter_Factory(Provider<Context> contextProvider,
      Provider<WeightFormat> weightFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider) {
    this.contextProvider = contextProvider;
    this.weightFormatProvider = weightFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
  }

  /**
   * A provider that throws stops get() partway, and no formatter is returned.
   */
  @Override
  public GymWorkoutsFormatter get() {
    // The constructor has finished before any of the five fields is filled, so code run by the
    // constructor cannot use them.
    GymWorkoutsFormatter instance = newInstance();
    GymWorkoutsFormatter_MembersInjector.injectContext(instance, contextProvider.get());
    GymWorkoutsFormatter_MembersInjector.injectWeightFormat(instance, weightFormatProvider.get());
    GymWorkoutsFormatter_MembersInjector.injectDistanceFormat(instance, distanceFormatProvider.get());
    GymWorkoutsFormatter_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    GymWorkoutsFormatter_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    return instance;
  }

  public static GymWorkoutsFormatter_Factory create(Provider<Context> contextProvider,
      Provider<WeightFormat> weightFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider) {
    return new GymWorkoutsFormatter_Factory(contextProvider, weightFormatProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider);
  }

  /**
   * Yields a formatter whose five fields are still unset; only get() fills them.
   */
  public static GymWorkoutsFormatter newInstance() {
    return new GymWorkoutsFormatter();
  }
}
