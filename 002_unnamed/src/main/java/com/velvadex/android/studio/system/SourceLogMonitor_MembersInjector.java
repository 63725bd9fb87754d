/*
 * Assigns SourceLogMonitor's logHarness field from a provider. This happens either on demand
 * through injectMembers or directly through the static injectLogHarness, which the factory calls.
 */
package com.velvadex.android.studio.system;

import unnamed.WorkoutFileHarness;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SourceLogMonitor_MembersInjector implements MembersInjector<SourceLogMonitor> {
  private final Provider<WorkoutFileHarness> logHarnessProvider;

  public SourceLogMonitor_MembersInjector(Provider<WorkoutFileHarness> logHarnessProvider) {
    this.logHarnessProvider = logHarnessProvider;
  }

  public static MembersInjector<SourceLogMonitor> create(
      Provider<WorkoutFileHarness> logHarnessProvider) {
    return new SourceLogMonitor_MembersInjector(logHarnessProvider);
  }

  @Override
  public void injectMembers(SourceLogMonitor instance) {
    injectLogHarness(instance, logHarnessProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.studio.system.SourceLogMonitor.logHarness")
  public static void injectLogHarness(SourceLogMonitor instance, WorkoutFileHarness logHarness) {
    // Writes the field directly, so logHarness must stay non-private and visible within this
    // package. A null argument is stored as is, and the annotation above records the exact field
    // name.
    instance.logHarness = logHarness;
  }
}
