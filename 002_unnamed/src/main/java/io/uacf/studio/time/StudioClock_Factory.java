package io.uacf.studio.time;

import unnamed.Provider2;
import unnamed.StudioSystemCoordinator;
import unnamed.Factory;

/**
 * Each create call makes a new factory; unlike the GPS factory, there is no shared singleton.
 */
public final class StudioClock_Factory implements Factory {
  private final Provider2 studioSystemCoordinatorProvider;

  private StudioClock_Factory(Provider2 studioSystemCoordinatorProvider) {
    this.studioSystemCoordinatorProvider = studioSystemCoordinatorProvider;
  }

  @Override
  public StudioClock get() {
    // The coordinator is fetched from the provider on each call and set before the clock is
    // returned.
    StudioClock instance = newInstance();
    StudioClock_MembersInjector.injectStudioSystemCoordinator(instance, (StudioSystemCoordinator) studioSystemCoordinatorProvider.get());
    return instance;
  }

  public static StudioClock_Factory create(Provider2 studioSystemCoordinatorProvider) {
    return new StudioClock_Factory(studioSystemCoordinatorProvider);
  }

  public static StudioClock newInstance() {
    return new StudioClock();
  }
}
