/*
 * Builds WorkoutEditRepository objects from seven providers. create stores the providers. Each
 * get() call asks every provider once, casts the results and passes them to newInstance, which
 * calls the repository's constructor. Nothing is cached in this class, so whether callers share
 * one repository is decided outside it.
 */
package com.velvadex.android.activity.workout.edit;

import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.sync.shealth.SHealthSyncManager;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.TrainingPlanSessionManager;
import unnamed.WorkoutManager2;

public final class WorkoutEditRepository_Factory implements Factory {
  private final Provider dispatcherProvider;

  private final Provider trainingPlanSessionManagerProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  private final Provider workoutManagerProvider;

  private final Provider sHealthSyncManagerProvider;

  private final Provider workoutDataSourceProvider;

  /**
   * Private, so instances come only from create. Storing the providers calls none of them.
   */
  private WorkoutEditRepository_Factory(Provider dispatcherProvider,
      Provider trainingPlanSessionManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider workoutManagerProvider,
      Provider sHealthSyncManagerProvider,
      Provider workoutDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.trainingPlanSessionManagerProvider = trainingPlanSessionManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.sHealthSyncManagerProvider = sHealthSyncManagerProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
  }

  /**
   * The casts turn the raw providers' Object results into the constructor's parameter types. A
   * provider supplying anything else throws ClassCastException here, before any repository is
   * built. Providers are asked in parameter order, dispatcher first.
   */
  @Override
  public WorkoutEditRepository get() {
    return newInstance((DispatcherProvider) dispatcherProvider.get(), (TrainingPlanSessionManager) trainingPlanSessionManagerProvider.get(), (ActivityTypeManager) activityTypeManagerProvider.get(), (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get(), (WorkoutManager2) workoutManagerProvider.get(), (SHealthSyncManager) sHealthSyncManagerProvider.get(), (WorkoutDataSource) workoutDataSourceProvider.get());
  }

  /**
   * Arguments are passed on by position, so they must arrive in the constructor's order. Because
   * the parameters are raw Providers, a swapped pair compiles and only fails at the casts in
   * get().
   */
  public static WorkoutEditRepository_Factory create(
      Provider dispatcherProvider,
      Provider trainingPlanSessionManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider,
      Provider workoutManagerProvider,
      Provider sHealthSyncManagerProvider,
      Provider workoutDataSourceProvider) {
    return new WorkoutEditRepository_Factory(dispatcherProvider, trainingPlanSessionManagerProvider, activityTypeManagerProvider, activityTypeManagerHelperProvider, workoutManagerProvider, sHealthSyncManagerProvider, workoutDataSourceProvider);
  }

  /**
   * Builds a repository from ready values without touching any provider, so callers that already
   * hold all seven dependencies can create one directly.
   */
  public static WorkoutEditRepository newInstance(DispatcherProvider dispatcherProvider,
      TrainingPlanSessionManager trainingPlanSessionManager,
      ActivityTypeManager activityTypeManager,
      ActivityTypeManagerHelper activityTypeManagerHelper, WorkoutManager2 workoutManager,
      SHealthSyncManager sHealthSyncManager, WorkoutDataSource workoutDataSource) {
    return new WorkoutEditRepository(dispatcherProvider, trainingPlanSessionManager, activityTypeManager, activityTypeManagerHelper, workoutManager, sHealthSyncManager, workoutDataSource);
  }
}
