/*
 * Produces DataTableMonitor objects by constructor injection and then field injection of an
 * EventLogHarness, each value taken from its own provider.
 */
package com.velvadex.android.studio.system;

import com.velvadex.android.record.logging.EventLogHarness;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DataTableMonitor_Factory implements Factory<DataTableMonitor> {
  private final Provider<EventLogHarness> harnessProvider;

  /**
   * Feeds the logHarness field after construction. It is a separate provider from harnessProvider,
   * so the two values may or may not be the same object.
   */
  private final Provider<EventLogHarness> membersHarnessProvider;

  public DataTableMonitor_Factory(Provider<EventLogHarness> harnessProvider,
      Provider<EventLogHarness> membersHarnessProvider) {
    this.harnessProvider = harnessProvider;
    this.membersHarnessProvider = membersHarnessProvider;
  }

  @Override
  public DataTableMonitor get() {
    DataTableMonitor instance = newInstance(harnessProvider.get());
    // This runs only after the constructor returns, so constructor code cannot rely on the
    // injected field being set.
    DataTableMonitor_MembersInjector.injectLogHarness(instance, membersHarnessProvider.get());
    return instance;
  }

  public static DataTableMonitor_Factory create(Provider<EventLogHarness> harnessProvider,
      Provider<EventLogHarness> membersHarnessProvider) {
    return new DataTableMonitor_Factory(harnessProvider, membersHarnessProvider);
  }

  public static DataTableMonitor newInstance(EventLogHarness logHarness) {
    return new DataTableMonitor(logHarness);
  }
}
