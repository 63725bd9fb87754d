/*
 * Sets the nine injectable service and formatter fields of a RoutineDetailsViewModel from
 * providers handed to create. injectMembers reads each provider once per call, casts the Object it
 * returns, and passes it to a public static setter that only assigns the field. Those setters
 * accept any RoutineDetailsViewModel. That is what lets
 * RoutineDetailsFragmentViewModel_MembersInjector reuse them for the fields the fragment view
 * model inherits.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;
import io.uacf.gymworkouts.ui.internal.util.WeightFormat;
import javax.inject.Provider;

import unnamed.AnalyticsBridge;
import unnamed.GymWorkoutsCaloriesFormat;
import unnamed.DurationFormat2;
import unnamed.FitnessSessionServiceSdk;
import unnamed.GymWorkoutsFormatter2;
import unnamed.GymWorkoutsRolloutManager;
import unnamed.UserPreferences;
import unnamed.UserProvider;

public final class RoutineDetailsActivityViewModel_MembersInjector implements MembersInjector<RoutineDetailsViewModel> {
  /**
   * Each field is a raw Provider, so the type it must produce is fixed only by the cast it meets
   * in injectMembers.
   */
  private final Provider fitnessSessionSdkProvider;

  private final Provider gymWorkoutsCurrentUserPreferencesProvider;

  /**
   * Yields the AnalyticsBridge that is stored in the view model's clientEventsCallback field.
   */
  private final Provider clientEventsCallbackProvider;

  /**
   * Yields a UserProvider instance, so get() here returns the user provider itself, not a user.
   */
  private final Provider userProvider;

  private final Provider gymWorkoutsFormatterProvider;

  private final Provider durationFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider weightFormatProvider;

  private final Provider gymWorkoutsRolloutManagerProvider;

  /**
   * Private, so instances come only from create. It stores the providers and calls none of them,
   * so nothing is resolved until injectMembers runs.
   */
  private RoutineDetailsActivityViewModel_MembersInjector(
      Provider fitnessSessionSdkProvider,
      Provider gymWorkoutsCurrentUserPreferencesProvider,
      Provider clientEventsCallbackProvider,
      Provider userProvider,
      Provider gymWorkoutsFormatterProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider weightFormatProvider,
      Provider gymWorkoutsRolloutManagerProvider) {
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

  public static MembersInjector<RoutineDetailsViewModel> create(
      Provider fitnessSessionSdkProvider,
      Provider gymWorkoutsCurrentUserPreferencesProvider,
      Provider clientEventsCallbackProvider,
      Provider userProvider,
      Provider gymWorkoutsFormatterProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider weightFormatProvider,
      Provider gymWorkoutsRolloutManagerProvider) {
    // The arguments are positional, and all nine share the type Provider. The compiler cannot
    // catch a reordering, so the order here must match the constructor exactly.
    return new RoutineDetailsActivityViewModel_MembersInjector(fitnessSessionSdkProvider, gymWorkoutsCurrentUserPreferencesProvider, clientEventsCallbackProvider, userProvider, gymWorkoutsFormatterProvider, durationFormatProvider, caloriesFormatProvider, weightFormatProvider, gymWorkoutsRolloutManagerProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsViewModel instance) {
    // The nine assignments run in sequence. If a provider returns the wrong type, its cast throws
    // ClassCastException: the fields after it stay unassigned, while those before keep their new
    // values.
    injectFitnessSessionSdk(instance, (FitnessSessionServiceSdk) fitnessSessionSdkProvider.get());
    injectGymWorkoutsCurrentUserPreferences(instance, (UserPreferences) gymWorkoutsCurrentUserPreferencesProvider.get());
    injectClientEventsCallback(instance, (AnalyticsBridge) clientEventsCallbackProvider.get());
    injectUserProvider(instance, (UserProvider) userProvider.get());
    injectGymWorkoutsFormatter(instance, (GymWorkoutsFormatter2) gymWorkoutsFormatterProvider.get());
    injectDurationFormat(instance, (DurationFormat2) durationFormatProvider.get());
    injectCaloriesFormat(instance, (GymWorkoutsCaloriesFormat) caloriesFormatProvider.get());
    injectWeightFormat(instance, (WeightFormat) weightFormatProvider.get());
    // get() runs at injection time, once per field per call, so injecting two view models calls
    // every provider twice.
    injectGymWorkoutsRolloutManager(instance, (GymWorkoutsRolloutManager) gymWorkoutsRolloutManagerProvider.get());
  }

  /**
   * Public so other injectors can set this one field. It assigns without checks, so a null
   * argument is stored as null.
   */
  public static void injectFitnessSessionSdk(RoutineDetailsViewModel instance,
      FitnessSessionServiceSdk fitnessSessionSdk) {
    instance.fitnessSessionSdk = fitnessSessionSdk;
  }

  public static void injectGymWorkoutsCurrentUserPreferences(RoutineDetailsViewModel instance,
      UserPreferences gymWorkoutsCurrentUserPreferences) {
    instance.gymWorkoutsCurrentUserPreferences = gymWorkoutsCurrentUserPreferences;
  }

  public static void injectClientEventsCallback(RoutineDetailsViewModel instance,
      AnalyticsBridge clientEventsCallback) {
    instance.clientEventsCallback = clientEventsCallback;
  }

  public static void injectUserProvider(RoutineDetailsViewModel instance,
      UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectGymWorkoutsFormatter(RoutineDetailsViewModel instance,
      GymWorkoutsFormatter2 gymWorkoutsFormatter) {
    instance.gymWorkoutsFormatter = gymWorkoutsFormatter;
  }

  public static void injectDurationFormat(RoutineDetailsViewModel instance,
      DurationFormat2 durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectCaloriesFormat(RoutineDetailsViewModel instance,
      GymWorkoutsCaloriesFormat caloriesFormat) {
    instance.caloriesFormat = caloriesFormat;
  }

  /**
   * Like the other setters, this replaces any value already in the field.
   */
  public static void injectWeightFormat(RoutineDetailsViewModel instance, WeightFormat weightFormat) {
    instance.weightFormat = weightFormat;
  }

  public static void injectGymWorkoutsRolloutManager(RoutineDetailsViewModel instance,
      GymWorkoutsRolloutManager gymWorkoutsRolloutManager) {
    instance.gymWorkoutsRolloutManager = gymWorkoutsRolloutManager;
  }
}
