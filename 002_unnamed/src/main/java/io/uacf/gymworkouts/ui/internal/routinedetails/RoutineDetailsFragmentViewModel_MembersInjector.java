package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import unnamed.AnalyticsBridge;
import unnamed.CaloriesFormat;
import unnamed.DurationFormat;
import unnamed.FitnessSessionServiceSdk;
import unnamed.GymWorkoutsFormatter;
import unnamed.GymWorkoutsUiSdkCallback;
import unnamed.Provider2;
import unnamed.RolloutManager;
import unnamed.UserPreferences;
import unnamed.UserProvider;
import unnamed.WeightFormat;

/**
 * The fragment view model reuses the activity view model's nine setters and adds one callback
 * field of its own. It therefore needs ten providers, in the order the constructor lists them.
 */
public final class RoutineDetailsFragmentViewModel_MembersInjector implements MembersInjector<RoutineDetailsFragmentViewModel> {
  private final Provider2 fitnessSessionSdkProvider;

  private final Provider2 gymWorkoutsCurrentUserPreferencesProvider;

  private final Provider2 clientEventsCallbackProvider;

  private final Provider2 userProvider;

  private final Provider2 gymWorkoutsFormatterProvider;

  private final Provider2 durationFormatProvider;

  private final Provider2 caloriesFormatProvider;

  private final Provider2 weightFormatProvider;

  private final Provider2 gymWorkoutsRolloutManagerProvider;

  private final Provider2 gymWorkoutsUiSdkCallbackProvider;

  private RoutineDetailsFragmentViewModel_MembersInjector(
      Provider2 fitnessSessionSdkProvider,
      Provider2 gymWorkoutsCurrentUserPreferencesProvider,
      Provider2 clientEventsCallbackProvider,
      Provider2 userProvider,
      Provider2 gymWorkoutsFormatterProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 weightFormatProvider,
      Provider2 gymWorkoutsRolloutManagerProvider,
      Provider2 gymWorkoutsUiSdkCallbackProvider) {
    this.fitnessSessionSdkProvider = fitnessSessionSdkProvider;
    this.gymWorkoutsCurrentUserPreferencesProvider = gymWorkoutsCurrentUserPreferencesProvider;
    this.clientEventsCallbackProvider = clientEventsCallbackProvider;
    this.userProvider = userProvider;
    this.gymWorkoutsFormatterProvider = gymWorkoutsFormatterProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.caloriesFormatProvider = caloriesFormatProvider;
    this.weightFormatProvider = weightFormatProvider;
    this.gymWorkoutsRolloutManagerProvider = gymWorkoutsRolloutManagerProvider;
    this.gymWorkoutsUiSdkCallbackProvider = gymWorkoutsUiSdkCallbackProvider;
  }

  public static MembersInjector<RoutineDetailsFragmentViewModel> create(
      Provider2 fitnessSessionSdkProvider,
      Provider2 gymWorkoutsCurrentUserPreferencesProvider,
      Provider2 clientEventsCallbackProvider,
      Provider2 userProvider,
      Provider2 gymWorkoutsFormatterProvider,
      Provider2 durationFormatProvider,
      Provider2 caloriesFormatProvider,
      Provider2 weightFormatProvider,
      Provider2 gymWorkoutsRolloutManagerProvider,
      Provider2 gymWorkoutsUiSdkCallbackProvider) {
    // All ten arguments are Provider2, so only their position tells them apart. The tenth must
    // supply a GymWorkoutsUiSdkCallback, or the cast in injectMembers fails.
    return new RoutineDetailsFragmentViewModel_MembersInjector(fitnessSessionSdkProvider, gymWorkoutsCurrentUserPreferencesProvider, clientEventsCallbackProvider, userProvider, gymWorkoutsFormatterProvider, durationFormatProvider, caloriesFormatProvider, weightFormatProvider, gymWorkoutsRolloutManagerProvider, gymWorkoutsUiSdkCallbackProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsFragmentViewModel instance) {
    // Calling the activity view model injector's setters here means the fragment view model
    // inherits those fields from that class. Changes there carry over to this class.
    RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(instance, (FitnessSessionServiceSdk) fitnessSessionSdkProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(instance, (UserPreferences) gymWorkoutsCurrentUserPreferencesProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(instance, (AnalyticsBridge) clientEventsCallbackProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(instance, (UserProvider) userProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(instance, (GymWorkoutsFormatter) gymWorkoutsFormatterProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(instance, (CaloriesFormat) caloriesFormatProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(instance, (WeightFormat) weightFormatProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(instance, (RolloutManager) gymWorkoutsRolloutManagerProvider.get());
    // The only field that belongs to the fragment view model itself. It is set last, after all the
    // inherited ones.
    injectGymWorkoutsUiSdkCallback(instance, (GymWorkoutsUiSdkCallback) gymWorkoutsUiSdkCallbackProvider.get());
  }

  public static void injectGymWorkoutsUiSdkCallback(RoutineDetailsFragmentViewModel instance,
      GymWorkoutsUiSdkCallback gymWorkoutsUiSdkCallback) {
    instance.gymWorkoutsUiSdkCallback = gymWorkoutsUiSdkCallback;
  }
}
