package com.pelritor.notificationinbox.data;

import unnamed.Factory;
import unnamed.InboxClock;
import unnamed.Provider2;

/**
 * Factory for RefreshCoordinator; the clock is its only dependency.
 */
public final class RefreshCoordinator_Factory implements Factory<RefreshCoordinator> {
  private final Provider2<InboxClock> clockProvider;

  private RefreshCoordinator_Factory(Provider2<InboxClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public RefreshCoordinator get() {
    // A new coordinator is made per call, so any refresh state it keeps is not shared unless the
    // provider wrapping this factory caches it.
    return newInstance(clockProvider.get());
  }

  public static RefreshCoordinator_Factory create(Provider2<InboxClock> clockProvider) {
    return new RefreshCoordinator_Factory(clockProvider);
  }

  public static RefreshCoordinator newInstance(InboxClock clock) {
    return new RefreshCoordinator(clock);
  }
}
