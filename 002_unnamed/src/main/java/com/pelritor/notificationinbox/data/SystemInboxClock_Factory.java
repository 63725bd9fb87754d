package com.pelritor.notificationinbox.data;

import unnamed.Factory;
import unnamed.SystemInboxClockHolder;

/**
 * Stateless factory; create() returns the shared holder instance.
 */
public final class SystemInboxClock_Factory implements Factory<SystemInboxClock> {
  @Override
  public SystemInboxClock get() {
    // Each get() yields a new SystemInboxClock.
    return newInstance();
  }

  public static SystemInboxClock_Factory create() {
    return SystemInboxClockHolder.INSTANCE;
  }

  public static SystemInboxClock newInstance() {
    return new SystemInboxClock();
  }
}
