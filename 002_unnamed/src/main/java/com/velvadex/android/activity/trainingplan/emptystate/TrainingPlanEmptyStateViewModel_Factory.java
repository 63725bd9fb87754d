/*
 * Builds TrainingPlanEmptyStateViewModel for Dagger. create stores three Providers. Each get()
 * then pulls one value from each provider and hands them to newInstance, which calls the
 * constructor in the order repository, rollout manager, flavor provider.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import com.velvadex.android.config.AppFlavorProvider;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.trainingplan.TrainingPlanRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TrainingPlanEmptyStateViewModel_Factory implements Factory<TrainingPlanEmptyStateViewModel> {
  private final Provider<TrainingPlanRepository> trainingPlanRepositoryProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<AppFlavorProvider> appFlavorProvider;

  private TrainingPlanEmptyStateViewModel_Factory(
      Provider<TrainingPlanRepository> trainingPlanRepositoryProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    this.trainingPlanRepositoryProvider = trainingPlanRepositoryProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public TrainingPlanEmptyStateViewModel get() {
    return newInstance(trainingPlanRepositoryProvider.get(), rolloutManagerProvider.get(), appFlavorProvider.get());
  }

  public static TrainingPlanEmptyStateViewModel_Factory create(
      Provider<TrainingPlanRepository> trainingPlanRepositoryProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    return new TrainingPlanEmptyStateViewModel_Factory(trainingPlanRepositoryProvider, rolloutManagerProvider, appFlavorProvider);
  }

  /**
   * Lets a caller that already holds the three values build the view model without any Provider.
   */
  public static TrainingPlanEmptyStateViewModel newInstance(
      TrainingPlanRepository trainingPlanRepository, RolloutManager rolloutManager,
      AppFlavorProvider appFlavorProvider) {
    return new TrainingPlanEmptyStateViewModel(trainingPlanRepository, rolloutManager, appFlavorProvider);
  }
}
