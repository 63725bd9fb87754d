/*
 * Sets the dependency fields of an existing PendingWorkoutManager for Dagger. injectMembers
 * resolves the five non-provider dependencies from their raw providers, casts them and assigns
 * them, and it hands the three task providers over unresolved. The public static inject methods do
 * the assignments one at a time, and PendingWorkoutManager_Factory calls them too after
 * constructing a manager. The manager's fields have no access modifier, so these setters work only
 * because this class is in the same package.
 */
package com.velvadex.android.dal.workouts.pending;

import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.record.prefs.RecordStatsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.DispatcherProvider;
import unnamed.UserManager2;

public final class PendingWorkoutManager_MembersInjector implements MembersInjector<PendingWorkoutManager> {
  /**
   * Raw-typed providers held in the same order as the constructor and create parameters.
   */
  private final Provider workoutDataSourceProvider;

  private final Provider createPendingWorkoutProvider;

  private final Provider deletePendingWorkoutProvider;

  private final Provider deleteAllCompletePendingWorkoutProvider;

  private final Provider pendingWorkoutProcessorProvider;

  private final Provider userManagerProvider;

  private final Provider recordStatsStorageProvider;

  private final Provider dispatcherProvider;

  /**
   * Reached only through create, which passes the arguments on in the same order.
   */
  private PendingWorkoutManager_MembersInjector(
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
  public void injectMembers(PendingWorkoutManager instance) {
    // Injects in the same order as PendingWorkoutManager_Factory.get, so an instance is set up the
    // same way whichever path is used.
    injectWorkoutDataSource(instance, (WorkoutDataSource) workoutDataSourceProvider.get());
    // The task providers are assigned, not resolved.
    injectCreatePendingWorkoutProvider(instance, createPendingWorkoutProvider);
    injectDeletePendingWorkoutProvider(instance, deletePendingWorkoutProvider);
    injectDeleteAllCompletePendingWorkoutProvider(instance, deleteAllCompletePendingWorkoutProvider);
    injectPendingWorkoutProcessor(instance, (PendingWorkoutProcessor) pendingWorkoutProcessorProvider.get());
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectRecordStatsStorage(instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    injectDispatcherProvider(instance, (DispatcherProvider) dispatcherProvider.get());
  }

  /**
   * All eight arguments are raw Providers, so a swapped argument would only fail later, at a cast
   * in injectMembers.
   */
  public static MembersInjector<PendingWorkoutManager> create(
      Provider workoutDataSourceProvider,
      Provider createPendingWorkoutProvider,
      Provider deletePendingWorkoutProvider,
      Provider deleteAllCompletePendingWorkoutProvider,
      Provider pendingWorkoutProcessorProvider,
      Provider userManagerProvider,
      Provider recordStatsStorageProvider,
      Provider dispatcherProvider) {
    return new PendingWorkoutManager_MembersInjector(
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
   * Writes the field directly with no null check; a null passed here stays null until the manager
   * uses it.
   */
  public static void injectWorkoutDataSource(
      PendingWorkoutManager instance, WorkoutDataSource workoutDataSource) {
    instance.workoutDataSource = workoutDataSource;
  }

  /**
   * Stores the provider itself, so each later get() on it happens in the manager when an operation
   * runs.
   */
  public static void injectCreatePendingWorkoutProvider(
      PendingWorkoutManager instance, Provider<CreatePendingWorkoutTask> createPendingWorkoutProvider) {
    instance.createPendingWorkoutProvider = createPendingWorkoutProvider;
  }

  public static void injectDeletePendingWorkoutProvider(
      PendingWorkoutManager instance, Provider<DeletePendingWorkout> deletePendingWorkoutProvider) {
    instance.deletePendingWorkoutProvider = deletePendingWorkoutProvider;
  }

  public static void injectDeleteAllCompletePendingWorkoutProvider(
      PendingWorkoutManager instance, Provider<DeleteAllCompletePendingWorkoutTask> deleteAllCompletePendingWorkoutProvider) {
    instance.deleteAllCompletePendingWorkoutProvider = deleteAllCompletePendingWorkoutProvider;
  }

  public static void injectPendingWorkoutProcessor(
      PendingWorkoutManager instance, PendingWorkoutProcessor pendingWorkoutProcessor) {
    instance.pendingWorkoutProcessor = pendingWorkoutProcessor;
  }

  public static void injectUserManager(PendingWorkoutManager instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectRecordStatsStorage(
      PendingWorkoutManager instance, RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectDispatcherProvider(
      PendingWorkoutManager instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
