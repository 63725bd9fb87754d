/*
 * Produces SourceLogMonitor objects by passing a WorkoutFileHarness to the constructor and then
 * assigning another one to its logHarness field.
 */
package com.velvadex.android.studio.system;

import unnamed.WorkoutFileHarness;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SourceLogMonitor_Factory implements Factory<SourceLogMonitor> {
  private final Provider<WorkoutFileHarness> harnessProvider;

  /**
   * Supplies the field-injected logHarness separately from harnessProvider. The two may yield
   * different objects, depending on how each is bound.
   */
  private final Provider<WorkoutFileHarness> membersHarnessProvider;

  public SourceLogMonitor_Factory(Provider<WorkoutFileHarness> harnessProvider,
      Provider<WorkoutFileHarness> membersHarnessProvider) {
    this.harnessProvider = harnessProvider;
    this.membersHarnessProvider = membersHarnessProvider;
  }

  @Override
  public SourceLogMonitor get() {
    SourceLogMonitor instance = newInstance(harnessProvider.get());
    // Field injection comes after construction, so the constructor cannot depend on this field
    // being set.
    SourceLogMonitor_MembersInjector.injectLogHarness(instance, membersHarnessProvider.get());
    return instance;
  }

  public static SourceLogMonitor_Factory create(Provider<WorkoutFileHarness> harnessProvider,
      Provider<WorkoutFileHarness> membersHarnessProvider) {
    return new SourceLogMonitor_Factory(harnessProvider, membersHarnessProvider);
  }

  public static SourceLogMonitor newInstance(WorkoutFileHarness logHarness) {
    return new SourceLogMonitor(logHarness);
  }
}
