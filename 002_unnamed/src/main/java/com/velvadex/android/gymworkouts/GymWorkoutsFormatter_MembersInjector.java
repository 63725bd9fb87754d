/*
 * Writes the five collaborator fields of an existing GymWorkoutsFormatter: a Context plus the
 * weight, distance, duration and pace/speed formatters. injectMembers reads each stored provider
 * once and passes the value to the static setter for that field. GymWorkoutsFormatter_Factory
 * calls the same setters right after construction, so a formatter gets identical wiring by either
 * path.
 */
package com.velvadex.android.gymworkouts;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WeightFormat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GymWorkoutsFormatter_MembersInjector implements MembersInjector<GymWorkoutsFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<WeightFormat> weightFormatProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  /**
   * Only create() calls this constructor. The providers are kept as given and are read later, not
   * at construction.
   */
  private GymWorkoutsFormatter_MembersInjector(Provider<Context> contextProvider,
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
   * Typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<GymWorkoutsFormatter> create(Provider<Context> contextProvider,
      Provider<WeightFormat> weightFormatProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider) {
    return new GymWorkoutsFormatter_MembersInjector(contextProvider, weightFormatProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider);
  }

  /**
   * Fields are written one at a time in declaration order. If a provider throws, the fields before
   * it are already set and the rest keep their old values.
   */
  @Override
  public void injectMembers(GymWorkoutsFormatter instance) {
    injectContext(instance, contextProvider.get());
    injectWeightFormat(instance, weightFormatProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
  }

  /**
   * Each setter is a bare assignment with no null check. It works only because the target field is
   * visible within this package.
   */
  public static void injectContext(GymWorkoutsFormatter instance, Context context) {
    instance.context = context;
  }

  /**
   * Calling a setter again replaces the earlier value and changes nothing else on the formatter.
   */
  public static void injectWeightFormat(GymWorkoutsFormatter instance, WeightFormat weightFormat) {
    instance.weightFormat = weightFormat;
  }

  public static void injectDistanceFormat(GymWorkoutsFormatter instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectDurationFormat(GymWorkoutsFormatter instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectPaceSpeedFormat(GymWorkoutsFormatter instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }
}
