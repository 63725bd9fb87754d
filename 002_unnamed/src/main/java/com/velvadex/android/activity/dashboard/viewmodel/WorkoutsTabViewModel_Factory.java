package com.velvadex.android.activity.dashboard.viewmodel;

import com.velvadex.android.activity.settings.appsettings.recentlydeleted.RecentlyDeletedWorkoutRepository;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sync.shealth.SHealthSyncManager;
import com.velvadex.android.workout.WorkoutAttributionHelper;

import unnamed.ActivityTypeManager;
import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;
import unnamed.RouteManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * Builds a WorkoutsTabViewModel from fifteen providers. Each get() call resolves all of them again
 * and returns a new view model, so whether managers are shared depends only on how each provider
 * is scoped.
 */
public final class WorkoutsTabViewModel_Factory implements Factory<WorkoutsTabViewModel> {
  private final Provider2<TrainingPlanSessionManager> tpSessionManagerProvider;

  private final Provider2<UaExceptionHandler> uaExceptionHandlerProvider;

  private final Provider2<WorkoutManager2> workoutManagerProvider;

  private final Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider2<WorkoutConverter> workoutConverterProvider;

  private final Provider2<SHealthSyncManager> sHealthSyncManagerProvider;

  private final Provider2<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider;

  private final Provider2<AnalyticsManager> analyticsManagerProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider;

  private final Provider2<PremiumManager> premiumManagerProvider;

  private final Provider2<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<RecentlyDeletedWorkoutRepository> recentlyDeletedWorkoutRepositoryProvider;

  private final Provider2<RouteManager> routeManagerProvider;

  /**
   * Private so instances come only through create(); the parameter order is the positional order
   * used by get() and newInstance().
   */
  private WorkoutsTabViewModel_Factory(
      Provider2<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider2<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider2<WorkoutManager2> workoutManagerProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<WorkoutConverter> workoutConverterProvider,
      Provider2<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider2<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider, Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<ActivityTypeManager> activityTypeManagerProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<RecentlyDeletedWorkoutRepository> recentlyDeletedWorkoutRepositoryProvider,
      Provider2<RouteManager> routeManagerProvider) {
    // Every field is assigned once and is final, so the provider set cannot change after create().
    this.tpSessionManagerProvider = tpSessionManagerProvider;
    this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.sHealthSyncManagerProvider = sHealthSyncManagerProvider;
    this.activityFeedAnalyticsHelperProvider = activityFeedAnalyticsHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.recentlyDeletedWorkoutRepositoryProvider = recentlyDeletedWorkoutRepositoryProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public WorkoutsTabViewModel get() {
    // Resolves all fifteen providers in one pass, in constructor order. A provider that throws
    // stops construction, and providers already called are not undone.
    return newInstance(tpSessionManagerProvider.get(), uaExceptionHandlerProvider.get(), workoutManagerProvider.get(), pendingWorkoutManagerProvider.get(), workoutConverterProvider.get(), sHealthSyncManagerProvider.get(), activityFeedAnalyticsHelperProvider.get(), analyticsManagerProvider.get(), userManagerProvider.get(), workoutAttributionHelperProvider.get(), premiumManagerProvider.get(), activityTypeManagerProvider.get(), dispatcherProvider.get(), recentlyDeletedWorkoutRepositoryProvider.get(), routeManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs, so creating the factory stays
   * cheap even with many dependencies.
   */
  public static WorkoutsTabViewModel_Factory create(
      Provider2<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider2<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider2<WorkoutManager2> workoutManagerProvider,
      Provider2<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider2<WorkoutConverter> workoutConverterProvider,
      Provider2<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider2<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider2<AnalyticsManager> analyticsManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider2<PremiumManager> premiumManagerProvider,
      Provider2<ActivityTypeManager> activityTypeManagerProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<RecentlyDeletedWorkoutRepository> recentlyDeletedWorkoutRepositoryProvider,
      Provider2<RouteManager> routeManagerProvider) {
    return new WorkoutsTabViewModel_Factory(tpSessionManagerProvider, uaExceptionHandlerProvider, workoutManagerProvider, pendingWorkoutManagerProvider, workoutConverterProvider, sHealthSyncManagerProvider, activityFeedAnalyticsHelperProvider, analyticsManagerProvider, userManagerProvider, workoutAttributionHelperProvider, premiumManagerProvider, activityTypeManagerProvider, dispatcherProvider, recentlyDeletedWorkoutRepositoryProvider, routeManagerProvider);
  }

  /**
   * Direct construction with resolved dependencies. Arguments are positional: the fifteen values
   * must follow the view model constructor order, or types will mismatch at compile time.
   */
  public static WorkoutsTabViewModel newInstance(TrainingPlanSessionManager tpSessionManager,
      UaExceptionHandler uaExceptionHandler, WorkoutManager2 workoutManager,
      PendingWorkoutManager pendingWorkoutManager, WorkoutConverter workoutConverter,
      SHealthSyncManager sHealthSyncManager,
      ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper, AnalyticsManager analyticsManager,
      UserManager2 userManager, WorkoutAttributionHelper workoutAttributionHelper,
      PremiumManager premiumManager, ActivityTypeManager activityTypeManager,
      DispatcherProvider dispatcherProvider,
      RecentlyDeletedWorkoutRepository recentlyDeletedWorkoutRepository, RouteManager routeManager) {
    return new WorkoutsTabViewModel(tpSessionManager, uaExceptionHandler, workoutManager, pendingWorkoutManager, workoutConverter, sHealthSyncManager, activityFeedAnalyticsHelper, analyticsManager, userManager, workoutAttributionHelper, premiumManager, activityTypeManager, dispatcherProvider, recentlyDeletedWorkoutRepository, routeManager);
  }
}
