/*
 * Builds FormCoachingProgressGraphController instances for Dagger. The controller is made with its
 * no-argument constructor, and its six fields are then filled through the static setters of
 * FormCoachingProgressGraphController_MembersInjector, taking one value from each stored provider.
 * Construction and field injection thus happen together in get, so callers receive a fully
 * populated controller.
 */
package com.velvadex.android.workout.coaching;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Declared as a raw Factory, yet get narrows its return type to
 * FormCoachingProgressGraphController through a covariant override.
 */
public final class FormCoachingProgressGraphController_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider distanceFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider cadenceFormatProvider;

  private final Provider dateTimeFormatProvider;

  private FormCoachingProgressGraphController_Factory(Provider contextProvider,
      Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider cadenceFormatProvider,
      Provider dateTimeFormatProvider) {
    this.contextProvider = contextProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
  }

  @Override
  public FormCoachingProgressGraphController get() {
    // The object exists before any field is set, so the controller's constructor cannot rely on
    // context or any format field.
    FormCoachingProgressGraphController instance = newInstance();
    // Reuses the injector's static setters instead of assigning fields here, so field writes stay
    // in one place; the six calls run in field order and each provider's get runs once per
    // controller.
    FormCoachingProgressGraphController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    FormCoachingProgressGraphController_MembersInjector.injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    FormCoachingProgressGraphController_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    FormCoachingProgressGraphController_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    FormCoachingProgressGraphController_MembersInjector.injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    FormCoachingProgressGraphController_MembersInjector.injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers without calling any of them; nothing is resolved until get runs.
   */
  public static FormCoachingProgressGraphController_Factory create(
      Provider contextProvider, Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider cadenceFormatProvider,
      Provider dateTimeFormatProvider) {
    return new FormCoachingProgressGraphController_Factory(contextProvider, distanceFormatProvider, paceSpeedFormatProvider, strideLengthFormatProvider, cadenceFormatProvider, dateTimeFormatProvider);
  }

  /**
   * Gives a bare controller whose fields are all still unset; callers must inject them before use.
   */
  public static FormCoachingProgressGraphController newInstance() {
    return new FormCoachingProgressGraphController();
  }
}
