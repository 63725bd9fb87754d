/*
 * Assembles ClearRecentlyDeletedWorkoutsWorker instances by combining the per-run Context and
 * WorkerParameters with five dependencies taken from Provider2 objects captured in create().
 * Callers either call create() once and then get() for each worker, or call newInstance() directly
 * with every argument already in hand. No provider is read until get() runs, so dependencies are
 * looked up when a worker is built, not when the factory is set up.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.gymworkouts.GymWorkoutManager;

import unnamed.Provider2;
import unnamed.RecentlyDeletedDao;
import unnamed.WorkoutInfoDao;

public final class ClearRecentlyDeletedWorkoutsWorker_Factory {
  /**
   * Each of the five Provider2 fields matches one worker constructor dependency, in the same order
   * as the last five newInstance() parameters.
   */
  private final Provider2<GymWorkoutManager> gymWorkoutManagerProvider;

  private final Provider2<WorkoutInfoDao> workoutInfoDaoProvider;

  private final Provider2<RecentlyDeletedDao> recentlyDeletedDaoProvider;

  private final Provider2<WorkoutDataSource> workoutDataSourceProvider;

  private final Provider2<MmfSystemTime> mmfSystemTimeProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory. It stores the
   * providers without calling them.
   */
  private ClearRecentlyDeletedWorkoutsWorker_Factory(
      Provider2<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider2<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider2<RecentlyDeletedDao> recentlyDeletedDaoProvider,
      Provider2<WorkoutDataSource> workoutDataSourceProvider,
      Provider2<MmfSystemTime> mmfSystemTimeProvider) {
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.workoutInfoDaoProvider = workoutInfoDaoProvider;
    this.recentlyDeletedDaoProvider = recentlyDeletedDaoProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
  }

  public static ClearRecentlyDeletedWorkoutsWorker_Factory create(
      Provider2<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider2<WorkoutInfoDao> workoutInfoDaoProvider,
      Provider2<RecentlyDeletedDao> recentlyDeletedDaoProvider,
      Provider2<WorkoutDataSource> workoutDataSourceProvider,
      Provider2<MmfSystemTime> mmfSystemTimeProvider) {
    return new ClearRecentlyDeletedWorkoutsWorker_Factory(gymWorkoutManagerProvider, workoutInfoDaoProvider, recentlyDeletedDaoProvider, workoutDataSourceProvider, mmfSystemTimeProvider);
  }

  /**
   * This static path skips the providers and passes every argument unchanged to the worker
   * constructor, for callers that already hold each dependency.
   */
  public static ClearRecentlyDeletedWorkoutsWorker newInstance(Context context,
      WorkerParameters params, GymWorkoutManager gymWorkoutManager, WorkoutInfoDao workoutInfoDao,
      RecentlyDeletedDao recentlyDeletedDao, WorkoutDataSource workoutDataSource,
      MmfSystemTime mmfSystemTime) {
    return new ClearRecentlyDeletedWorkoutsWorker(context, params, gymWorkoutManager, workoutInfoDao, recentlyDeletedDao, workoutDataSource, mmfSystemTime);
  }

  /**
   * This method calls get() on all five providers from left to right in the constructor's order.
   * If the worker constructor changes, this call and newInstance() must change with it.
   */
  public ClearRecentlyDeletedWorkoutsWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, gymWorkoutManagerProvider.get(), workoutInfoDaoProvider.get(), recentlyDeletedDaoProvider.get(), workoutDataSourceProvider.get(), mmfSystemTimeProvider.get());
  }
}
