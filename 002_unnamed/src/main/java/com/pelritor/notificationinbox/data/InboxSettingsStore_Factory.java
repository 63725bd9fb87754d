/*
 * Supplies InboxSettingsStore instances for Dagger; the store takes no arguments, so get
 * constructs a fresh one on each call.
 */
package com.pelritor.notificationinbox.data;

import dagger.internal.Factory;

public final class InboxSettingsStore_Factory implements Factory<InboxSettingsStore> {
  @Override
  public InboxSettingsStore get() {
    return newInstance();
  }

  public static InboxSettingsStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InboxSettingsStore newInstance() {
    return new InboxSettingsStore();
  }

  /**
   * The nested holder class delays creating the single shared factory until create is first
   * called, relying on the JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final InboxSettingsStore_Factory INSTANCE = new InboxSettingsStore_Factory();
  }
}
