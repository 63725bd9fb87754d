/*
 * Builds GymWorkoutManager objects: get() calls the no-argument constructor, then fills three
 * fields through the static setters of GymWorkoutManager_MembersInjector. The three providers are
 * held from create() onward. Each get() call asks each provider once, in the fixed order service
 * SDK, formatter, dispatcher provider, and returns a new manager.
 */
package com.velvadex.android.gymworkouts;

import unnamed.DispatcherProvider;
import unnamed.FitnessSessionServiceSdk;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GymWorkoutManager_Factory implements Factory<GymWorkoutManager> {
  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider<GymWorkoutsFormatter> gymWorkoutsFormatterProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create(), which passes the providers through unchanged.
   */
  private GymWorkoutManager_Factory(
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<GymWorkoutsFormatter> gymWorkoutsFormatterProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.gymWorkoutsFormatterProvider = gymWorkoutsFormatterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GymWorkoutManager get() {
    // Fields are set only after the constructor returns, so the constructor body sees none of
    // these three values.
    GymWorkoutManager instance = newInstance();
    GymWorkoutManager_MembersInjector.injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    GymWorkoutManager_MembersInjector.injectGymWorkoutsFormatter(instance, gymWorkoutsFormatterProvider.get());
    GymWorkoutManager_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    return instance;
  }

  public static GymWorkoutManager_Factory create(
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<GymWorkoutsFormatter> gymWorkoutsFormatterProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GymWorkoutManager_Factory(fitnessSessionServiceSdkProvider, gymWorkoutsFormatterProvider, dispatcherProvider);
  }

  /**
   * Static, so callers can build a manager without a factory, but the result has none of its three
   * fields injected.
   */
  public static GymWorkoutManager newInstance() {
    return new GymWorkoutManager();
  }
}
