/*
 * Puts a StudioSystemCoordinator into a field of StudioClock. injectMembers() uses it for
 * instances created elsewhere, and StudioClock_Factory uses it right after it constructs a clock.
 */
package io.uacf.studio.time;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.StudioSystemCoordinator;

public final class StudioClock_MembersInjector implements MembersInjector<StudioClock> {
  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private StudioClock_MembersInjector(
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider) {
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
  }

  @Override
  public void injectMembers(StudioClock instance) {
    // Each call takes a value from the provider again. Whether that is the same coordinator each
    // time depends on how the provider is bound.
    injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
  }

  public static MembersInjector<StudioClock> create(
      Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider) {
    return new StudioClock_MembersInjector(studioSystemCoordinatorProvider);
  }

  /**
   * Writes the field directly without a null check, replacing any coordinator set earlier.
   */
  public static void injectStudioSystemCoordinator(
      StudioClock instance, StudioSystemCoordinator studioSystemCoordinator) {
    instance.studioSystemCoordinator = studioSystemCoordinator;
  }
}
