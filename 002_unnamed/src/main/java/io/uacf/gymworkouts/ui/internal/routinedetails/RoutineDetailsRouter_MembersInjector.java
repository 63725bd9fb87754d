package io.uacf.gymworkouts.ui.internal.routinedetails;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.RolloutManager2;

/**
 * Gives the router its rollout manager. The field is set on every call to injectMembers, so a
 * second call replaces it with whatever get() returns then.
 */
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
    injectRolloutManager(instance, (RolloutManager2) rolloutManagerProvider.get());
  }

  public static void injectRolloutManager(RoutineDetailsRouter instance,
      RolloutManager2 rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
