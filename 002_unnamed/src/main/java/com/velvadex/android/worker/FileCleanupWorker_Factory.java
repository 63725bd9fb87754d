/*
 * Creates FileCleanupWorker instances. Each worker gets the Context and WorkerParameters passed in
 * for one run, plus a WorkoutFileHarness, a PendingWorkoutManager and an AnalyticsManager.
 * create() captures one Provider2 for each of those three. get() reads the three providers and
 * hands the values to newInstance(), which calls the worker constructor in the same argument
 * order.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;

import unnamed.Provider2;
import unnamed.WorkoutFileHarness;

public final class FileCleanupWorker_Factory {
  /**
   * This provider supplies the WorkoutFileHarness that the worker constructor receives as its
   * eventLogHarness argument.
   */
  private final Provider2<WorkoutFileHarness> eventLogHarnessProvider;

  private final Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider2<AnalyticsManager> analyticsManagerProvider;

  private FileCleanupWorker_Factory(Provider2<WorkoutFileHarness> eventLogHarnessProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider) {
    this.eventLogHarnessProvider = eventLogHarnessProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static FileCleanupWorker_Factory create(
      Provider2<WorkoutFileHarness> eventLogHarnessProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider) {
    return new FileCleanupWorker_Factory(eventLogHarnessProvider, pendingWorkoutManagerProvider, analyticsManagerProvider);
  }

  /**
   * This path bypasses the providers entirely, for callers that already hold all three
   * dependencies.
   */
  public static FileCleanupWorker newInstance(Context context, WorkerParameters workerParameters,
      WorkoutFileHarness eventLogHarness, PendingWorkoutManager pendingWorkoutManager,
      AnalyticsManager analyticsManager) {
    return new FileCleanupWorker(context, workerParameters, eventLogHarness, pendingWorkoutManager, analyticsManager);
  }

  /**
   * The providers are read left to right: harness, pending workout manager, then analytics
   * manager. The values are passed through with no null checks here.
   */
  public FileCleanupWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, eventLogHarnessProvider.get(), pendingWorkoutManagerProvider.get(), analyticsManagerProvider.get());
  }
}
