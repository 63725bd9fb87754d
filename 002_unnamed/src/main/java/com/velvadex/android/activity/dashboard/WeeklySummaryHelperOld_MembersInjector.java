/*
 * Dagger members injector that writes six dependencies into the fields of an already built
 * WeeklySummaryHelperOld. injectMembers takes one value from each stored provider and passes it to
 * a static setter for each field. The factory's get calls those same setters in the same order, so
 * both paths fill the fields identically. Each setter is a plain assignment with no check. Calling
 * injectMembers again overwrites every field with whatever the providers return at that time.
 */
package com.velvadex.android.activity.dashboard;

import android.content.Context;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeeklySummaryHelperOld_MembersInjector implements MembersInjector<WeeklySummaryHelperOld> {
  // Held until injectMembers runs; values are fetched per call, not cached here.
  private final Provider<Context> contextProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<CaloriesFormat> caloriesFormatProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  // Takes the providers in the same order as the factory and as create; both sides must match
  // parameter by parameter.
  public WeeklySummaryHelperOld_MembersInjector(Provider<Context> contextProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    this.contextProvider = contextProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.paceSpeedFormatProvider = paceSpeedFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
  }

  // Returns the instance through the MembersInjector interface, so callers see only injectMembers
  // and the static setters.
  public static MembersInjector<WeeklySummaryHelperOld> create(
      Provider<Context> contextProvider, Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    return new WeeklySummaryHelperOld_MembersInjector(contextProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, activityTypeManagerHelperProvider);
  }

  // Order is context first and the activity type helper last. A provider that throws stops the
  // sequence and leaves the later fields unset.
  @Override
  public void injectMembers(WeeklySummaryHelperOld instance) {
    injectContext(instance, contextProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    injectCaloriesFormat(instance, caloriesFormatProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes, tying the setter to
  // WeeklySummaryHelperOld.context.
  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.WeeklySummaryHelperOld.context")
  public static void injectContext(WeeklySummaryHelperOld instance, Context context) {
    // Direct field access works only because the injector shares the helper's package and the
    // field is not private.
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.WeeklySummaryHelperOld.distanceFormat")
  public static void injectDistanceFormat(WeeklySummaryHelperOld instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.WeeklySummaryHelperOld.durationFormat")
  public static void injectDurationFormat(WeeklySummaryHelperOld instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.WeeklySummaryHelperOld.paceSpeedFormat")
  public static void injectPaceSpeedFormat(WeeklySummaryHelperOld instance,
      PaceSpeedFormat paceSpeedFormat) {
    instance.paceSpeedFormat = paceSpeedFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.WeeklySummaryHelperOld.caloriesFormat")
  public static void injectCaloriesFormat(WeeklySummaryHelperOld instance,
      CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.dashboard.WeeklySummaryHelperOld.activityTypeManagerHelper")
  public static void injectActivityTypeManagerHelper(WeeklySummaryHelperOld instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    // Last field assigned by both injectMembers and the factory's get.
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }
}
