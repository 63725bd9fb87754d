/*
 * Sets the single AnalyticsManager field of an existing WorkoutRoutinesAnalytics. This happens
 * either through injectMembers, which reads the stored provider, or through the static setter that
 * WorkoutRoutinesAnalytics_Factory calls after construction.
 */
package com.velvadex.android.gymworkouts.entrypoints;

import com.velvadex.android.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutRoutinesAnalytics_MembersInjector implements MembersInjector<WorkoutRoutinesAnalytics> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private WorkoutRoutinesAnalytics_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<WorkoutRoutinesAnalytics> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WorkoutRoutinesAnalytics_MembersInjector(analyticsManagerProvider);
  }

  /**
   * Every call reads the provider again and replaces whatever manager was stored before.
   */
  @Override
  public void injectMembers(WorkoutRoutinesAnalytics instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * No null check: a null argument is stored as is.
   */
  public static void injectAnalyticsManager(WorkoutRoutinesAnalytics instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
