/*
 * Builds RecordTimeSeriesRetriever instances for Dagger. get() calls the constructor with the
 * dispatcher from its provider, then fills the appContext and workoutDataSource fields through the
 * static methods of RecordTimeSeriesRetriever_MembersInjector. Construction has to come first,
 * because field injection needs an instance that already exists. Each get() call yields a new
 * retriever and asks every provider once.
 */
package com.velvadex.android.dal.workouts.timeseries;

import android.content.Context;

import com.velvadex.android.dal.workouts.WorkoutDataSource;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecordTimeSeriesRetriever_Factory implements Factory<RecordTimeSeriesRetriever> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<WorkoutDataSource> workoutDataSourceProvider;

  private RecordTimeSeriesRetriever_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Context> appContextProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appContextProvider = appContextProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
  }

  @Override
  public RecordTimeSeriesRetriever get() {
    RecordTimeSeriesRetriever instance =
        newInstance(dispatcherProvider.get());
    RecordTimeSeriesRetriever_MembersInjector.injectAppContext(instance, appContextProvider.get());
    RecordTimeSeriesRetriever_MembersInjector.injectWorkoutDataSource(instance, workoutDataSourceProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is how a factory is obtained. The providers are stored
   * here and not called until get() runs.
   */
  public static RecordTimeSeriesRetriever_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Context> appContextProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider) {
    return new RecordTimeSeriesRetriever_Factory(dispatcherProvider, appContextProvider, workoutDataSourceProvider);
  }

  public static RecordTimeSeriesRetriever newInstance(DispatcherProvider dispatcherProvider) {
    return new RecordTimeSeriesRetriever(dispatcherProvider);
  }
}
