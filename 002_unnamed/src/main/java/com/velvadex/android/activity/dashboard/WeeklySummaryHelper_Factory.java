/*
 * Builds WeeklySummaryHelper objects for Dagger. get creates a helper with the no-argument
 * constructor, then sets its six fields through WeeklySummaryHelper_MembersInjector's static
 * setters, taking one value from each stored provider. Each call to get returns a new, fully
 * populated helper.
 */
package com.velvadex.android.activity.dashboard;

import android.content.Context;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeeklySummaryHelper_Factory implements Factory<WeeklySummaryHelper> {
   /**
    * Six untyped providers, one per helper field, kept in the order that create and the
    * constructor take them.
    */
   private final Provider contextProvider;
   private final Provider distanceFormatProvider;
   private final Provider durationFormatProvider;
   private final Provider paceSpeedFormatProvider;
   private final Provider caloriesFormatProvider;
   private final Provider activityTypeManagerHelperProvider;

   private WeeklySummaryHelper_Factory(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider paceSpeedFormatProvider, Provider caloriesFormatProvider, Provider activityTypeManagerHelperProvider) {
      this.contextProvider = contextProvider;
      this.distanceFormatProvider = distanceFormatProvider;
      this.durationFormatProvider = durationFormatProvider;
      this.paceSpeedFormatProvider = paceSpeedFormatProvider;
      this.caloriesFormatProvider = caloriesFormatProvider;
      this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
   }

   @Override
   public WeeklySummaryHelper get() {
      // Until the setters below run, the new helper's injected fields are still null.
      WeeklySummaryHelper instance = newInstance();
      // Each value is cast to the field's type here, so a provider of the wrong type fails with
      // ClassCastException only when get is called.
      WeeklySummaryHelper_MembersInjector.injectContext(instance, (Context)this.contextProvider.get());
      WeeklySummaryHelper_MembersInjector.injectDistanceFormat(instance, (DistanceFormat)this.distanceFormatProvider.get());
      WeeklySummaryHelper_MembersInjector.injectDurationFormat(instance, (DurationFormat)this.durationFormatProvider.get());
      WeeklySummaryHelper_MembersInjector.injectPaceSpeedFormat(instance, (PaceSpeedFormat)this.paceSpeedFormatProvider.get());
      WeeklySummaryHelper_MembersInjector.injectCaloriesFormat(instance, (CaloriesFormat)this.caloriesFormatProvider.get());
      WeeklySummaryHelper_MembersInjector.injectActivityTypeManagerHelper(instance, (ActivityTypeManagerHelper)this.activityTypeManagerHelperProvider.get());
      return instance;
   }

   /**
    * Positional parameters of the same raw type, so the caller's argument order decides which
    * provider fills which field.
    */
   public static WeeklySummaryHelper_Factory create(Provider contextProvider, Provider distanceFormatProvider, Provider durationFormatProvider, Provider paceSpeedFormatProvider, Provider caloriesFormatProvider, Provider activityTypeManagerHelperProvider) {
      return new WeeklySummaryHelper_Factory(contextProvider, distanceFormatProvider, durationFormatProvider, paceSpeedFormatProvider, caloriesFormatProvider, activityTypeManagerHelperProvider);
   }

   /**
    * Public and static, so a helper can be created without providers, but then its injected fields
    * stay null.
    */
   public static WeeklySummaryHelper newInstance() {
      return new WeeklySummaryHelper();
   }
}
