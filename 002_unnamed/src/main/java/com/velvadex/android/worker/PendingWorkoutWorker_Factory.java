/*
 * Creates PendingWorkoutWorker instances. Each worker combines the Context and WorkerParameters
 * passed in for a run with a PendingWorkoutManager and a UserManager2. Those two come from
 * javax.inject.Provider fields captured by create(). get() resolves both providers and passes the
 * values to newInstance(), which calls the worker constructor in that same order.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;

import javax.inject.Provider;
import unnamed.UserManager2;

public final class PendingWorkoutWorker_Factory {
  /**
   * The two provider fields map to the third and fourth constructor arguments: the pending workout
   * manager, then the user manager.
   */
  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  private PendingWorkoutWorker_Factory(Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<UserManager2> userManagerProvider) {
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static PendingWorkoutWorker_Factory create(
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<UserManager2> userManagerProvider) {
    return new PendingWorkoutWorker_Factory(pendingWorkoutManagerProvider, userManagerProvider);
  }

  /**
   * Use this when both dependencies are already available; no provider is involved.
   */
  public static PendingWorkoutWorker newInstance(Context context, WorkerParameters params,
      PendingWorkoutManager pendingWorkoutManager, UserManager2 userManager) {
    return new PendingWorkoutWorker(context, params, pendingWorkoutManager, userManager);
  }

  /**
   * Both providers are read every time a worker is built, so any scoping comes from their
   * bindings.
   */
  public PendingWorkoutWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, pendingWorkoutManagerProvider.get(), userManagerProvider.get());
  }
}
