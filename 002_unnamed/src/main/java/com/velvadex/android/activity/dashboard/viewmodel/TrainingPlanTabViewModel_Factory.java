/*
 * Supplies TrainingPlanTabViewModel instances to the dependency graph from nine Providers. They
 * cover plan and routine repositories, the session, activity-type and plan managers, an analytics
 * helper, a dispatcher, rollout and app flavor. create is the entry point that wraps the
 * providers. get resolves every provider on each call and passes the values to newInstance, the
 * only place the view model's constructor runs. The constructor, create, get and newInstance list
 * parameters in the view model's constructor order and must stay in step.
 */
package com.velvadex.android.activity.dashboard.viewmodel;

import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.config.AppFlavorProvider;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.trainingplan.RoutinesRepository;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.trainingplan.TrainingPlanRepository;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.TrainingPlanSessionManager;

public final class TrainingPlanTabViewModel_Factory implements Factory<TrainingPlanTabViewModel> {
  private final Provider<TrainingPlanRepository> planRepositoryProvider;

  private final Provider<RoutinesRepository> routinesRepositoryProvider;

  private final Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<TrainingPlanManager> trainingPlanManagerProvider;

  private final Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;

  /**
   * A Provider of DispatcherProvider. get calls get on it to obtain the DispatcherProvider handed
   * to the view model.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * Like dispatcherProvider, this is a Provider whose get yields an AppFlavorProvider, which is
   * the object the view model receives.
   */
  private final Provider<AppFlavorProvider> appFlavorProvider;

  /**
   * Private, so factories are built only through create.
   */
  private TrainingPlanTabViewModel_Factory(Provider<TrainingPlanRepository> planRepositoryProvider,
      Provider<RoutinesRepository> routinesRepositoryProvider,
      Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<TrainingPlanManager> trainingPlanManagerProvider,
      Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    this.planRepositoryProvider = planRepositoryProvider;
    this.routinesRepositoryProvider = routinesRepositoryProvider;
    this.trainingPlanSessionManagerProvider = trainingPlanSessionManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.trainingPlanManagerProvider = trainingPlanManagerProvider;
    this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.appFlavorProvider = appFlavorProvider;
  }

  @Override
  public TrainingPlanTabViewModel get() {
    // Every call resolves all nine providers and builds a new view model instead of caching one.
    // Whether repositories and managers are shared between view models depends on the providers'
    // own scoping.
    return newInstance(planRepositoryProvider.get(), routinesRepositoryProvider.get(), trainingPlanSessionManagerProvider.get(), activityTypeManagerProvider.get(), trainingPlanManagerProvider.get(), trainingPlanAnalyticHelperProvider.get(), dispatcherProvider.get(), rolloutManagerProvider.get(), appFlavorProvider.get());
  }

  /**
   * Static entry point for the graph. It only stores the providers and resolves none of them until
   * get is called.
   */
  public static TrainingPlanTabViewModel_Factory create(
      Provider<TrainingPlanRepository> planRepositoryProvider,
      Provider<RoutinesRepository> routinesRepositoryProvider,
      Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<TrainingPlanManager> trainingPlanManagerProvider,
      Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppFlavorProvider> appFlavorProvider) {
    return new TrainingPlanTabViewModel_Factory(planRepositoryProvider, routinesRepositoryProvider, trainingPlanSessionManagerProvider, activityTypeManagerProvider, trainingPlanManagerProvider, trainingPlanAnalyticHelperProvider, dispatcherProvider, rolloutManagerProvider, appFlavorProvider);
  }

  /**
   * Constructs the view model from dependencies that are already resolved, so callers that hold
   * instances rather than providers can build it directly.
   */
  public static TrainingPlanTabViewModel newInstance(TrainingPlanRepository planRepository,
      RoutinesRepository routinesRepository,
      TrainingPlanSessionManager trainingPlanSessionManager,
      ActivityTypeManager activityTypeManager, TrainingPlanManager trainingPlanManager,
      TrainingPlanAnalyticHelper trainingPlanAnalyticHelper, DispatcherProvider dispatcherProvider,
      RolloutManager rolloutManager, AppFlavorProvider appFlavorProvider) {
    return new TrainingPlanTabViewModel(planRepository, routinesRepository, trainingPlanSessionManager, activityTypeManager, trainingPlanManager, trainingPlanAnalyticHelper, dispatcherProvider, rolloutManager, appFlavorProvider);
  }
}
