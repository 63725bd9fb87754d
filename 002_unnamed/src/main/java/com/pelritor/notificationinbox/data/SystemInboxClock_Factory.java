/*
 * Supplies SystemInboxClock instances for Dagger; the clock has no dependencies, so get returns a
 * newly constructed one on each call.
 */
package com.pelritor.notificationinbox.data;

import dagger.internal.Factory;

public final class SystemInboxClock_Factory implements Factory<SystemInboxClock> {
  @Override
  public SystemInboxClock get() {
    return newInstance();
  }

  public static SystemInboxClock_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemInboxClock newInstance() {
    return new SystemInboxClock();
  }

  /**
   * Holds the single factory instance that create returns, created when this class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final SystemInboxClock_Factory INSTANCE = new SystemInboxClock_Factory();
  }
}
