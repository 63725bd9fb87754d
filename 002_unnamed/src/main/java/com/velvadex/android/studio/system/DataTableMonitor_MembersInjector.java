/*
 * Sets DataTableMonitor's logHarness field on an instance that already exists. The factory uses it
 * after construction, and callers can also use it on objects they created themselves.
 */
package com.velvadex.android.studio.system;

import com.velvadex.android.record.logging.EventLogHarness;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DataTableMonitor_MembersInjector implements MembersInjector<DataTableMonitor> {
  private final Provider<EventLogHarness> logHarnessProvider;

  public DataTableMonitor_MembersInjector(Provider<EventLogHarness> logHarnessProvider) {
    this.logHarnessProvider = logHarnessProvider;
  }

  public static MembersInjector<DataTableMonitor> create(
      Provider<EventLogHarness> logHarnessProvider) {
    return new DataTableMonitor_MembersInjector(logHarnessProvider);
  }

  @Override
  public void injectMembers(DataTableMonitor instance) {
    // Asks the provider again on every call, so injecting twice overwrites the field with whatever
    // the provider returns the second time.
    injectLogHarness(instance, logHarnessProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.studio.system.DataTableMonitor.logHarness")
  public static void injectLogHarness(DataTableMonitor instance, EventLogHarness logHarness) {
    instance.logHarness = logHarness;
  }
}
