/*
 * Builds DashboardPagerViewModel instances for the dependency graph from two Providers, one for
 * AnalyticsManager and one for TrainingPlanSettings. The graph gets the factory through create and
 * then calls get whenever a view model is needed. newInstance is the single place that calls the
 * constructor, so both paths pass the arguments in the same order.
 */
package com.velvadex.android.activity.dashboard.viewmodel;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.trainingplan.TrainingPlanSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardPagerViewModel_Factory implements Factory<DashboardPagerViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TrainingPlanSettings> trainingPlanSettingsProvider;

  private DashboardPagerViewModel_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrainingPlanSettings> trainingPlanSettingsProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.trainingPlanSettingsProvider = trainingPlanSettingsProvider;
  }

  @Override
  public DashboardPagerViewModel get() {
    // Each call resolves both providers again and builds a fresh view model. Whether the two
    // dependencies are shared across calls depends on how their providers are scoped.
    return newInstance(analyticsManagerProvider.get(), trainingPlanSettingsProvider.get());
  }

  public static DashboardPagerViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TrainingPlanSettings> trainingPlanSettingsProvider) {
    return new DashboardPagerViewModel_Factory(analyticsManagerProvider, trainingPlanSettingsProvider);
  }

  public static DashboardPagerViewModel newInstance(AnalyticsManager analyticsManager,
      TrainingPlanSettings trainingPlanSettings) {
    return new DashboardPagerViewModel(analyticsManager, trainingPlanSettings);
  }
}
