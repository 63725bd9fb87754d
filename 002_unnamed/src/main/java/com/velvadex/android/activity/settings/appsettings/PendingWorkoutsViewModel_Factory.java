/*
 * Builds PendingWorkoutsViewModel instances from two Provider2 references. get resolves both
 * providers on every call and passes the cast results to newInstance, which calls the constructor,
 * so each get returns a new view model. newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.velvadex.android.activity.settings.appsettings;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PendingWorkoutsViewModel_Factory implements Factory {
  private final Provider2 dispatcherProvider;

  private final Provider2 pendingWorkoutManagerProvider;

  private PendingWorkoutsViewModel_Factory(Provider2 dispatcherProvider,
      Provider2 pendingWorkoutManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
  }

  @Override
  public PendingWorkoutsViewModel get() {
    // The dispatcher goes first and the manager second, matching newInstance. A provider that
    // yields the wrong type fails here with a ClassCastException.
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (PendingWorkoutManager) pendingWorkoutManagerProvider.get());
  }

  public static PendingWorkoutsViewModel_Factory create(
      Provider2 dispatcherProvider,
      Provider2 pendingWorkoutManagerProvider) {
    return new PendingWorkoutsViewModel_Factory(dispatcherProvider, pendingWorkoutManagerProvider);
  }

  public static PendingWorkoutsViewModel newInstance(DispatcherProvider dispatcherProvider,
      PendingWorkoutManager pendingWorkoutManager) {
    return new PendingWorkoutsViewModel(dispatcherProvider, pendingWorkoutManager);
  }
}
