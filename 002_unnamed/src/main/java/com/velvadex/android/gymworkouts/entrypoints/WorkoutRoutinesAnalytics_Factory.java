/*
 * Builds WorkoutRoutinesAnalytics objects. get() constructs one with no arguments, then sets its
 * AnalyticsManager through WorkoutRoutinesAnalytics_MembersInjector, asking the provider once per
 * call.
 */
package com.velvadex.android.gymworkouts.entrypoints;

import com.velvadex.android.analytics.AnalyticsManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkoutRoutinesAnalytics_Factory implements Factory<WorkoutRoutinesAnalytics> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private WorkoutRoutinesAnalytics_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WorkoutRoutinesAnalytics get() {
    // The AnalyticsManager is set only after construction, so the constructor runs without it.
    WorkoutRoutinesAnalytics instance = newInstance();
    WorkoutRoutinesAnalytics_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static WorkoutRoutinesAnalytics_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WorkoutRoutinesAnalytics_Factory(analyticsManagerProvider);
  }

  /**
   * Returns an instance whose AnalyticsManager is not yet set.
   */
  public static WorkoutRoutinesAnalytics newInstance() {
    return new WorkoutRoutinesAnalytics();
  }
}
