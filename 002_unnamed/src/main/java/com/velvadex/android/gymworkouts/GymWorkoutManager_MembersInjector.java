/*
 * Sets three package-visible fields of a GymWorkoutManager that already exists. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter.
 * GymWorkoutManager_Factory calls those same setters directly after constructing the object, so
 * both routes write the same fields in the same order.
 */
package com.velvadex.android.gymworkouts;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import unnamed.FitnessSessionServiceSdk;
import javax.inject.Provider;

public final class GymWorkoutManager_MembersInjector implements MembersInjector<GymWorkoutManager> {
  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider<GymWorkoutsFormatter> gymWorkoutsFormatterProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private GymWorkoutManager_MembersInjector(
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<GymWorkoutsFormatter> gymWorkoutsFormatterProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.gymWorkoutsFormatterProvider = gymWorkoutsFormatterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<GymWorkoutManager> create(
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<GymWorkoutsFormatter> gymWorkoutsFormatterProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GymWorkoutManager_MembersInjector(fitnessSessionServiceSdkProvider, gymWorkoutsFormatterProvider, dispatcherProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same instance twice overwrites all three
   * fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(GymWorkoutManager instance) {
    injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    injectGymWorkoutsFormatter(instance, gymWorkoutsFormatterProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves the field null. The direct
   * assignment needs the field to be reachable from this package.
   */
  public static void injectFitnessSessionServiceSdk(GymWorkoutManager instance,
      FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
  }

  public static void injectGymWorkoutsFormatter(GymWorkoutManager instance,
      GymWorkoutsFormatter gymWorkoutsFormatter) {
    instance.gymWorkoutsFormatter = gymWorkoutsFormatter;
  }

  public static void injectDispatcherProvider(GymWorkoutManager instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
