package com.velvadex.android.activity.trainingplan.emptystate;

import com.velvadex.android.config.AppFlavorProvider;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.trainingplan.TrainingPlanRepository;

import unnamed.Provider2;
import unnamed.ValueFactory;

/**
 * Builds the view model from three providers; every get resolves each of them again.
 */
public final class TrainingPlanEmptyStateViewModel_Factory implements ValueFactory<TrainingPlanEmptyStateViewModel> {
  private final Provider2<TrainingPlanRepository> trainingPlanRepositoryProvider;

  private final Provider2<RolloutManager> rolloutManagerProvider;

  private final Provider2<AppFlavorProvider> appFlavorProvider;

  private TrainingPlanEmptyStateViewModel_Factory(
      Provider2<TrainingPlanRepository> trainingPlanRepositoryProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<AppFlavorProvider> appFlavorProvider) {
    this.trainingPlanRepositoryProvider = trainingPlanRepositoryProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public TrainingPlanEmptyStateViewModel get() {
    // Each call makes a new view model; caching, if any, is up to the caller.
    return newInstance(trainingPlanRepositoryProvider.get(), rolloutManagerProvider.get(), appFlavorProvider.get());
  }

  public static TrainingPlanEmptyStateViewModel_Factory create(
      Provider2<TrainingPlanRepository> trainingPlanRepositoryProvider,
      Provider2<RolloutManager> rolloutManagerProvider,
      Provider2<AppFlavorProvider> appFlavorProvider) {
    return new TrainingPlanEmptyStateViewModel_Factory(trainingPlanRepositoryProvider, rolloutManagerProvider, appFlavorProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static TrainingPlanEmptyStateViewModel newInstance(
      TrainingPlanRepository trainingPlanRepository, RolloutManager rolloutManager,
      AppFlavorProvider appFlavorProvider) {
    return new TrainingPlanEmptyStateViewModel(trainingPlanRepository, rolloutManager, appFlavorProvider);
  }
}
