package com.velvadex.android.activity.dashboard;

import android.content.Context;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.MembersInjector;

import unnamed.Provider2;

/**
 * Sets WeeklySummaryHelper's six injected fields; used by the factory's static setters and by
 * injectMembers.
 */
public final class WeeklySummaryHelper_MembersInjector implements MembersInjector<WeeklySummaryHelper> {
   private final Provider2 contextProvider;
   private final Provider2 distanceFormatProvider;
   private final Provider2 durationFormatProvider;
   private final Provider2 paceSpeedFormatProvider;
   private final Provider2 caloriesFormatProvider;
   private final Provider2 activityTypeManagerHelperProvider;

   private WeeklySummaryHelper_MembersInjector(Provider2 contextProvider, Provider2 distanceFormatProvider, Provider2 durationFormatProvider, Provider2 paceSpeedFormatProvider, Provider2 caloriesFormatProvider, Provider2 activityTypeManagerHelperProvider) {
      this.contextProvider = contextProvider;
      this.distanceFormatProvider = distanceFormatProvider;
      this.durationFormatProvider = durationFormatProvider;
      this.paceSpeedFormatProvider = paceSpeedFormatProvider;
      this.caloriesFormatProvider = caloriesFormatProvider;
      this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
   }

   public static MembersInjector<WeeklySummaryHelper> create(Provider2 contextProvider, Provider2 distanceFormatProvider, Provider2 durationFormatProvider, Provider2 paceSpeedFormatProvider, Provider2 caloriesFormatProvider, Provider2 activityTypeManagerHelperProvider) {
      return new WeeklySummaryHelper_MembersInjector(contextProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, activityTypeManagerHelperProvider);
   }

   /**
    * The field must stay non-private for this direct assignment to compile.
    */
   public static void injectActivityTypeManagerHelper(WeeklySummaryHelper instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
      instance.activityTypeManagerHelper = activityTypeManagerHelper;
   }

   public static void injectCaloriesFormat(WeeklySummaryHelper instance, CaloriesFormat caloriesFormat) {
      instance.caloriesFormat = caloriesFormat;
   }

   public static void injectContext(WeeklySummaryHelper instance, Context context) {
      instance.context = context;
   }

   public static void injectDistanceFormat(WeeklySummaryHelper instance, DistanceFormat distanceFormat) {
      instance.distanceFormat = distanceFormat;
   }

   public static void injectDurationFormat(WeeklySummaryHelper instance, DurationFormat durationFormat) {
      instance.durationFormat = durationFormat;
   }

   public static void injectPaceSpeedFormat(WeeklySummaryHelper instance, PaceSpeedFormat paceSpeedFormat) {
      instance.paceSpeedFormat = paceSpeedFormat;
   }

   /**
    * Same order as WeeklySummaryHelper_Factory.get, so both paths leave the helper in the same
    * state.
    */
   @Override
   public void injectMembers(WeeklySummaryHelper instance) {
      // Each cast assumes the provider's binding type; a mismatch throws ClassCastException and
      // leaves later fields unset.
      injectContext(instance, (Context)this.contextProvider.get());
      injectDistanceFormat(instance, (DistanceFormat)this.distanceFormatProvider.get());
      injectDurationFormat(instance, (DurationFormat)this.durationFormatProvider.get());
      injectPaceSpeedFormat(instance, (PaceSpeedFormat)this.paceSpeedFormatProvider.get());
      injectCaloriesFormat(instance, (CaloriesFormat)this.caloriesFormatProvider.get());
      injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper)this.activityTypeManagerHelperProvider.get());
   }
}
