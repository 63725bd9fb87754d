/*
 * Builds FormCoachingTargetRangeGraphController instances for Dagger. get constructs the
 * controller with its no-argument constructor, then sets its Context and its duration, percent,
 * stride-length and cadence formatters through the static setters of
 * FormCoachingTargetRangeGraphController_MembersInjector. Each value comes from one stored
 * provider, so every call to get yields a fully populated controller.
 */
package com.velvadex.android.workout.coaching;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PercentFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Raw Factory type, while get returns the concrete controller type through a covariant override.
 */
public final class FormCoachingTargetRangeGraphController_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider durationFormatProvider;

  private final Provider percentFormatProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider cadenceFormatProvider;

  private FormCoachingTargetRangeGraphController_Factory(Provider contextProvider,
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

  @Override
  public FormCoachingTargetRangeGraphController get() {
    // Fields are set only after construction, so the controller's constructor cannot use context
    // or any formatter.
    FormCoachingTargetRangeGraphController instance = newInstance();
    // The five setter calls run in field order, calling each provider's get once per controller;
    // with unscoped providers each controller gets its own formatter objects.
    FormCoachingTargetRangeGraphController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    FormCoachingTargetRangeGraphController_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    FormCoachingTargetRangeGraphController_MembersInjector.injectPercentFormat(instance, (PercentFormat) percentFormatProvider.get());
    FormCoachingTargetRangeGraphController_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    FormCoachingTargetRangeGraphController_MembersInjector.injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    return instance;
  }

  /**
   * Stores the five providers without resolving any of them; resolution waits for get.
   */
  public static FormCoachingTargetRangeGraphController_Factory create(
      Provider contextProvider, Provider durationFormatProvider,
      Provider percentFormatProvider,
      Provider strideLengthFormatProvider,
      Provider cadenceFormatProvider) {
    return new FormCoachingTargetRangeGraphController_Factory(contextProvider, durationFormatProvider, percentFormatProvider, strideLengthFormatProvider, cadenceFormatProvider);
  }

  /**
   * Returns a controller with no fields set; it needs injection before use.
   */
  public static FormCoachingTargetRangeGraphController newInstance() {
    return new FormCoachingTargetRangeGraphController();
  }
}
