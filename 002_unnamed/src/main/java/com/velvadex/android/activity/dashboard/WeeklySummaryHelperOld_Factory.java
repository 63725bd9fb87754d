/*
 * Dagger factory that builds WeeklySummaryHelperOld through its no-argument constructor and then
 * sets its six injected fields. Each call to get creates a new instance and pulls every dependency
 * from its provider at that moment. It goes in a fixed order: context, distance, duration,
 * pace/speed, calories, then the activity type helper. Each value is handed to the matching static
 * setter on the members injector. create only wraps the providers, and newInstance skips field
 * injection, so an instance taken from it has all six fields unset.
 */
package com.velvadex.android.activity.dashboard;

import android.content.Context;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WeeklySummaryHelperOld_Factory implements Factory<WeeklySummaryHelperOld> {
  /**
   * Providers are stored rather than values, so each dependency is resolved at every get call and
   * not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<PaceSpeedFormat> paceSpeedFormatProvider;

  private final Provider<CaloriesFormat> caloriesFormatProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  public WeeklySummaryHelperOld_Factory(Provider<Context> contextProvider,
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

  @Override
  public WeeklySummaryHelperOld get() {
    // The constructor runs before any field is assigned, so none of the injected fields can be
    // used during construction.
    WeeklySummaryHelperOld instance = newInstance();
    WeeklySummaryHelperOld_MembersInjector.injectContext(instance, contextProvider.get());
    WeeklySummaryHelperOld_MembersInjector.injectDistanceFormat(instance, distanceFormatProvider.get());
    WeeklySummaryHelperOld_MembersInjector.injectDurationFormat(instance, durationFormatProvider.get());
    WeeklySummaryHelperOld_MembersInjector.injectPaceSpeedFormat(instance, paceSpeedFormatProvider.get());
    WeeklySummaryHelperOld_MembersInjector.injectCaloriesFormat(instance, caloriesFormatProvider.get());
    WeeklySummaryHelperOld_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that takes the same six providers in the same order.
   * Swapping two providers of the same type would compile but inject the wrong value.
   */
  public static WeeklySummaryHelperOld_Factory create(Provider<Context> contextProvider,
      Provider<DistanceFormat> distanceFormatProvider,
      Provider<DurationFormat> durationFormatProvider,
      Provider<PaceSpeedFormat> paceSpeedFormatProvider,
      Provider<CaloriesFormat> caloriesFormatProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider) {
    return new WeeklySummaryHelperOld_Factory(contextProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, activityTypeManagerHelperProvider);
  }

  /**
   * Plain construction with no injection; callers must set the fields themselves or use get.
   */
  public static WeeklySummaryHelperOld newInstance() {
    return new WeeklySummaryHelperOld();
  }
}
