package com.velvadex.android.studio.storage;

import com.velvadex.android.dal.workouts.WorkoutDataSource;
import com.velvadex.android.record.RecordTimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TimeSeriesMonitor from a RecordTimer and a WorkoutDataSource; constructor argument order
 * must match newInstance.
 */
@DaggerGenerated
public final class TimeSeriesMonitor_Factory implements Factory<TimeSeriesMonitor> {
  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<WorkoutDataSource> workoutDataSourceProvider;

  public TimeSeriesMonitor_Factory(Provider<RecordTimer> recordTimerProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider) {
    this.recordTimerProvider = recordTimerProvider;
    this.workoutDataSourceProvider = workoutDataSourceProvider;
  }

  @Override
  public TimeSeriesMonitor get() {
    // Each call asks both providers anew, so whether the monitor shares a timer or data source
    // with others depends on how those providers are scoped, not on this factory.
    return newInstance(recordTimerProvider.get(), workoutDataSourceProvider.get());
  }

  public static TimeSeriesMonitor_Factory create(Provider<RecordTimer> recordTimerProvider,
      Provider<WorkoutDataSource> workoutDataSourceProvider) {
    return new TimeSeriesMonitor_Factory(recordTimerProvider, workoutDataSourceProvider);
  }

  /**
   * Static path lets callers build the monitor from ready values without wrapping them in
   * providers.
   */
  public static TimeSeriesMonitor newInstance(RecordTimer recordTimer,
      WorkoutDataSource workoutDataSource) {
    return new TimeSeriesMonitor(recordTimer, workoutDataSource);
  }
}
