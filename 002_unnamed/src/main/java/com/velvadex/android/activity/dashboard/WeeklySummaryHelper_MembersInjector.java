/*
 * Sets WeeklySummaryHelper's six injected fields on an instance that already exists. injectMembers
 * takes one value from each provider, casts it, and passes it to the matching static setter.
 * WeeklySummaryHelper_Factory.get calls the same static setters directly, so both paths write
 * fields through one set of methods.
 */
package com.velvadex.android.activity.dashboard;

import android.content.Context;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklySummaryHelper_MembersInjector implements MembersInjector<WeeklySummaryHelper> {
   /**
    * Stored untyped, so injectMembers casts each value to its field type when it reads it.
    */
   private final Provider contextProvider;
   private final Provider distanceFormatProvider;
   private final Provider durationFormatProvider;
   private final Provider paceSpeedFormatProvider;
   private final Provider caloriesFormatProvider;
   private final Provider activityTypeManagerHelperProvider;

   /**
    * Private, so instances come only through create.
    */
   private WeeklySummaryHelper_MembersInjector(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider paceSpeedFormatProvider, Provider caloriesFormatProvider, Provider activityTypeManagerHelperProvider) {
      this.contextProvider = contextProvider;
      this.distanceFormatProvider = distanceFormatProvider;
      this.durationFormatProvider = durationFormatProvider;
      this.paceSpeedFormatProvider = paceSpeedFormatProvider;
      this.caloriesFormatProvider = caloriesFormatProvider;
      this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
   }

   /**
    * Arguments are paired with fields by position; passing them in another order compiles but
    * misassigns values or fails a cast at injection time.
    */
   public static MembersInjector<WeeklySummaryHelper> create(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider paceSpeedFormatProvider, Provider caloriesFormatProvider, Provider activityTypeManagerHelperProvider) {
      return new WeeklySummaryHelper_MembersInjector(contextProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, activityTypeManagerHelperProvider);
   }

   /**
    * Each setter assigns the field directly without checks, so a null from a provider is stored as
    * is and the field must be visible from this package.
    */
   public static void injectActivityTypeManagerHelper(WeeklySummaryHelper instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
      instance.activityTypeManagerHelper = activityTypeManagerHelper;
   }

   public static void injectCaloriesFormat(WeeklySummaryHelper instance, CaloriesFormat caloriesFormat) {
      instance.caloriesFormat = caloriesFormat;
   }

   /**
    * Stores whatever Context the provider gives; nothing here checks whether it is an application
    * or activity context.
    */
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
    * Calling this again on the same helper overwrites all six fields with fresh provider values.
    */
   @Override
   public void injectMembers(WeeklySummaryHelper instance) {
      // Fields are set in the same order as in WeeklySummaryHelper_Factory.get, and each
      // provider's get is called once per call to injectMembers.
      injectContext(instance, (Context)this.contextProvider.get());
      injectDistanceFormat(instance, (DistanceFormat)this.distanceFormatProvider.get());
      injectDurationFormat(instance, (DurationFormat)this.durationFormatProvider.get());
      injectPaceSpeedFormat(instance, (PaceSpeedFormat)this.paceSpeedFormatProvider.get());
      injectCaloriesFormat(instance, (CaloriesFormat)this.caloriesFormatProvider.get());
      injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper)this.activityTypeManagerHelperProvider.get());
   }
}
