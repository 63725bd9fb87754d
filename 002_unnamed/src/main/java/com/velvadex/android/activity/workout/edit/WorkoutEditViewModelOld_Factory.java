/*
 * Builds WorkoutEditViewModelOld instances in two steps. First, ten dependencies go through the
 * constructor via newInstance. Then an eleventh, the ActivityFeedSyncEmitter, is set on the
 * finished object through WorkoutEditViewModelOld_MembersInjector. All eleven values come from
 * Provider2 fields filled once by create. Because the emitter is set after construction, the view
 * model's constructor runs while that field is still unset.
 */
package com.velvadex.android.activity.workout.edit;

import com.velvadex.android.activity.feed.ActivityFeedSyncEmitter;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.cache.WorkoutInfoMemoryCache;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.trainingplan.TrainingPlanSettings;

import unnamed.Factory;
import unnamed.Provider2;
import com.ua.zenvenix.premium.user.UserManager;

public final class WorkoutEditViewModelOld_Factory implements Factory {
  private final Provider2 repositoryProvider;

  private final Provider2 analyticsManagerProvider;

  private final Provider2 workoutNameFormatProvider;

  private final Provider2 userManagerProvider;

  private final Provider2 pendingWorkoutManagerProvider;

  private final Provider2 workoutInfoMemoryCacheProvider;

  private final Provider2 workoutConverterProvider;

  private final Provider2 activityFeedAnalyticsHelperProvider;

  private final Provider2 workoutMemoryCacheProvider;

  private final Provider2 trainingPlanSettingsProvider;

  /**
   * Kept apart from the other ten providers: it never reaches the constructor and is used only in
   * the field-injection step of get().
   */
  private final Provider2 activityFeedSyncEmitterProvider;

  /**
   * Private, so create is the only way in, and storing the providers calls none of them.
   */
  private WorkoutEditViewModelOld_Factory(Provider2 repositoryProvider,
      Provider2 analyticsManagerProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 userManagerProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 workoutInfoMemoryCacheProvider,
      Provider2 workoutConverterProvider,
      Provider2 activityFeedAnalyticsHelperProvider,
      Provider2 workoutMemoryCacheProvider,
      Provider2 trainingPlanSettingsProvider,
      Provider2 activityFeedSyncEmitterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.userManagerProvider = userManagerProvider;
    this.pendingWorkoutManagerProvider = pendingWorkoutManagerProvider;
    this.workoutInfoMemoryCacheProvider = workoutInfoMemoryCacheProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.activityFeedAnalyticsHelperProvider = activityFeedAnalyticsHelperProvider;
    this.workoutMemoryCacheProvider = workoutMemoryCacheProvider;
    this.trainingPlanSettingsProvider = trainingPlanSettingsProvider;
    this.activityFeedSyncEmitterProvider = activityFeedSyncEmitterProvider;
  }

  /**
   * Each call builds a new view model and asks all eleven providers once, in field order, with the
   * emitter provider last.
   */
  @Override
  public WorkoutEditViewModelOld get() {
    WorkoutEditViewModelOld instance = newInstance((WorkoutEditRepository) repositoryProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (WorkoutNameFormat) workoutNameFormatProvider.get(), (UserManager) userManagerProvider.get(), (PendingWorkoutManager) pendingWorkoutManagerProvider.get(), (WorkoutInfoMemoryCache) workoutInfoMemoryCacheProvider.get(), (WorkoutConverter) workoutConverterProvider.get(), (ActivityFeedAnalyticsHelper) activityFeedAnalyticsHelperProvider.get(), (WorkoutMemoryCache) workoutMemoryCacheProvider.get(), (TrainingPlanSettings) trainingPlanSettingsProvider.get());
    // Must come after newInstance because it needs the finished instance. If the emitter provider
    // throws, the view model already built is dropped and never returned.
    WorkoutEditViewModelOld_MembersInjector.injectActivityFeedSyncEmitter(instance, (ActivityFeedSyncEmitter) activityFeedSyncEmitterProvider.get());
    return instance;
  }

  /**
   * Arguments are forwarded by position, so their order must match the constructor's, with the
   * emitter provider last as in get().
   */
  public static WorkoutEditViewModelOld_Factory create(
      Provider2 repositoryProvider,
      Provider2 analyticsManagerProvider,
      Provider2 workoutNameFormatProvider,
      Provider2 userManagerProvider,
      Provider2 pendingWorkoutManagerProvider,
      Provider2 workoutInfoMemoryCacheProvider,
      Provider2 workoutConverterProvider,
      Provider2 activityFeedAnalyticsHelperProvider,
      Provider2 workoutMemoryCacheProvider,
      Provider2 trainingPlanSettingsProvider,
      Provider2 activityFeedSyncEmitterProvider) {
    return new WorkoutEditViewModelOld_Factory(repositoryProvider, analyticsManagerProvider, workoutNameFormatProvider, userManagerProvider, pendingWorkoutManagerProvider, workoutInfoMemoryCacheProvider, workoutConverterProvider, activityFeedAnalyticsHelperProvider, workoutMemoryCacheProvider, trainingPlanSettingsProvider, activityFeedSyncEmitterProvider);
  }

  /**
   * Calls only the constructor. A view model made here directly does not get its
   * ActivityFeedSyncEmitter set until
   * WorkoutEditViewModelOld_MembersInjector.injectActivityFeedSyncEmitter is called on it, as
   * get() does.
   */
  public static WorkoutEditViewModelOld newInstance(WorkoutEditRepository repository,
      AnalyticsManager analyticsManager, WorkoutNameFormat workoutNameFormat,
      UserManager userManager, PendingWorkoutManager pendingWorkoutManager,
      WorkoutInfoMemoryCache workoutInfoMemoryCache, WorkoutConverter workoutConverter,
      ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper,
      WorkoutMemoryCache workoutMemoryCache, TrainingPlanSettings trainingPlanSettings) {
    return new WorkoutEditViewModelOld(repository, analyticsManager, workoutNameFormat, userManager, pendingWorkoutManager, workoutInfoMemoryCache, workoutConverter, activityFeedAnalyticsHelper, workoutMemoryCache, trainingPlanSettings);
  }
}
