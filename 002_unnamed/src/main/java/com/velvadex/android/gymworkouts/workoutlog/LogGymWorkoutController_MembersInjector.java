/*
 * Fills the dependency fields of a LogGymWorkoutController that already exists. injectMembers
 * takes one value from each of thirteen providers and hands it to a matching static setter, which
 * writes straight into the controller's field. LogGymWorkoutController_Factory calls these same
 * static setters after newInstance, so both paths set the same fields in the same order. The
 * providers are stored at creation and called only when injectMembers runs.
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

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import com.velvadex.android.common.CalorieCalculator;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class LogGymWorkoutController_MembersInjector implements MembersInjector<LogGymWorkoutController> {
  /**
   * Like every provider field here, this one is raw, so the value it returns is checked only by
   * the casts in injectMembers.
   */
  private final Provider contextProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider userManagerProvider;

  private final Provider dateTimeFormatProvider;

  private final Provider durationFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider calorieCalculatorProvider;

  /**
   * This provider yields the RecordDataManager that is stored in the controller's statsDataManager
   * field.
   */
  private final Provider statsDataManagerProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider gymWorkoutsFormatterProvider;

  private final Provider workoutAttributionHelperProvider;

  private final Provider gymWorkoutManagerProvider;

  /**
   * Private so instances come only from create. The providers are stored by position, and all
   * share the type Provider, so the compiler cannot catch two of them being swapped.
   */
  private LogGymWorkoutController_MembersInjector(Provider contextProvider,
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
    // The constructor only saves the providers; no get() call happens before injectMembers.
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
   * Can be run on any controller, including one already filled. Each call asks all thirteen
   * providers again and overwrites every field with the new results. If a provider throws partway
   * through, the fields before it keep their new values and the fields after it keep their old
   * ones.
   */
  @Override
  public void injectMembers(LogGymWorkoutController instance) {
    // The cast is unchecked at compile time because the provider is raw, so a value of the wrong
    // type fails here with ClassCastException.
    injectContext(instance, (Context) contextProvider.get());
    injectActivityTypeManager(instance, (ActivityTypeManager) activityTypeManagerProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectDateTimeFormat(instance, (DateTimeFormat) dateTimeFormatProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectCalorieCalculator(instance, (CalorieCalculator) calorieCalculatorProvider.get());
    // The value is cast to RecordDataManager, matching the declared parameter type of
    // injectStatsDataManager.
    injectStatsDataManager(instance, (RecordDataManager) statsDataManagerProvider.get());
    injectPendingWorkoutManager(instance, (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectGymWorkoutsFormatter(instance, (GymWorkoutsFormatter) gymWorkoutsFormatterProvider.get());
    injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    // This is the last of the thirteen writes, so the controller has all its injected fields only
    // after this line.
    injectGymWorkoutManager(instance, (GymWorkoutManager) gymWorkoutManagerProvider.get());
  }

  /**
   * The declared return type is the MembersInjector interface, so callers never depend on this
   * concrete class.
   */
  public static MembersInjector<LogGymWorkoutController> create(
      Provider contextProvider, Provider activityTypeManagerProvider,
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
    // Forwards the arguments in the order they were received, which must match the constructor's
    // parameter order.
    return new LogGymWorkoutController_MembersInjector(contextProvider, activityTypeManagerProvider, userManagerProvider, dateTimeFormatProvider, durationFormatProvider, caloriesFormatProvider, calorieCalculatorProvider, statsDataManagerProvider, pendingWorkoutManagerProvider, analyticsManagerProvider, gymWorkoutsFormatterProvider, workoutAttributionHelperProvider, gymWorkoutManagerProvider);
  }

  /**
   * Each static setter writes its value directly with no null check, so a null from a provider is
   * stored as is. Both injectMembers and LogGymWorkoutController_Factory.get use these setters.
   */
  public static void injectContext(LogGymWorkoutController instance, Context context) {
    // Assigning the field directly means it must be visible from this package.
    instance.context = context;
  }

  public static void injectActivityTypeManager(LogGymWorkoutController instance,
      ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  /**
   * Stores the UserManager2 value in the controller's userManager field.
   */
  public static void injectUserManager(LogGymWorkoutController instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectDateTimeFormat(LogGymWorkoutController instance,
      DateTimeFormat dateTimeFormat) {
    instance.dateTimeFormat = dateTimeFormat;
  }

  public static void injectDurationFormat(LogGymWorkoutController instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectCaloriesFormat(LogGymWorkoutController instance,
      CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  public static void injectCalorieCalculator(LogGymWorkoutController instance,
      CalorieCalculator calorieCalculator) {
    instance.calorieCalculator = calorieCalculator;
  }

  /**
   * The parameter type is RecordDataManager, even though the setter and the field are named
   * statsDataManager.
   */
  public static void injectStatsDataManager(LogGymWorkoutController instance,
      RecordDataManager statsDataManager) {
    instance.statsDataManager = statsDataManager;
  }

  public static void injectPendingWorkoutManager(LogGymWorkoutController instance,
      PendingWorkoutManager pendingWorkoutManager) {
    instance.pendingWorkoutManager = pendingWorkoutManager;
  }

  public static void injectAnalyticsManager(LogGymWorkoutController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectGymWorkoutsFormatter(LogGymWorkoutController instance,
      GymWorkoutsFormatter gymWorkoutsFormatter) {
    instance.gymWorkoutsFormatter = gymWorkoutsFormatter;
  }

  public static void injectWorkoutAttributionHelper(LogGymWorkoutController instance,
      WorkoutAttributionHelper workoutAttributionHelper) {
    instance.workoutAttributionHelper = workoutAttributionHelper;
  }

  /**
   * This is the final setter called by both injectMembers and the factory's get().
   */
  public static void injectGymWorkoutManager(LogGymWorkoutController instance,
      GymWorkoutManager gymWorkoutManager) {
    instance.gymWorkoutManager = gymWorkoutManager;
  }
}
