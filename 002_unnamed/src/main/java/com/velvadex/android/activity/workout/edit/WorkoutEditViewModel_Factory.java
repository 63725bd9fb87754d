/*
 * Dagger factory that builds a WorkoutEditViewModel from twelve providers. get pulls one object
 * from each of the first eleven and constructs the model through newInstance. It then takes the
 * twelfth, the activity feed sync emitter, and assigns it with
 * WorkoutEditViewModel_MembersInjector's static method. Every get call asks each provider again,
 * so whether dependencies are shared depends on how those providers are scoped. The private
 * constructor is reachable only through create.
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
import com.velvadex.android.workout.photos.WorkoutPhotoDeleteHelper;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class WorkoutEditViewModel_Factory implements Factory {
  /**
   * The providers are raw types, so get must cast each result. A provider yielding the wrong class
   * fails only at runtime, with ClassCastException.
   */
  private final Provider repositoryProvider;

  private final Provider analyticsManagerProvider;

  private final Provider workoutNameFormatProvider;

  private final Provider userManagerProvider;

  private final Provider pendingWorkoutManagerProvider;

  private final Provider workoutInfoMemoryCacheProvider;

  private final Provider workoutConverterProvider;

  private final Provider activityFeedAnalyticsHelperProvider;

  private final Provider workoutMemoryCacheProvider;

  private final Provider trainingPlanSettingsProvider;

  private final Provider workoutPhotoDeleteHelperProvider;

  /**
   * Unlike the other eleven, this provider is not passed to the constructor. It is used only for
   * field injection after the instance exists.
   */
  private final Provider activityFeedSyncEmitterProvider;

  /**
   * Provider order must match create and the order get passes them on; swapping two same-typed
   * Provider arguments compiles but casts the wrong object at runtime.
   */
  private WorkoutEditViewModel_Factory(Provider repositoryProvider,
      Provider analyticsManagerProvider,
      Provider workoutNameFormatProvider,
      Provider userManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider workoutInfoMemoryCacheProvider,
      Provider workoutConverterProvider,
      Provider activityFeedAnalyticsHelperProvider,
      Provider workoutMemoryCacheProvider,
      Provider trainingPlanSettingsProvider,
      Provider workoutPhotoDeleteHelperProvider,
      Provider activityFeedSyncEmitterProvider) {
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
    this.workoutPhotoDeleteHelperProvider = workoutPhotoDeleteHelperProvider;
    this.activityFeedSyncEmitterProvider = activityFeedSyncEmitterProvider;
  }

  /**
   * Construction happens before injection, so the emitter field is assigned only after the
   * constructor returns. The instance is handed back to the caller only once both steps are done.
   */
  @Override
  public WorkoutEditViewModel get() {
    // The casts follow the parameter order of newInstance; each provider's get runs left to right
    // before the constructor is called.
    WorkoutEditViewModel instance = newInstance((WorkoutEditRepository) repositoryProvider.get(), (AnalyticsManager) analyticsManagerProvider.get(), (WorkoutNameFormat) workoutNameFormatProvider.get(), (UserManager2) userManagerProvider.get(), (PendingWorkoutManager) pendingWorkoutManagerProvider.get(), (WorkoutInfoMemoryCache) workoutInfoMemoryCacheProvider.get(), (WorkoutConverter) workoutConverterProvider.get(), (ActivityFeedAnalyticsHelper) activityFeedAnalyticsHelperProvider.get(), (WorkoutMemoryCache) workoutMemoryCacheProvider.get(), (TrainingPlanSettings) trainingPlanSettingsProvider.get(), (WorkoutPhotoDeleteHelper) workoutPhotoDeleteHelperProvider.get());
    WorkoutEditViewModel_MembersInjector.injectActivityFeedSyncEmitter(instance, (ActivityFeedSyncEmitter) activityFeedSyncEmitterProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the factory; it passes the twelve providers through in the
   * same order the private constructor expects.
   */
  public static WorkoutEditViewModel_Factory create(
      Provider repositoryProvider,
      Provider analyticsManagerProvider,
      Provider workoutNameFormatProvider,
      Provider userManagerProvider,
      Provider pendingWorkoutManagerProvider,
      Provider workoutInfoMemoryCacheProvider,
      Provider workoutConverterProvider,
      Provider activityFeedAnalyticsHelperProvider,
      Provider workoutMemoryCacheProvider,
      Provider trainingPlanSettingsProvider,
      Provider workoutPhotoDeleteHelperProvider,
      Provider activityFeedSyncEmitterProvider) {
    return new WorkoutEditViewModel_Factory(repositoryProvider, analyticsManagerProvider, workoutNameFormatProvider, userManagerProvider, pendingWorkoutManagerProvider, workoutInfoMemoryCacheProvider, workoutConverterProvider, activityFeedAnalyticsHelperProvider, workoutMemoryCacheProvider, trainingPlanSettingsProvider, workoutPhotoDeleteHelperProvider, activityFeedSyncEmitterProvider);
  }

  /**
   * Builds the ViewModel without field injection, so a caller using this alone must also call
   * injectActivityFeedSyncEmitter. Otherwise the activityFeedSyncEmitter field is never assigned
   * by this code.
   */
  public static WorkoutEditViewModel newInstance(WorkoutEditRepository repository,
      AnalyticsManager analyticsManager, WorkoutNameFormat workoutNameFormat,
      UserManager2 userManager, PendingWorkoutManager pendingWorkoutManager,
      WorkoutInfoMemoryCache workoutInfoMemoryCache, WorkoutConverter workoutConverter,
      ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper, WorkoutMemoryCache workoutMemoryCache,
      TrainingPlanSettings trainingPlanSettings, WorkoutPhotoDeleteHelper workoutPhotoDeleteHelper) {
    return new WorkoutEditViewModel(repository, analyticsManager, workoutNameFormat, userManager, pendingWorkoutManager, workoutInfoMemoryCache, workoutConverter, activityFeedAnalyticsHelper, workoutMemoryCache, trainingPlanSettings, workoutPhotoDeleteHelper);
  }
}
