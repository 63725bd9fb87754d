/*
 * Supplies WorkoutsTabViewModel instances to the dependency graph from fifteen Providers. These
 * span workouts, pending workouts and their conversion, training plan sessions, routes, activity
 * types, users, premium state, analytics, attribution, sync, recently deleted workouts, exception
 * handling and dispatching. The graph calls create once to wrap the providers and then get for
 * each view model. get resolves every provider and forwards the values to newInstance, the only
 * constructor call. The private constructor, create, get and newInstance all list the dependencies
 * in constructor order, so adding or reordering one means changing all four in step.
 */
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
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.RouteManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

public final class WorkoutsTabViewModel_Factory implements Factory<WorkoutsTabViewModel> {
  /**
   * The fields hold Providers, not instances, so nothing is resolved until get runs. Each
   * provider's get decides whether it returns a shared object or a new one.
   */
  private final Provider<TrainingPlanSessionManager> tpSessionManagerProvider;

  private final Provider<UaExceptionHandler> uaExceptionHandlerProvider;

  private final Provider<WorkoutManager2> workoutManagerProvider;

  private final Provider<PendingWorkoutManager> pendingWorkoutManagerProvider;

  private final Provider<WorkoutConverter> workoutConverterProvider;

  private final Provider<SHealthSyncManager> sHealthSyncManagerProvider;

  private final Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies UserManager2, which newInstance receives under the parameter name userManager.
   */
  private final Provider<UserManager2> userManagerProvider;

  private final Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  /**
   * A Provider of DispatcherProvider. Calling get on it yields the DispatcherProvider that becomes
   * the thirteenth constructor argument.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Resolved fourteenth on each get and passed just before the route manager.
   */
  private final Provider<RecentlyDeletedWorkoutRepository> recentlyDeletedWorkoutRepositoryProvider;

  private final Provider<RouteManager> routeManagerProvider;

  /**
   * Private, so the only way to obtain a factory is through create. It stores the fifteen
   * providers and resolves none of them.
   */
  private WorkoutsTabViewModel_Factory(
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<UserManager2> userManagerProvider,
      Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<RecentlyDeletedWorkoutRepository> recentlyDeletedWorkoutRepositoryProvider,
      Provider<RouteManager> routeManagerProvider) {
    // Each assignment keeps a provider as given; no provider is called during construction.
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
    // Resolves all fifteen providers on every call and returns a new WorkoutsTabViewModel, never a
    // cached one. Java evaluates arguments left to right, so the providers are queried in order
    // from tpSessionManagerProvider through routeManagerProvider. If one throws, the later
    // providers are not consulted and no view model is built.
    return newInstance(tpSessionManagerProvider.get(), uaExceptionHandlerProvider.get(), workoutManagerProvider.get(), pendingWorkoutManagerProvider.get(), workoutConverterProvider.get(), sHealthSyncManagerProvider.get(), activityFeedAnalyticsHelperProvider.get(), analyticsManagerProvider.get(), userManagerProvider.get(), workoutAttributionHelperProvider.get(), premiumManagerProvider.get(), activityTypeManagerProvider.get(), dispatcherProvider.get(), recentlyDeletedWorkoutRepositoryProvider.get(), routeManagerProvider.get());
  }

  /**
   * Static entry point for the graph that just wraps the given providers. It pairs with get, which
   * does the resolving.
   */
  public static WorkoutsTabViewModel_Factory create(
      Provider<TrainingPlanSessionManager> tpSessionManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider,
      Provider<WorkoutManager2> workoutManagerProvider,
      Provider<PendingWorkoutManager> pendingWorkoutManagerProvider,
      Provider<WorkoutConverter> workoutConverterProvider,
      Provider<SHealthSyncManager> sHealthSyncManagerProvider,
      Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<WorkoutAttributionHelper> workoutAttributionHelperProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<RecentlyDeletedWorkoutRepository> recentlyDeletedWorkoutRepositoryProvider,
      Provider<RouteManager> routeManagerProvider) {
    return new WorkoutsTabViewModel_Factory(tpSessionManagerProvider, uaExceptionHandlerProvider, workoutManagerProvider, pendingWorkoutManagerProvider, workoutConverterProvider, sHealthSyncManagerProvider, activityFeedAnalyticsHelperProvider, analyticsManagerProvider, userManagerProvider, workoutAttributionHelperProvider, premiumManagerProvider, activityTypeManagerProvider, dispatcherProvider, recentlyDeletedWorkoutRepositoryProvider, routeManagerProvider);
  }

  /**
   * Constructs the view model from dependencies that are already resolved and is the single
   * constructor call. get uses it, and it can be called directly when instances rather than
   * providers are at hand.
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
