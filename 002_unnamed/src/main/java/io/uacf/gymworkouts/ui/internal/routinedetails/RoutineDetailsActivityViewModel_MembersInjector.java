package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import unnamed.AnalyticsBridge;
import unnamed.CaloriesFormat;
import unnamed.DurationFormat;
import unnamed.FitnessSessionServiceSdk;
import unnamed.GymWorkoutsFormatter;
import unnamed.Provider2;
import unnamed.RolloutManager;
import unnamed.UserPreferences;
import unnamed.UserProvider;
import unnamed.WeightFormat;

/**
 * Sets nine view model fields, one from each provider, in constructor argument order. The create()
 * arguments must stay in that same order. Swapping two providers of different types fails only at
 * run time, as a ClassCastException in injectMembers.
 */
public final class RoutineDetailsActivityViewModel_MembersInjector implements MembersInjector<RoutineDetailsActivityViewModel> {
  private final Provider2 fitnessSessionSdkProvider;

  private final Provider2 gymWorkoutsCurrentUserPreferencesProvider;

  private final Provider2 clientEventsCallbackProvider;

  private final Provider2 userProvider;

  private final Provider2 gymWorkoutsFormatterProvider;

  private final Provider2 durationFormatProvider;

  private final Provider2 caloriesFormatProvider;

  private final Provider2 weightFormatProvider;

  private final Provider2 gymWorkoutsRolloutManagerProvider;

  private RoutineDetailsActivityViewModel_MembersInjector(
      Provider2 fitnessSessionSdkProvider,
      Provider2 gymWorkoutsCurrentUserPreferencesProvider,
      Provider2 clientEventsCallbackProvider,
      Provider2 userProvider,
      Provider2 gymWorkoutsFormatterProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 weightFormatProvider,
      Provider2 gymWorkoutsRolloutManagerProvider) {
    this.fitnessSessionSdkProvider = fitnessSessionSdkProvider;
    this.gymWorkoutsCurrentUserPreferencesProvider = gymWorkoutsCurrentUserPreferencesProvider;
    this.clientEventsCallbackProvider = clientEventsCallbackProvider;
    this.userProvider = userProvider;
    this.gymWorkoutsFormatterProvider = gymWorkoutsFormatterProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.weightFormatProvider = weightFormatProvider;
    this.gymWorkoutsRolloutManagerProvider = gymWorkoutsRolloutManagerProvider;
  }

  public static MembersInjector<RoutineDetailsActivityViewModel> create(
      Provider2 fitnessSessionSdkProvider,
      Provider2 gymWorkoutsCurrentUserPreferencesProvider,
      Provider2 clientEventsCallbackProvider,
      Provider2 userProvider,
      Provider2 gymWorkoutsFormatterProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 weightFormatProvider,
      Provider2 gymWorkoutsRolloutManagerProvider) {
    // The arguments are positional, and all nine share the type Provider2. The compiler cannot
    // catch a reordering, so the order here must match the constructor exactly.
    return new RoutineDetailsActivityViewModel_MembersInjector(fitnessSessionSdkProvider, gymWorkoutsCurrentUserPreferencesProvider, clientEventsCallbackProvider, userProvider, gymWorkoutsFormatterProvider, durationFormatProvider, caloriesFormatProvider, weightFormatProvider, gymWorkoutsRolloutManagerProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsActivityViewModel instance) {
    // Fields are filled one at a time. If a cast or get() throws partway, the earlier fields stay
    // set and the later ones stay unset.
    injectFitnessSessionSdk(instance, (FitnessSessionServiceSdk) fitnessSessionSdkProvider.get());
    injectGymWorkoutsCurrentUserPreferences(instance, (UserPreferences) gymWorkoutsCurrentUserPreferencesProvider.get());
    injectClientEventsCallback(instance, (AnalyticsBridge) clientEventsCallbackProvider.get());
    injectUserProvider(instance, (UserProvider) userProvider.get());
    injectGymWorkoutsFormatter(instance, (GymWorkoutsFormatter) gymWorkoutsFormatterProvider.get());
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    injectWeightFormat(instance, (WeightFormat) weightFormatProvider.get());
    injectGymWorkoutsRolloutManager(instance, (RolloutManager) gymWorkoutsRolloutManagerProvider.get());
  }

  /**
   * The static setters are public because subclass injectors reuse them.
   * RoutineDetailsFragmentViewModel_MembersInjector calls every one of them, so renaming or
   * removing one breaks that class.
   */
  public static void injectFitnessSessionSdk(RoutineDetailsActivityViewModel instance,
      FitnessSessionServiceSdk fitnessSessionSdk) {
    instance.fitnessSessionSdk = fitnessSessionSdk;
  }

  public static void injectGymWorkoutsCurrentUserPreferences(RoutineDetailsActivityViewModel instance,
      UserPreferences gymWorkoutsCurrentUserPreferences) {
    instance.gymWorkoutsCurrentUserPreferences = gymWorkoutsCurrentUserPreferences;
  }

  public static void injectClientEventsCallback(RoutineDetailsActivityViewModel instance,
      AnalyticsBridge clientEventsCallback) {
    instance.clientEventsCallback = clientEventsCallback;
  }

  public static void injectUserProvider(RoutineDetailsActivityViewModel instance,
      UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectGymWorkoutsFormatter(RoutineDetailsActivityViewModel instance,
      GymWorkoutsFormatter gymWorkoutsFormatter) {
    instance.gymWorkoutsFormatter = gymWorkoutsFormatter;
  }

  public static void injectDurationFormat(RoutineDetailsActivityViewModel instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectCaloriesFormat(RoutineDetailsActivityViewModel instance,
      CaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  public static void injectWeightFormat(RoutineDetailsActivityViewModel instance, WeightFormat weightFormat) {
    instance.weightFormat = weightFormat;
  }

  public static void injectGymWorkoutsRolloutManager(RoutineDetailsActivityViewModel instance,
      RolloutManager gymWorkoutsRolloutManager) {
    instance.gymWorkoutsRolloutManager = gymWorkoutsRolloutManager;
  }
}
