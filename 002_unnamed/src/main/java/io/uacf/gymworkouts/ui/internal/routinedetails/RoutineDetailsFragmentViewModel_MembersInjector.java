/*
 * Injects RoutineDetailsFragmentViewModel. The nine fields it shares with RoutineDetailsViewModel
 * are set through the static setters of RoutineDetailsActivityViewModel_MembersInjector, and the
 * tenth, gymWorkoutsUiSdkCallback, through this class's own setter. create's arguments, the
 * constructor's parameters and the fields all follow one order, and injectMembers reads each
 * provider once per call in that order. Passing the fragment view model to those setters compiles
 * only because it is a RoutineDetailsViewModel, so the two injectors must change together if a
 * shared field moves.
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
import unnamed.GymWorkoutsUiSdkCallback;
import unnamed.GymWorkoutsRolloutManager;
import unnamed.UserPreferences;
import unnamed.UserProvider;

public final class RoutineDetailsFragmentViewModel_MembersInjector implements MembersInjector<RoutineDetailsFragmentViewModel> {
  /**
   * The first nine providers mirror those of RoutineDetailsActivityViewModel_MembersInjector and
   * are cast to the same types.
   */
  private final Provider fitnessSessionSdkProvider;

  private final Provider gymWorkoutsCurrentUserPreferencesProvider;

  private final Provider clientEventsCallbackProvider;

  private final Provider userProvider;

  private final Provider gymWorkoutsFormatterProvider;

  private final Provider durationFormatProvider;

  private final Provider caloriesFormatProvider;

  private final Provider weightFormatProvider;

  private final Provider gymWorkoutsRolloutManagerProvider;

  /**
   * The only provider this class adds over the activity view model injector.
   */
  private final Provider gymWorkoutsUiSdkCallbackProvider;

  /**
   * Calls no provider, so construction resolves nothing; each value is fetched only when
   * injectMembers runs.
   */
  private RoutineDetailsFragmentViewModel_MembersInjector(
      Provider fitnessSessionSdkProvider,
      Provider gymWorkoutsCurrentUserPreferencesProvider,
      Provider clientEventsCallbackProvider,
      Provider userProvider,
      Provider gymWorkoutsFormatterProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider weightFormatProvider,
      Provider gymWorkoutsRolloutManagerProvider,
      Provider gymWorkoutsUiSdkCallbackProvider) {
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
      Provider fitnessSessionSdkProvider,
      Provider gymWorkoutsCurrentUserPreferencesProvider,
      Provider clientEventsCallbackProvider,
      Provider userProvider,
      Provider gymWorkoutsFormatterProvider,
      Provider durationFormatProvider,
      Provider caloriesFormatProvider,
      Provider weightFormatProvider,
      Provider gymWorkoutsRolloutManagerProvider,
      Provider gymWorkoutsUiSdkCallbackProvider) {
    // All ten arguments are Provider, so only their position tells them apart. The tenth must
    // supply a GymWorkoutsUiSdkCallback, or the cast in injectMembers fails.
    return new RoutineDetailsFragmentViewModel_MembersInjector(fitnessSessionSdkProvider, gymWorkoutsCurrentUserPreferencesProvider, clientEventsCallbackProvider, userProvider, gymWorkoutsFormatterProvider, durationFormatProvider, caloriesFormatProvider, weightFormatProvider, gymWorkoutsRolloutManagerProvider, gymWorkoutsUiSdkCallbackProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsFragmentViewModel instance) {
    // Delegating to the other injector's setters means any change to how those setters assign also
    // changes how this view model is injected.
    RoutineDetailsActivityViewModel_MembersInjector.injectFitnessSessionSdk(instance, (FitnessSessionServiceSdk) fitnessSessionSdkProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsCurrentUserPreferences(instance, (UserPreferences) gymWorkoutsCurrentUserPreferencesProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectClientEventsCallback(instance, (AnalyticsBridge) clientEventsCallbackProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectUserProvider(instance, (UserProvider) userProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsFormatter(instance, (GymWorkoutsFormatter2) gymWorkoutsFormatterProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectDurationFormat(instance, (DurationFormat2) durationFormatProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectCaloriesFormat(instance, (GymWorkoutsCaloriesFormat) caloriesFormatProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectWeightFormat(instance, (WeightFormat) weightFormatProvider.get());
    RoutineDetailsActivityViewModel_MembersInjector.injectGymWorkoutsRolloutManager(instance, (GymWorkoutsRolloutManager) gymWorkoutsRolloutManagerProvider.get());
    // The tenth value is set last, so if any earlier cast fails it is never assigned.
    injectGymWorkoutsUiSdkCallback(instance, (GymWorkoutsUiSdkCallback) gymWorkoutsUiSdkCallbackProvider.get());
  }

  /**
   * Accepts only a RoutineDetailsFragmentViewModel, so unlike the shared setters it cannot be used
   * on a plain RoutineDetailsViewModel.
   */
  public static void injectGymWorkoutsUiSdkCallback(RoutineDetailsFragmentViewModel instance,
      GymWorkoutsUiSdkCallback gymWorkoutsUiSdkCallback) {
    instance.gymWorkoutsUiSdkCallback = gymWorkoutsUiSdkCallback;
  }
}
