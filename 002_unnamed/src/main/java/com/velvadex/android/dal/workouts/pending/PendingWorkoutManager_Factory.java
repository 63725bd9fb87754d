package com.velvadex.android.dal.workouts.pending;

import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.record.prefs.RecordStatsStorage;

import unnamed.DispatcherProvider;
import unnamed.Provider2;
import unnamed.ProviderFactory;
import unnamed.UserManager2;

/**
 * Builds a PendingWorkoutManager and fills its injected fields. Each get() returns a new instance;
 * the Singleton scope is applied by whatever holds this factory.
 */
public final class PendingWorkoutManager_Factory implements ProviderFactory {
  private final Provider2 workoutDataSourceProvider;

  private final Provider2 createPendingWorkoutProvider;

  private final Provider2 deletePendingWorkoutProvider;

  private final Provider2
      deleteAllCompletePendingWorkoutProvider;

  private final Provider2 pendingWorkoutProcessorProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 recordStatsStorageProvider;

  private final Provider2 dispatcherProvider;

  private PendingWorkoutManager_Factory(
      Provider2 workoutDataSourceProvider,
      Provider2 createPendingWorkoutProvider,
      Provider2 deletePendingWorkoutProvider,
      Provider2 deleteAllCompletePendingWorkoutProvider,
      Provider2 pendingWorkoutProcessorProvider,
      Provider2 userManagerProvider,
      Provider2 recordStatsStorageProvider,
      Provider2 dispatcherProvider) {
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
    // The manager is built first and its fields are filled in afterwards, because the class uses
    // field injection with an empty constructor.
    PendingWorkoutManager instance = newInstance();
    PendingWorkoutManager_MembersInjector.injectWorkoutDataSource(
        instance, (WorkoutDataSource) workoutDataSourceProvider.get());
    // The three task providers are handed over as they are, not resolved, so each create or delete
    // call gets a new task from them.
    PendingWorkoutManager_MembersInjector.injectCreatePendingWorkoutProvider(
        instance, createPendingWorkoutProvider);
    PendingWorkoutManager_MembersInjector.injectDeletePendingWorkoutProvider(
        instance, deletePendingWorkoutProvider);
    PendingWorkoutManager_MembersInjector.injectDeleteAllCompletePendingWorkoutProvider(
        instance, deleteAllCompletePendingWorkoutProvider);
    PendingWorkoutManager_MembersInjector.injectPendingWorkoutProcessor(
        instance, (PendingWorkoutProcessor) pendingWorkoutProcessorProvider.get());
    // The other providers are resolved once here, so the manager keeps the instances it receives
    // for its whole lifetime.
    PendingWorkoutManager_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    PendingWorkoutManager_MembersInjector.injectRecordStatsStorage(
        instance, (RecordStatsStorage) recordStatsStorageProvider.get());
    PendingWorkoutManager_MembersInjector.injectDispatcherProvider(
        instance, (DispatcherProvider) dispatcherProvider.get());
    return instance;
  }

  /**
   * The provider arguments must be given in the same order as the constructor parameters; they are
   * all of type Provider2, so a swap would only fail later, at a cast in get().
   */
  public static PendingWorkoutManager_Factory create(
      Provider2 workoutDataSourceProvider,
      Provider2 createPendingWorkoutProvider,
      Provider2 deletePendingWorkoutProvider,
      Provider2 deleteAllCompletePendingWorkoutProvider,
      Provider2 pendingWorkoutProcessorProvider,
      Provider2 userManagerProvider,
      Provider2 recordStatsStorageProvider,
      Provider2 dispatcherProvider) {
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
   * Creates an instance with no fields set; it must go through member injection before use.
   */
  public static PendingWorkoutManager newInstance() {
    return new PendingWorkoutManager();
  }
}
