/*
 * Fills the five fields of an existing FormCoachingTargetRangeGraphController: an Android Context
 * and formatters for duration, percent, stride length and cadence. create stores one Provider per
 * field. injectMembers pulls a value from each provider, casts it and passes it to the matching
 * static setter, which assigns the field. FormCoachingTargetRangeGraphController_Factory calls
 * these same setters, so both paths set fields identically.
 */
package com.velvadex.android.workout.coaching;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PercentFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormCoachingTargetRangeGraphController_MembersInjector implements MembersInjector<FormCoachingTargetRangeGraphController> {
  /**
   * Raw Provider: the cast to Context happens only in injectMembers, where a provider of the wrong
   * type throws ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider durationFormatProvider;

  private final Provider percentFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider cadenceFormatProvider;

  /**
   * Private, so instances come only from create, with providers in field order.
   */
  private FormCoachingTargetRangeGraphController_MembersInjector(Provider contextProvider,
      Provider durationFormatProvider,
      Provider percentFormatProvider,
      Provider strideLengthFormatProvider,
      Provider cadenceFormatProvider) {
    this.contextProvider = contextProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.percentFormatProvider = percentFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
  }

  public static MembersInjector<FormCoachingTargetRangeGraphController> create(
      Provider contextProvider, Provider durationFormatProvider,
      Provider percentFormatProvider,
      Provider strideLengthFormatProvider,
      Provider cadenceFormatProvider) {
    return new FormCoachingTargetRangeGraphController_MembersInjector(contextProvider, durationFormatProvider, percentFormatProvider, strideLengthFormatProvider, cadenceFormatProvider);
  }

  @Override
  public void injectMembers(FormCoachingTargetRangeGraphController instance) {
    // Order matches field declaration; if one provider's get throws, fields set earlier keep their
    // new values.
    injectContext(instance, (Context) contextProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectPercentFormat(instance, (PercentFormat) percentFormatProvider.get());
    injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
  }

  /**
   * Writes the field directly, which needs package access to the controller; no null check is
   * made.
   */
  public static void injectContext(FormCoachingTargetRangeGraphController instance,
      Context context) {
    instance.context = context;
  }

  public static void injectDurationFormat(FormCoachingTargetRangeGraphController instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectPercentFormat(FormCoachingTargetRangeGraphController instance,
      PercentFormat percentFormat) {
    instance.percentFormat = percentFormat;
  }

  public static void injectStrideLengthFormat(FormCoachingTargetRangeGraphController instance,
      StrideLengthFormat strideLengthFormat) {
    instance.strideLengthFormat = strideLengthFormat;
  }

  public static void injectCadenceFormat(FormCoachingTargetRangeGraphController instance,
      CadenceFormat cadenceFormat) {
    // A repeated call replaces the previous cadence formatter.
    instance.cadenceFormat = cadenceFormat;
  }
}
