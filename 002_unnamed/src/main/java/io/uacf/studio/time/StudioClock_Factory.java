/*
 * Creates StudioClock objects for Dagger. newInstance() runs the no-argument constructor, and
 * get() then assigns the coordinator from the provider through StudioClock_MembersInjector.
 */
package io.uacf.studio.time;

import javax.inject.Provider;
import unnamed.StudioSystemCoordinator;
import dagger.internal.Factory;

public final class StudioClock_Factory implements Factory<StudioClock> {
  private final Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider;

  private StudioClock_Factory(Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider) {
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
  }

  @Override
  public StudioClock get() {
    StudioClock instance = newInstance();
    // The coordinator is injected after construction, so the StudioClock constructor cannot rely
    // on studioSystemCoordinator being set yet.
    StudioClock_MembersInjector.injectStudioSystemCoordinator(instance, studioSystemCoordinatorProvider.get());
    return instance;
  }

  public static StudioClock_Factory create(Provider<StudioSystemCoordinator> studioSystemCoordinatorProvider) {
    return new StudioClock_Factory(studioSystemCoordinatorProvider);
  }

  public static StudioClock newInstance() {
    return new StudioClock();
  }
}
