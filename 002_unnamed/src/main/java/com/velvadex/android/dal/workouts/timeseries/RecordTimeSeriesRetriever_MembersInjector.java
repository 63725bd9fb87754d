/*
 * Sets the two injected fields, appContext and workoutDataSource, on a RecordTimeSeriesRetriever
 * that has already been constructed. injectMembers pulls a fresh value from each stored provider
 * and hands it to the static inject methods. The factory also calls those static methods directly
 * with its own providers. They only assign, so calling them again overwrites the earlier values.
 */
package com.velvadex.android.dal.workouts.timeseries;

import android.content.Context;

import com.velvadex.android.dal.workouts.WorkoutDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordTimeSeriesRetriever_MembersInjector implements MembersInjector<RecordTimeSeriesRetriever> {
  private final Provider<Context> appContextProvider;

  private final Provider<WorkoutDataSource> workoutDataSourceProvider;

  private RecordTimeSeriesRetriever_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider) {
    this.appContextProvider = appContextProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
  }

  @Override
  public void injectMembers(RecordTimeSeriesRetriever instance) {
    injectAppContext(instance, appContextProvider.get());
    injectWorkoutDataSource(instance, workoutDataSourceProvider.get());
  }

  public static MembersInjector<RecordTimeSeriesRetriever> create(
      Provider<Context> appContextProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider) {
    return new RecordTimeSeriesRetriever_MembersInjector(appContextProvider, workoutDataSourceProvider);
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * retriever's package.
   */
  public static void injectAppContext(RecordTimeSeriesRetriever instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectWorkoutDataSource(RecordTimeSeriesRetriever instance,
      WorkoutDataSource workoutDataSource) {
    instance.workoutDataSource = workoutDataSource;
  }
}
