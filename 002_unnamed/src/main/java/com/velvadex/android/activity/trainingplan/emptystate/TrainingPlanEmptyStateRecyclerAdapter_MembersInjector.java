/*
 * Fills the dependency fields of a TrainingPlanEmptyStateRecyclerAdapter that already exists,
 * following Dagger's MembersInjector contract. create stores ten Providers, and injectMembers then
 * writes each one into the adapter through a matching static inject method. Seven fields receive a
 * value taken with get() at injection time. The program builder, the warning dialog and the
 * entry-point pager adapter fields instead receive the Provider itself, so the adapter can ask for
 * instances later. The static inject methods can also set a single field without the rest.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.content.Context;

import com.velvadex.android.activity.dialog.TrainingPlanCreateWarningDialog;
import com.velvadex.android.activity.trainingplan.DynamicPlanProgramsBuilder;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter;
import com.velvadex.android.gymworkouts.entrypoints.WorkoutRoutinesAnalytics;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import javax.inject.Provider;

public final class TrainingPlanEmptyStateRecyclerAdapter_MembersInjector implements MembersInjector<TrainingPlanEmptyStateRecyclerAdapter> {
  /**
   * Each Provider is kept for the injector's lifetime and is queried again on every injectMembers
   * call, so two adapters injected by one injector get whatever each get() returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ImageCache> imageCacheProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WorkoutRoutinesAnalytics> workoutRoutinesAnalyticsProvider;

  private final Provider<DynamicPlanProgramsBuilder> dynamicPlanProgramsBuilderProvider;

  private final Provider<TrainingPlanCreateWarningDialog> trainingPlanCreateWarningDialogProvider;

  private final Provider<EcommManager> ecommManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider;

  /**
   * Private so that instances come only through create.
   */
  private TrainingPlanEmptyStateRecyclerAdapter_MembersInjector(Provider<Context> contextProvider,
      Provider<ImageCache> imageCacheProvider, Provider<PremiumManager> premiumManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WorkoutRoutinesAnalytics> workoutRoutinesAnalyticsProvider,
      Provider<DynamicPlanProgramsBuilder> dynamicPlanProgramsBuilderProvider,
      Provider<TrainingPlanCreateWarningDialog> trainingPlanCreateWarningDialogProvider,
      Provider<EcommManager> ecommManagerProvider, Provider<RolloutManager> rolloutManagerProvider,
      Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider) {
    this.contextProvider = contextProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.workoutRoutinesAnalyticsProvider = workoutRoutinesAnalyticsProvider;
    this.dynamicPlanProgramsBuilderProvider = dynamicPlanProgramsBuilderProvider;
    this.trainingPlanCreateWarningDialogProvider = trainingPlanCreateWarningDialogProvider;
    this.ecommManagerProvider = ecommManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.entryPointPagerAdapterProvider = entryPointPagerAdapterProvider;
  }

  /**
   * Stores the ten providers exactly as given, with no null checks, so a null provider fails only
   * when injectMembers uses it.
   */
  public static MembersInjector<TrainingPlanEmptyStateRecyclerAdapter> create(
      Provider<Context> contextProvider, Provider<ImageCache> imageCacheProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WorkoutRoutinesAnalytics> workoutRoutinesAnalyticsProvider,
      Provider<DynamicPlanProgramsBuilder> dynamicPlanProgramsBuilderProvider,
      Provider<TrainingPlanCreateWarningDialog> trainingPlanCreateWarningDialogProvider,
      Provider<EcommManager> ecommManagerProvider, Provider<RolloutManager> rolloutManagerProvider,
      Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider) {
    return new TrainingPlanEmptyStateRecyclerAdapter_MembersInjector(contextProvider, imageCacheProvider, premiumManagerProvider, analyticsManagerProvider, workoutRoutinesAnalyticsProvider, dynamicPlanProgramsBuilderProvider, trainingPlanCreateWarningDialogProvider, ecommManagerProvider, rolloutManagerProvider, entryPointPagerAdapterProvider);
  }

  @Override
  public void injectMembers(TrainingPlanEmptyStateRecyclerAdapter instance) {
    injectContext(instance, contextProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectWorkoutRoutinesAnalytics(instance, workoutRoutinesAnalyticsProvider.get());
    // The Provider is passed unresolved, so no DynamicPlanProgramsBuilder is created here; each
    // instance is made only when the adapter calls get() itself.
    injectDynamicPlanProgramsBuilderProvider(instance, dynamicPlanProgramsBuilderProvider);
    // Passed as a Provider, so a warning dialog is obtained only when the adapter asks for one,
    // possibly more than once.
    injectTrainingPlanCreateWarningDialogProvider(instance, trainingPlanCreateWarningDialogProvider);
    injectEcommManager(instance, ecommManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    // Also kept as a Provider, deferring creation of the pager adapter until the recycler adapter
    // requests it.
    injectEntryPointPagerAdapterProvider(instance, entryPointPagerAdapterProvider);
  }

  /**
   * Assigns straight to the adapter's field, which must therefore be reachable from this package.
   * A null argument is stored as is.
   */
  public static void injectContext(TrainingPlanEmptyStateRecyclerAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectImageCache(TrainingPlanEmptyStateRecyclerAdapter instance,
      ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  public static void injectPremiumManager(TrainingPlanEmptyStateRecyclerAdapter instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAnalyticsManager(TrainingPlanEmptyStateRecyclerAdapter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectWorkoutRoutinesAnalytics(
      TrainingPlanEmptyStateRecyclerAdapter instance,
      WorkoutRoutinesAnalytics workoutRoutinesAnalytics) {
    instance.workoutRoutinesAnalytics = workoutRoutinesAnalytics;
  }

  /**
   * Takes the javax Provider type, so the Provider field from injectMembers must be usable as
   * one.
   */
  public static void injectDynamicPlanProgramsBuilderProvider(
      TrainingPlanEmptyStateRecyclerAdapter instance,
      Provider<DynamicPlanProgramsBuilder> dynamicPlanProgramsBuilderProvider) {
    // The adapter keeps this provider, so each later get() it makes goes back to the binding's
    // scope rather than reusing one instance fixed here.
    instance.dynamicPlanProgramsBuilderProvider = dynamicPlanProgramsBuilderProvider;
  }

  public static void injectTrainingPlanCreateWarningDialogProvider(
      TrainingPlanEmptyStateRecyclerAdapter instance,
      Provider<TrainingPlanCreateWarningDialog> trainingPlanCreateWarningDialogProvider) {
    instance.trainingPlanCreateWarningDialogProvider = trainingPlanCreateWarningDialogProvider;
  }

  public static void injectEcommManager(TrainingPlanEmptyStateRecyclerAdapter instance,
      EcommManager ecommManager) {
    instance.ecommManager = ecommManager;
  }

  public static void injectRolloutManager(TrainingPlanEmptyStateRecyclerAdapter instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectEntryPointPagerAdapterProvider(
      TrainingPlanEmptyStateRecyclerAdapter instance,
      Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider) {
    // Replaces any provider already held by the adapter, so calling this after injectMembers
    // overrides the injected one.
    instance.entryPointPagerAdapterProvider = entryPointPagerAdapterProvider;
  }
}
