/*
 * Builds fully injected LineGraphHelper instances for Dagger. get() creates a bare helper through
 * newInstance and then assigns each field through the static setters of
 * LineGraphHelper_MembersInjector, resolving the providers at that moment. Three services come
 * first, then eight providers for LineGraphData subclasses that are passed through unresolved,
 * then the formats, managers, filters and dispatcher. Each get() call yields a new helper; whether
 * the injected objects are shared between helpers depends on the providers given to create().
 */
package com.velvadex.android.graphs.line;

import android.content.Context;

import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.ElevationFormat;
import com.velvadex.android.activity.format.FootStrikeAngleFormat;
import com.velvadex.android.activity.format.GroundContactTimeFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.graphs.filters.UacfBiquadFilter;
import com.velvadex.android.graphs.filters.UacfRdpFilter;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.workout.WorkoutAttributionHelper;

import unnamed.DispatcherProvider;
import unnamed.HeartRateZonesManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import unnamed.UserManager2;

public final class LineGraphHelper_Factory implements Factory<LineGraphHelper> {
  /**
   * The providers are kept raw, without type arguments, so each value is cast in get(), and that
   * cast is the first point where a provider in the wrong slot is detected.
   */
  private final Provider contextProvider;

  private final Provider premiumManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  /**
   * These eight are forwarded as Provider objects and never resolved here, so building a helper
   * creates no LineGraphData instance.
   */
  private final Provider elevationDataProvider;

  private final Provider speedDataProvider;

  private final Provider heartRateDataProvider;

  private final Provider powerDataProvider;

  private final Provider cadenceDataProvider;

  private final Provider strideLengthDataProvider;

  private final Provider groundContactTimeDataProvider;

  private final Provider footStrikeAngleDataProvider;

  private final Provider cadenceFormatProvider;

  private final Provider elevationFormatProvider;

  private final Provider paceSpeedFormatProvider;

  private final Provider userManagerProvider;

  private final Provider durationFormatProvider;

  private final Provider heartRateZonesManagerProvider;

  private final Provider strideLengthFormatProvider;

  private final Provider groundContactTimeFormatProvider;

  private final Provider footStrikeAngleFormatProvider;

  private final Provider biquadFilterProvider;

  private final Provider rdpFilterProvider;

  private final Provider rolloutManagerProvider;

  private final Provider workoutAttributionHelperProvider;

  /**
   * This is an ordinary Provider; its get() result is cast to DispatcherProvider in get().
   */
  private final Provider dispatcherProvider;

  /**
   * The parameter order must match create() and the member injector's create(); every parameter
   * has the same Provider type, so swapping two of them still compiles and only fails at runtime,
   * as a ClassCastException in get().
   */
  private LineGraphHelper_Factory(Provider contextProvider,
      Provider premiumManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider elevationDataProvider,
      Provider speedDataProvider,
      Provider heartRateDataProvider,
      Provider powerDataProvider,
      Provider cadenceDataProvider,
      Provider strideLengthDataProvider,
      Provider groundContactTimeDataProvider,
      Provider footStrikeAngleDataProvider,
      Provider cadenceFormatProvider,
      Provider elevationFormatProvider,
      Provider paceSpeedFormatProvider, Provider userManagerProvider,
      Provider durationFormatProvider,
      Provider heartRateZonesManagerProvider,
      Provider strideLengthFormatProvider,
      Provider groundContactTimeFormatProvider,
      Provider footStrikeAngleFormatProvider,
      Provider biquadFilterProvider, Provider rdpFilterProvider,
      Provider rolloutManagerProvider,
      Provider workoutAttributionHelperProvider,
      Provider dispatcherProvider) {
    // Only stores the providers and calls none of them. A null provider therefore shows up only
    // later: as a NullPointerException in get(), or, for the eight data providers, as a null field
    // on the helper.
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.elevationDataProvider = elevationDataProvider;
    this.speedDataProvider = speedDataProvider;
    this.heartRateDataProvider = heartRateDataProvider;
    this.powerDataProvider = powerDataProvider;
    this.cadenceDataProvider = cadenceDataProvider;
    this.strideLengthDataProvider = strideLengthDataProvider;
    this.groundContactTimeDataProvider = groundContactTimeDataProvider;
    this.footStrikeAngleDataProvider = footStrikeAngleDataProvider;
    this.cadenceFormatProvider = cadenceFormatProvider;
    this.elevationFormatProvider = elevationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.userManagerProvider = userManagerProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.heartRateZonesManagerProvider = heartRateZonesManagerProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.groundContactTimeFormatProvider = groundContactTimeFormatProvider;
    this.footStrikeAngleFormatProvider = footStrikeAngleFormatProvider;
    this.biquadFilterProvider = biquadFilterProvider;
    this.rdpFilterProvider = rdpFilterProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Repeats the assignment sequence of LineGraphHelper_MembersInjector.injectMembers instead of
   * calling it. A new injected field on the helper therefore has to be added to both classes,
   * including both create() methods and both constructors.
   */
  @Override
  public LineGraphHelper get() {
    // The helper is built before any dependency is resolved, so its constructor cannot see the
    // injected fields; they stay null until the lines below run.
    LineGraphHelper instance = newInstance();
    LineGraphHelper_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LineGraphHelper_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    LineGraphHelper_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());

    // Unlike the lines around them, these pass the provider itself. The setter's parameter is a
    // Provider of the concrete data class, and the raw field is accepted by an unchecked
    // conversion.
    LineGraphHelper_MembersInjector.injectElevationDataProvider(instance, elevationDataProvider);
    LineGraphHelper_MembersInjector.injectSpeedDataProvider(instance, speedDataProvider);
    LineGraphHelper_MembersInjector.injectHeartRateDataProvider(instance, heartRateDataProvider);
    LineGraphHelper_MembersInjector.injectPowerDataProvider(instance, powerDataProvider);
    LineGraphHelper_MembersInjector.injectCadenceDataProvider(instance, cadenceDataProvider);
    LineGraphHelper_MembersInjector.injectStrideLengthDataProvider(instance, strideLengthDataProvider);
    LineGraphHelper_MembersInjector.injectGroundContactTimeDataProvider(instance, groundContactTimeDataProvider);
    LineGraphHelper_MembersInjector.injectFootStrikeAngleDataProvider(instance, footStrikeAngleDataProvider);

    // Each of these get() calls runs once per helper, so a provider that makes a new object on
    // every call gives every helper its own copy.
    LineGraphHelper_MembersInjector.injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    LineGraphHelper_MembersInjector.injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    LineGraphHelper_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    LineGraphHelper_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LineGraphHelper_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    LineGraphHelper_MembersInjector.injectHeartRateZonesManager(instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
    LineGraphHelper_MembersInjector.injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    LineGraphHelper_MembersInjector.injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    LineGraphHelper_MembersInjector.injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
    LineGraphHelper_MembersInjector.injectBiquadFilter(instance, (UacfBiquadFilter) biquadFilterProvider.get());
    LineGraphHelper_MembersInjector.injectRdpFilter(instance, (UacfRdpFilter) rdpFilterProvider.get());
    LineGraphHelper_MembersInjector.injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    LineGraphHelper_MembersInjector.injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    // If any provider throws, the exception leaves get() and the partly filled helper is never
    // returned.
    LineGraphHelper_MembersInjector.injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
    return instance;
  }

  /**
   * The only way to obtain a factory, since the constructor is private. It forwards the 25
   * providers unchanged, in the constructor's order.
   */
  public static LineGraphHelper_Factory create(Provider contextProvider,
      Provider premiumManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider elevationDataProvider,
      Provider speedDataProvider,
      Provider heartRateDataProvider,
      Provider powerDataProvider,
      Provider cadenceDataProvider,
      Provider strideLengthDataProvider,
      Provider groundContactTimeDataProvider,
      Provider footStrikeAngleDataProvider,
      Provider cadenceFormatProvider,
      Provider elevationFormatProvider,
      Provider paceSpeedFormatProvider, Provider userManagerProvider,
      Provider durationFormatProvider,
      Provider heartRateZonesManagerProvider,
      Provider strideLengthFormatProvider,
      Provider groundContactTimeFormatProvider,
      Provider footStrikeAngleFormatProvider,
      Provider biquadFilterProvider, Provider rdpFilterProvider,
      Provider rolloutManagerProvider,
      Provider workoutAttributionHelperProvider,
      Provider dispatcherProvider) {
    return new LineGraphHelper_Factory(contextProvider, premiumManagerProvider, activityTypeManagerHelperProvider,
        elevationDataProvider, speedDataProvider, heartRateDataProvider,
        powerDataProvider, cadenceDataProvider, strideLengthDataProvider, groundContactTimeDataProvider, footStrikeAngleDataProvider,
        cadenceFormatProvider, elevationFormatProvider, paceSpeedFormatProvider, userManagerProvider, durationFormatProvider,
        heartRateZonesManagerProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider,
        biquadFilterProvider, rdpFilterProvider,
        rolloutManagerProvider, workoutAttributionHelperProvider, dispatcherProvider);
  }

  /**
   * Returns a helper whose injected fields are all still null; a caller that uses it directly must
   * fill them, as get() does.
   */
  public static LineGraphHelper newInstance() {
    return new LineGraphHelper();
  }
}
