/*
 * Fills the six fields of an existing FormCoachingProgressGraphController: an Android Context plus
 * formatters for distance, pace or speed, stride length, cadence and date-time. create stores one
 * Provider per field. injectMembers pulls a value from each, casts it to the field type and hands
 * it to the matching static setter, which writes the field.
 * FormCoachingProgressGraphController_Factory calls these same setters after constructing a
 * controller, so both paths set the fields identically.
 */
package com.velvadex.android.workout.coaching;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormCoachingProgressGraphController_MembersInjector implements MembersInjector<FormCoachingProgressGraphController> {
  /**
   * Raw Provider: its value is cast to Context only inside injectMembers, so a provider of another
   * type fails there with ClassCastException rather than at creation.
   */
  private final Provider contextProvider;

  private final Provider distanceFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider cadenceFormatProvider;

  private final Provider dateTimeFormatProvider;

  /**
   * Private; create is the only way in, and the six providers must be passed in the same order as
   * the fields.
   */
  private FormCoachingProgressGraphController_MembersInjector(Provider contextProvider,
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

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<FormCoachingProgressGraphController> create(
      Provider contextProvider, Provider distanceFormatProvider,
      Provider paceSpeedFormatProvider,
      Provider strideLengthFormatProvider,
      Provider cadenceFormatProvider,
      Provider dateTimeFormatProvider) {
    return new FormCoachingProgressGraphController_MembersInjector(contextProvider, distanceFormatProvider, paceSpeedFormatProvider, strideLengthFormatProvider, cadenceFormatProvider, dateTimeFormatProvider);
  }

  @Override
  public void injectMembers(FormCoachingProgressGraphController instance) {
    // Fields are set one after another in declaration order; if a provider's get throws, the
    // fields set before it keep their new values and the later ones stay as they were.
    injectContext(instance, (Context) contextProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
  }

  /**
   * Writes straight into the field, so it needs package access to
   * FormCoachingProgressGraphController and performs no null check on context.
   */
  public static void injectContext(FormCoachingProgressGraphController instance, Context context) {
    instance.context = context;
  }

  public static void injectDistanceFormat(FormCoachingProgressGraphController instance,
      DistanceFormat distanceFormat) {
    // Like the other setters, a later call overwrites whatever formatter was set before.
    instance.distanceFormat = distanceFormat;
  }

  public static void injectPaceSpeedFormat(FormCoachingProgressGraphController instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectStrideLengthFormat(FormCoachingProgressGraphController instance,
      StrideLengthFormat strideLengthFormat) {
    instance.strideLengthFormat = strideLengthFormat;
  }

  public static void injectCadenceFormat(FormCoachingProgressGraphController instance,
      CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  public static void injectDateTimeFormat(FormCoachingProgressGraphController instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }
}
