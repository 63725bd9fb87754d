package io.uacf.studio.time;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.StudioSystemCoordinator;

public final class StudioClock_MembersInjector implements MembersInjector<StudioClock> {
  private final Provider2 studioSystemCoordinatorProvider;

  private StudioClock_MembersInjector(
      Provider2 studioSystemCoordinatorProvider) {
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
  }

  @Override
  public void injectMembers(StudioClock instance) {
    // The provider is queried on every injection, so sharing a coordinator depends on how the
    // provider is scoped.
    injectStudioSystemCoordinator(instance, (StudioSystemCoordinator) studioSystemCoordinatorProvider.get());
  }

  public static MembersInjector<StudioClock> create(
      Provider2 studioSystemCoordinatorProvider) {
    return new StudioClock_MembersInjector(studioSystemCoordinatorProvider);
  }

  /**
   * Sets the field directly, so it works on any clock instance, including one not built by the
   * factory.
   */
  public static void injectStudioSystemCoordinator(
      StudioClock instance, StudioSystemCoordinator studioSystemCoordinator) {
    instance.studioSystemCoordinator = studioSystemCoordinator;
  }
}
