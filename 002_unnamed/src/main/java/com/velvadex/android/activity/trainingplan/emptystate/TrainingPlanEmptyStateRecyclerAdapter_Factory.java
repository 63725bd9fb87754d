/*
 * Supplies fully injected TrainingPlanEmptyStateRecyclerAdapter instances through the Dagger
 * Factory interface. get() builds an adapter with its no-argument constructor, then sets each
 * injected field through the adapter's members injector. Seven dependencies are resolved from
 * their providers at get() time and stored as values. The dynamic plan builder, warning dialog and
 * entry point pager adapter providers are handed over as providers, so the adapter resolves them
 * later. create builds the factory from the ten providers, while newInstance gives a bare adapter
 * with nothing injected.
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

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TrainingPlanEmptyStateRecyclerAdapter_Factory implements Factory {
  /**
   * Ten providers, one for each injected field of the adapter.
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
   * Private, so callers build the factory through create.
   */
  private TrainingPlanEmptyStateRecyclerAdapter_Factory(Provider<Context> contextProvider,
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

  public static TrainingPlanEmptyStateRecyclerAdapter_Factory create(
      Provider<Context> contextProvider, Provider<ImageCache> imageCacheProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WorkoutRoutinesAnalytics> workoutRoutinesAnalyticsProvider,
      Provider<DynamicPlanProgramsBuilder> dynamicPlanProgramsBuilderProvider,
      Provider<TrainingPlanCreateWarningDialog> trainingPlanCreateWarningDialogProvider,
      Provider<EcommManager> ecommManagerProvider, Provider<RolloutManager> rolloutManagerProvider,
      Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider) {
    // A positional pass-through; each provider type is distinct, so a mismatched order would not
    // compile.
    return new TrainingPlanEmptyStateRecyclerAdapter_Factory(contextProvider, imageCacheProvider, premiumManagerProvider, analyticsManagerProvider, workoutRoutinesAnalyticsProvider, dynamicPlanProgramsBuilderProvider, trainingPlanCreateWarningDialogProvider, ecommManagerProvider, rolloutManagerProvider, entryPointPagerAdapterProvider);
  }

  /**
   * Returns an adapter whose injected fields are still null; get() fills them in afterwards.
   */
  public static TrainingPlanEmptyStateRecyclerAdapter newInstance() {
    return new TrainingPlanEmptyStateRecyclerAdapter();
  }

  @Override
  public TrainingPlanEmptyStateRecyclerAdapter get() {
    // Each call builds a new adapter instance.
    TrainingPlanEmptyStateRecyclerAdapter instance = newInstance();
    // Plain dependencies are resolved here, once per adapter, and stored as values.
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectContext(instance, contextProvider.get());
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectPremiumManager(instance, premiumManagerProvider.get());
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectWorkoutRoutinesAnalytics(instance, workoutRoutinesAnalyticsProvider.get());
    // The provider itself is injected, so the adapter calls get() later, once for each dynamic
    // plan launch.
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectDynamicPlanProgramsBuilderProvider(instance, dynamicPlanProgramsBuilderProvider);
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectTrainingPlanCreateWarningDialogProvider(instance, trainingPlanCreateWarningDialogProvider);
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectEcommManager(instance, ecommManagerProvider.get());
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    // Also passed as a provider, so each bind of the entry point row resolves its own pager
    // adapter.
    TrainingPlanEmptyStateRecyclerAdapter_MembersInjector.injectEntryPointPagerAdapterProvider(instance, entryPointPagerAdapterProvider);
    // Returned only after all ten fields are set, so the adapter is complete before its first use.
    return instance;
  }
}
