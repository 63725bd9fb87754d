/*
 * Builds RefreshCoordinator objects for Dagger, handing each one an InboxClock taken from the
 * provider captured by create.
 */
package com.pelritor.notificationinbox.data;

import dagger.internal.Factory;
import unnamed.InboxClock;
import javax.inject.Provider;

public final class RefreshCoordinator_Factory implements Factory<RefreshCoordinator> {
  private final Provider<InboxClock> clockProvider;

  private RefreshCoordinator_Factory(Provider<InboxClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public RefreshCoordinator get() {
    // The clock is fetched on each call, so with an unscoped clock binding each coordinator gets
    // its own clock object.
    return newInstance(clockProvider.get());
  }

  public static RefreshCoordinator_Factory create(Provider<InboxClock> clockProvider) {
    return new RefreshCoordinator_Factory(clockProvider);
  }

  public static RefreshCoordinator newInstance(InboxClock clock) {
    return new RefreshCoordinator(clock);
  }
}
