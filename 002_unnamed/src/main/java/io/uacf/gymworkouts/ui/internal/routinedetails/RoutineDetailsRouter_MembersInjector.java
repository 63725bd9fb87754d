/*
 * Gives RoutineDetailsRouter its GymWorkoutsRolloutManager. create keeps the one provider, and
 * each injectMembers call reads it and assigns the result to the router's rolloutManager field
 * through injectRolloutManager.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.GymWorkoutsRolloutManager;

public final class RoutineDetailsRouter_MembersInjector implements MembersInjector<RoutineDetailsRouter> {
  private final Provider rolloutManagerProvider;

  private RoutineDetailsRouter_MembersInjector(
      Provider rolloutManagerProvider) {
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  public static MembersInjector<RoutineDetailsRouter> create(
      Provider rolloutManagerProvider) {
    return new RoutineDetailsRouter_MembersInjector(rolloutManagerProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsRouter instance) {
    // A provider that yields another type fails here with ClassCastException.
    injectRolloutManager(instance, (GymWorkoutsRolloutManager) rolloutManagerProvider.get());
  }

  public static void injectRolloutManager(RoutineDetailsRouter instance,
      GymWorkoutsRolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
