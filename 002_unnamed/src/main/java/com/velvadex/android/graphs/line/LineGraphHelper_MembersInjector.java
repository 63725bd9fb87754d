/*
 * Sets the injected fields of an existing LineGraphHelper. injectMembers resolves 17 of the 25
 * stored providers with get(), casts each result and passes it to a static setter, while the eight
 * LineGraphData providers are stored on the helper unresolved. LineGraphHelper_Factory calls the
 * same static setters right after building a helper, so both paths fill the same fields in the
 * same order. Instances come only from create(), which forwards its providers unchanged.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import unnamed.HeartRateZonesManager;
import unnamed.UserManager2;

public final class LineGraphHelper_MembersInjector implements MembersInjector<LineGraphHelper> {
  /**
   * These are raw Provider fields; the type each one yields is stated only by the cast or setter
   * that uses it in injectMembers.
   */
  private final Provider contextProvider;

  private final Provider premiumManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  /**
   * These eight hold providers for the LineGraphData subclasses and are handed over as providers,
   * so injecting a helper creates no data object.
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

  private final Provider dispatcherProvider;

  /**
   * The parameter order must match create() and the factory; every parameter is Provider, so a
   * mismatch is reported only by the cast in injectMembers.
   */
  private LineGraphHelper_MembersInjector(Provider contextProvider,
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
    // Plain field copies with no null checks. A null provider fails only later, when injectMembers
    // calls get() on it, or is stored as a null field if it is one of the eight data providers.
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
   * Returns the interface type, so holders of the result see only injectMembers; the static
   * setters stay reachable through the class name, which is how the factory uses them.
   */
  public static MembersInjector<LineGraphHelper> create(Provider contextProvider,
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
    // Forwards the arguments in declaration order to the private constructor. Every helper
    // injected by the returned object shares these same provider objects.
    return new LineGraphHelper_MembersInjector(contextProvider, premiumManagerProvider, activityTypeManagerHelperProvider,
        elevationDataProvider, speedDataProvider, heartRateDataProvider, powerDataProvider, cadenceDataProvider,
        strideLengthDataProvider, groundContactTimeDataProvider, footStrikeAngleDataProvider,
        cadenceFormatProvider, elevationFormatProvider, paceSpeedFormatProvider, userManagerProvider, durationFormatProvider,
        heartRateZonesManagerProvider, strideLengthFormatProvider, groundContactTimeFormatProvider, footStrikeAngleFormatProvider,
        biquadFilterProvider, rdpFilterProvider, rolloutManagerProvider, workoutAttributionHelperProvider, dispatcherProvider);
  }

  /**
   * Overwrites every field it touches even if it is already set, so calling it twice on one helper
   * replaces the earlier dependencies with fresh provider results.
   */
  @Override
  public void injectMembers(LineGraphHelper instance) {
    // Values are resolved here, at injection time, not when the helper later uses them. A provider
    // that throws ends this method: fields assigned before it keep their new values and the rest
    // keep whatever they held.
    injectContext(instance, (Context) contextProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get());
    // Here the provider object itself is passed, not the value from get(). The injector expects a
    // Provider of the specific data class, so the Provider given here must also be a
    // javax.inject.Provider.
    injectElevationDataProvider(instance, elevationDataProvider);
    injectSpeedDataProvider(instance, speedDataProvider);
    injectHeartRateDataProvider(instance, heartRateDataProvider);
    injectPowerDataProvider(instance, powerDataProvider);
    injectCadenceDataProvider(instance, cadenceDataProvider);
    injectStrideLengthDataProvider(instance, strideLengthDataProvider);
    injectGroundContactTimeDataProvider(instance, groundContactTimeDataProvider);
    injectFootStrikeAngleDataProvider(instance, footStrikeAngleDataProvider);
    // From here on each value is resolved and cast the same way as the first three; the cast type
    // must match what the provider really yields, or a ClassCastException results.
    injectCadenceFormat(instance, (CadenceFormat) cadenceFormatProvider.get());
    injectElevationFormat(instance, (ElevationFormat) elevationFormatProvider.get());
    injectPaceSpeedFormat(instance, (PaceSpeedFormat) paceSpeedFormatProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectHeartRateZonesManager(instance, (HeartRateZonesManager) heartRateZonesManagerProvider.get());
    injectStrideLengthFormat(instance, (StrideLengthFormat) strideLengthFormatProvider.get());
    injectGroundContactTimeFormat(instance, (GroundContactTimeFormat) groundContactTimeFormatProvider.get());
    injectFootStrikeAngleFormat(instance, (FootStrikeAngleFormat) footStrikeAngleFormatProvider.get());
    injectBiquadFilter(instance, (UacfBiquadFilter) biquadFilterProvider.get());
    injectRdpFilter(instance, (UacfRdpFilter) rdpFilterProvider.get());
    injectRolloutManager(instance, (RolloutManager) rolloutManagerProvider.get());
    injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }

  /**
   * Each static setter writes straight to a field of the helper, so those fields must be visible
   * from this package. No setter checks for null, so a null value is stored as it is.
   */
  public static void injectContext(LineGraphHelper instance, Context context) {
    instance.context = context;
  }

  public static void injectPremiumManager(LineGraphHelper instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectActivityTypeManagerHelper(LineGraphHelper instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  /**
   * Takes a typed Provider rather than a value; the helper keeps the provider and can call get()
   * on it whenever it needs an ElevationData.
   */
  public static void injectElevationDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.ElevationData> elevationDataProvider) {
    instance.elevationDataProvider = elevationDataProvider;
  }

  public static void injectSpeedDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.SpeedData> speedDataProvider) {
    instance.speedDataProvider = speedDataProvider;
  }

  public static void injectHeartRateDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.HeartRateData> heartRateDataProvider) {
    instance.heartRateDataProvider = heartRateDataProvider;
  }

  public static void injectPowerDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.PowerData> powerDataProvider) {
    instance.powerDataProvider = powerDataProvider;
  }

  public static void injectCadenceDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.CadenceData> cadenceDataProvider) {
    instance.cadenceDataProvider = cadenceDataProvider;
  }

  public static void injectStrideLengthDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.StrideLengthData> strideLengthDataProvider) {
    instance.strideLengthDataProvider = strideLengthDataProvider;
  }

  public static void injectGroundContactTimeDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.GroundContactTimeData> groundContactTimeDataProvider) {
    instance.groundContactTimeDataProvider = groundContactTimeDataProvider;
  }

  public static void injectFootStrikeAngleDataProvider(LineGraphHelper instance,
      Provider<LineGraphData.FootStrikeAngleData> footStrikeAngleDataProvider) {
    instance.footStrikeAngleDataProvider = footStrikeAngleDataProvider;
  }

  /**
   * The format and service setters from here on take resolved objects, not providers, so each
   * helper holds the one instance obtained when it was injected.
   */
  public static void injectCadenceFormat(LineGraphHelper instance, CadenceFormat cadenceFormat) {
    instance.cadenceFormat = cadenceFormat;
  }

  public static void injectElevationFormat(LineGraphHelper instance,
      ElevationFormat elevationFormat) {
    instance.elevationFormat = elevationFormat;
  }

  public static void injectPaceSpeedFormat(LineGraphHelper instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  public static void injectUserManager(LineGraphHelper instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectDurationFormat(LineGraphHelper instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectHeartRateZonesManager(LineGraphHelper instance,
      HeartRateZonesManager heartRateZonesManager) {
    instance.heartRateZonesManager = heartRateZonesManager;
  }

  public static void injectStrideLengthFormat(LineGraphHelper instance,
      StrideLengthFormat strideLengthFormat) {
    instance.strideLengthFormat = strideLengthFormat;
  }

  public static void injectGroundContactTimeFormat(LineGraphHelper instance,
      GroundContactTimeFormat groundContactTimeFormat) {
    instance.groundContactTimeFormat = groundContactTimeFormat;
  }

  public static void injectFootStrikeAngleFormat(LineGraphHelper instance,
      FootStrikeAngleFormat footStrikeAngleFormat) {
    instance.footStrikeAngleFormat = footStrikeAngleFormat;
  }

  /**
   * Filter objects are resolved once per injection, so whether two helpers share one filter
   * depends only on the provider passed to create().
   */
  public static void injectBiquadFilter(LineGraphHelper instance, UacfBiquadFilter biquadFilter) {
    instance.biquadFilter = biquadFilter;
  }

  public static void injectRdpFilter(LineGraphHelper instance, UacfRdpFilter rdpFilter) {
    instance.rdpFilter = rdpFilter;
  }

  public static void injectRolloutManager(LineGraphHelper instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectWorkoutAttributionHelper(LineGraphHelper instance,
      WorkoutAttributionHelper workoutAttributionHelper) {
    instance.workoutAttributionHelper = workoutAttributionHelper;
  }

  /**
   * The parameter is an already resolved DispatcherProvider, not a javax.inject Provider; callers
   * obtain it through dispatcherProvider.get() before calling this.
   */
  public static void injectDispatcherProvider(LineGraphHelper instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
