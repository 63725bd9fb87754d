/*
 * Builds LogGymWorkoutController objects for Dagger through its Factory interface. Each get() call
 * makes a bare controller with newInstance, then fills its dependency fields one by one through
 * the static setters of LogGymWorkoutController_MembersInjector. It works this way because the
 * controller is built with no arguments and receives its dependencies as fields. The constructor
 * is private, so the factory can only be made through create. Each get() asks every provider
 * again, so whether two controllers share a dependency depends on what the providers return.
 */
package com.velvadex.android.gymworkouts.workoutlog;

import android.content.Context;

import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DateTimeFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter;
import com.velvadex.android.record.RecordDataManager;
import com.velvadex.android.workout.WorkoutAttributionHelper;

import unnamed.ActivityTypeManager;
import com.velvadex.android.common.CalorieCalculator;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class LogGymWorkoutController_Factory implements Factory {
  /**
   * All thirteen provider fields are raw, untyped Providers, so the type of each value is checked
   * only by the casts in get().
   */
  private final Provider contextProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider userManagerProvider;

  private final Provider dateTimeFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider calorieCalculatorProvider;

  /**
   * This provider supplies the RecordDataManager that goes into the controller's statsDataManager
   * field.
   */
  private final Provider statsDataManagerProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider gymWorkoutsFormatterProvider;

  private final Provider workoutAttributionHelperProvider;

  private final Provider gymWorkoutManagerProvider;

  private LogGymWorkoutController_Factory(Provider contextProvider,
      Provider activityTypeManagerProvider,
      Provider userManagerProvider,
      Provider dateTimeFormatProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider calorieCalculatorProvider,
      Provider statsDataManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider analyticsManagerProvider,
      Provider gymWorkoutsFormatterProvider,
      Provider workoutAttributionHelperProvider,
      Provider gymWorkoutManagerProvider) {
    // The constructor only stores the providers and calls none of them, so no dependency is
    // resolved before the first get().
    this.contextProvider = contextProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.dateTimeFormatProvider = dateTimeFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.calorieCalculatorProvider = calorieCalculatorProvider;
    this.statsDataManagerProvider = statsDataManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.gymWorkoutsFormatterProvider = gymWorkoutsFormatterProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
  }

  /**
   * Returns a new controller on every call. The thirteen fields are set in this fixed order after
   * construction, so the controller's constructor cannot use any of them. If any provider throws,
   * the partly filled instance is dropped and nothing is returned.
   */
  @Override
  public LogGymWorkoutController get() {
    LogGymWorkoutController instance = newInstance();
    // The casts are unchecked at compile time because the providers are raw, so a provider that
    // yields some other type throws ClassCastException here.
    LogGymWorkoutController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    LogGymWorkoutController_MembersInjector.injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    LogGymWorkoutController_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    LogGymWorkoutController_MembersInjector.injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    LogGymWorkoutController_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    LogGymWorkoutController_MembersInjector.injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    LogGymWorkoutController_MembersInjector.injectCalorieCalculator(instance, (CalorieCalculator) calorieCalculatorProvider.get());
    // The value is cast to RecordDataManager but stored through injectStatsDataManager.
    LogGymWorkoutController_MembersInjector.injectStatsDataManager(instance, (RecordDataManager) statsDataManagerProvider.get());
    LogGymWorkoutController_MembersInjector.injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    LogGymWorkoutController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    LogGymWorkoutController_MembersInjector.injectGymWorkoutsFormatter(instance, (GymWorkoutsFormatter) gymWorkoutsFormatterProvider.get());
    LogGymWorkoutController_MembersInjector.injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    // This is the last field to be set, so the controller is complete only after this call
    // returns.
    LogGymWorkoutController_MembersInjector.injectGymWorkoutManager(instance, (GymWorkoutManager) gymWorkoutManagerProvider.get());
    return instance;
  }

  /**
   * The thirteen providers are positional and all share the type Provider, so the compiler cannot
   * catch two of them being swapped. The order must match the private constructor.
   */
  public static LogGymWorkoutController_Factory create(Provider contextProvider,
      Provider activityTypeManagerProvider,
      Provider userManagerProvider,
      Provider dateTimeFormatProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider calorieCalculatorProvider,
      Provider statsDataManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider analyticsManagerProvider,
      Provider gymWorkoutsFormatterProvider,
      Provider workoutAttributionHelperProvider,
      Provider gymWorkoutManagerProvider) {
    // Passes the arguments straight through in the same order.
    return new LogGymWorkoutController_Factory(contextProvider, activityTypeManagerProvider, userManagerProvider, dateTimeFormatProvider, durationFormatProvider, caloriesFormatProvider, calorieCalculatorProvider, statsDataManagerProvider, pendingWorkoutManagerProvider, analyticsManagerProvider, gymWorkoutsFormatterProvider, workoutAttributionHelperProvider, gymWorkoutManagerProvider);
  }

  /**
   * Calls only the no-argument constructor and sets none of the dependency fields, so code that
   * calls this directly must fill them itself, for example with
   * LogGymWorkoutController_MembersInjector.
   */
  public static LogGymWorkoutController newInstance() {
    return new LogGymWorkoutController();
  }
}
