/*
 * Supplies DashboardTabViewModel instances to the dependency graph from seven Providers, covering
 * user, premium, stats, goal, goal-progress, analytics and dispatcher dependencies. create wraps
 * the providers in a factory, and get resolves them and hands the values to newInstance.
 * newInstance is the only constructor call, so the parameter order of create, the private
 * constructor, get and newInstance must all match the view model's constructor.
 */
package com.velvadex.android.activity.dashboard.viewmodel;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.premium.PremiumManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserGoalManager;
import unnamed.UserGoalProgressManager;
import unnamed.UserManager2;
import unnamed.UserStatsManager;

public final class DashboardTabViewModel_Factory implements Factory<DashboardTabViewModel> {
  private final Provider<UserManager2> userManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<UserGoalProgressManager> goalProgressManagerProvider;

  private final Provider<UserGoalManager> userGoalManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Despite its name, this field is a Provider of DispatcherProvider. get calls its get to obtain
   * the DispatcherProvider that is passed to the view model.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private DashboardTabViewModel_Factory(Provider<UserManager2> userManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<UserGoalProgressManager> goalProgressManagerProvider,
      Provider<UserGoalManager> userGoalManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.userManagerProvider = userManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
    this.goalProgressManagerProvider = goalProgressManagerProvider;
    this.userGoalManagerProvider = userGoalManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DashboardTabViewModel get() {
    // Every call resolves all seven providers and returns a new view model rather than a cached
    // one. Any sharing of dependencies comes from the providers' own scoping.
    return newInstance(userManagerProvider.get(), premiumManagerProvider.get(), userStatsManagerProvider.get(), goalProgressManagerProvider.get(), userGoalManagerProvider.get(), analyticsManagerProvider.get(), dispatcherProvider.get());
  }

  public static DashboardTabViewModel_Factory create(Provider<UserManager2> userManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<UserGoalProgressManager> goalProgressManagerProvider,
      Provider<UserGoalManager> userGoalManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DashboardTabViewModel_Factory(userManagerProvider, premiumManagerProvider, userStatsManagerProvider, goalProgressManagerProvider, userGoalManagerProvider, analyticsManagerProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through the providers. get delegates here.
   */
  public static DashboardTabViewModel newInstance(UserManager2 userManager,
      PremiumManager premiumManager, UserStatsManager userStatsManager,
      UserGoalProgressManager goalProgressManager, UserGoalManager userGoalManager,
      AnalyticsManager analyticsManager, DispatcherProvider dispatcherProvider) {
    return new DashboardTabViewModel(userManager, premiumManager, userStatsManager, goalProgressManager, userGoalManager, analyticsManager, dispatcherProvider);
  }
}
