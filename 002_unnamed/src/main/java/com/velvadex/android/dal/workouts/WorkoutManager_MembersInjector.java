/*
 * Sets three provider fields on an existing WorkoutManager, following Dagger's MembersInjector
 * contract. A caller gets an injector from create, which stores the three providers, then calls
 * injectMembers on each instance. That call copies each stored provider into the matching field of
 * the instance through a static setter. The setters are public and static, so code that already
 * holds providers can fill the fields without building an injector.
 */
package com.velvadex.android.dal.workouts;

import com.velvadex.android.dal.workouts.timeseries.RecordTimeSeriesRetriever;

import dagger.MembersInjector;

import javax.inject.Provider;


public final class WorkoutManager_MembersInjector implements MembersInjector<WorkoutManager> {
  private final Provider
      workoutInfoByLocalIdRetrieverProvider;

  private final Provider recordTimeSeriesRetrieverProvider;

  private final Provider
      deleteAllLocalWorkoutInfoProvider;

  private WorkoutManager_MembersInjector(
      Provider
          workoutInfoByLocalIdRetrieverProvider,
      Provider recordTimeSeriesRetrieverProvider,
      Provider
          deleteAllLocalWorkoutInfoProvider) {
    this.workoutInfoByLocalIdRetrieverProvider =
        workoutInfoByLocalIdRetrieverProvider;
    this.recordTimeSeriesRetrieverProvider = recordTimeSeriesRetrieverProvider;
    this.deleteAllLocalWorkoutInfoProvider = deleteAllLocalWorkoutInfoProvider;
  }

  /**
   * The only way to build an injector, since the constructor is private; the providers are kept as
   * given, with no null check.
   */
  public static MembersInjector<WorkoutManager> create(
      Provider
          workoutInfoByLocalIdRetrieverProvider,
      Provider recordTimeSeriesRetrieverProvider,
      Provider
          deleteAllLocalWorkoutInfoProvider) {
    return new WorkoutManager_MembersInjector(
        workoutInfoByLocalIdRetrieverProvider,
        recordTimeSeriesRetrieverProvider,
        deleteAllLocalWorkoutInfoProvider);
  }

  /**
   * Assigns the providers themselves rather than objects taken from them, so each field gets a
   * Provider the instance can call later; nothing is fetched here.
   */
  @Override
  public void injectMembers(WorkoutManager instance) {
    injectWorkoutInfoByLocalIdRetrieverProvider(
        instance, workoutInfoByLocalIdRetrieverProvider);
    injectRecordTimeSeriesRetrieverProvider(
        instance, recordTimeSeriesRetrieverProvider);
    injectDeleteAllLocalWorkoutInfoProvider(
        instance, deleteAllLocalWorkoutInfoProvider);
  }

  public static void injectWorkoutInfoByLocalIdRetrieverProvider(
      WorkoutManager instance,
      Provider<WorkoutInfoByLocalIdRetriever>
          workoutInfoByLocalIdRetrieverProvider) {
    instance.workoutInfoByLocalIdRetrieverProvider =
        workoutInfoByLocalIdRetrieverProvider;
  }

  public static void injectRecordTimeSeriesRetrieverProvider(
      WorkoutManager instance,
      Provider<RecordTimeSeriesRetriever> recordTimeSeriesRetrieverProvider) {
    instance.recordTimeSeriesRetrieverProvider =
        recordTimeSeriesRetrieverProvider;
  }

  /**
   * Takes a provider for the nested task type; the same plain field assignment, which overwrites
   * any earlier value.
   */
  public static void injectDeleteAllLocalWorkoutInfoProvider(
      WorkoutManager instance,
      Provider<WorkoutManager.DeleteAllLocalWorkoutInfoTask> deleteAllLocalWorkoutInfoProvider) {
    instance.deleteAllLocalWorkoutInfoProvider =
        deleteAllLocalWorkoutInfoProvider;
  }
}
