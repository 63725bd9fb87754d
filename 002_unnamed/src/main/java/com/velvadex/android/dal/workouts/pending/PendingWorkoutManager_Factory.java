/*
 * Builds PendingWorkoutManager instances for Dagger. get() creates the object with the no-arg
 * constructor, then sets every dependency through the static inject methods of
 * PendingWorkoutManager_MembersInjector. The eight providers are raw-typed, so each resolved value
 * is cast when it is injected. The three task providers are injected as providers, while the other
 * five are resolved with get() once for each manager built.
 */
package com.velvadex.android.dal.workouts.pending;

import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.record.prefs.RecordStatsStorage;

import javax.inject.Provider;

import dagger.internal.Factory;
import unnamed.DispatcherProvider;
import unnamed.UserManager2;

public final class PendingWorkoutManager_Factory implements Factory<PendingWorkoutManager> {
  /**
   * Raw-typed, like every provider field here; the types are checked only by the casts in get().
   */
  private final Provider workoutDataSourceProvider;

  private final Provider createPendingWorkoutProvider;

  private final Provider deletePendingWorkoutProvider;

  private final Provider
      deleteAllCompletePendingWorkoutProvider;

  private final Provider pendingWorkoutProcessorProvider;

  private final Provider userManagerProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider dispatcherProvider;

  /**
   * Private, so instances come only from create, which passes the arguments on in the same order.
   */
  private PendingWorkoutManager_Factory(
      Provider workoutDataSourceProvider,
      Provider createPendingWorkoutProvider,
      Provider deletePendingWorkoutProvider,
      Provider deleteAllCompletePendingWorkoutProvider,
      Provider pendingWorkoutProcessorProvider,
      Provider userManagerProvider,
      Provider recordStatsStorageProvider,
      Provider dispatcherProvider) {
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.createPendingWorkoutProvider = createPendingWorkoutProvider;
    this.deletePendingWorkoutProvider = deletePendingWorkoutProvider;
    this.deleteAllCompletePendingWorkoutProvider = deleteAllCompletePendingWorkoutProvider;
    this.pendingWorkoutProcessorProvider = pendingWorkoutProcessorProvider;
    this.userManagerProvider = userManagerProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PendingWorkoutManager get() {
    // Builds the bare instance first; none of the fields are set until the inject calls below run.
    PendingWorkoutManager instance = newInstance();
    PendingWorkoutManager_MembersInjector.injectWorkoutDataSource(
        instance, (WorkoutDataSource) workoutDataSourceProvider.get());
    // These three task providers are stored as providers, not resolved, so the manager can draw a
    // task per operation.
    PendingWorkoutManager_MembersInjector.injectCreatePendingWorkoutProvider(
        instance, createPendingWorkoutProvider);
    PendingWorkoutManager_MembersInjector.injectDeletePendingWorkoutProvider(
        instance, deletePendingWorkoutProvider);
    PendingWorkoutManager_MembersInjector.injectDeleteAllCompletePendingWorkoutProvider(
        instance, deleteAllCompletePendingWorkoutProvider);
    // Each call to get() resolves the processor, user manager, storage and dispatcher afresh from
    // their providers for the new manager.
    PendingWorkoutManager_MembersInjector.injectPendingWorkoutProcessor(
        instance, (PendingWorkoutProcessor) pendingWorkoutProcessorProvider.get());
    PendingWorkoutManager_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    PendingWorkoutManager_MembersInjector.injectRecordStatsStorage(
        instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    PendingWorkoutManager_MembersInjector.injectDispatcherProvider(
        instance, (DispatcherProvider) dispatcherProvider.get());
    return instance;
  }

  /**
   * The provider arguments must be given in the same order as the constructor parameters; they are
   * all of type Provider, so a swap would only fail later, at a cast in get().
   */
  public static PendingWorkoutManager_Factory create(
      Provider workoutDataSourceProvider,
      Provider createPendingWorkoutProvider,
      Provider deletePendingWorkoutProvider,
      Provider deleteAllCompletePendingWorkoutProvider,
      Provider pendingWorkoutProcessorProvider,
      Provider userManagerProvider,
      Provider recordStatsStorageProvider,
      Provider dispatcherProvider) {
    return new PendingWorkoutManager_Factory(
        workoutDataSourceProvider,
        createPendingWorkoutProvider,
        deletePendingWorkoutProvider,
        deleteAllCompletePendingWorkoutProvider,
        pendingWorkoutProcessorProvider,
        userManagerProvider,
        recordStatsStorageProvider,
        dispatcherProvider);
  }

  /**
   * Returns an instance with no members injected; callers other than get() must inject it
   * themselves.
   */
  public static PendingWorkoutManager newInstance() {
    return new PendingWorkoutManager();
  }
}
