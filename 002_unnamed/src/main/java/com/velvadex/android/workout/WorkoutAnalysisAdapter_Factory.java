package com.velvadex.android.workout;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.premium.PremiumManager;

import unnamed.Factory;
import unnamed.Provider2;

/**
 * Creates a WorkoutAnalysisAdapter with its no-argument constructor and then injects its three
 * fields.
 */
public final class WorkoutAnalysisAdapter_Factory implements Factory {
  private final Provider2 contextProvider;

  private final Provider2 premiumManagerProvider;

  private final Provider2 analyticsManagerProvider;

  private WorkoutAnalysisAdapter_Factory(Provider2 contextProvider,
      Provider2 premiumManagerProvider,
      Provider2 analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The fields are set after construction, so the adapter's constructor sees null context, premium
   * manager and analytics manager.
   */
  @Override
  public WorkoutAnalysisAdapter get() {
    WorkoutAnalysisAdapter instance = newInstance();
    WorkoutAnalysisAdapter_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    WorkoutAnalysisAdapter_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    WorkoutAnalysisAdapter_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    return instance;
  }

  /**
   * The arguments must follow the constructor's order; a mismatch only appears as a failed cast at
   * runtime.
   */
  public static WorkoutAnalysisAdapter_Factory create(Provider2 contextProvider,
      Provider2 premiumManagerProvider,
      Provider2 analyticsManagerProvider) {
    return new WorkoutAnalysisAdapter_Factory(contextProvider, premiumManagerProvider, analyticsManagerProvider);
  }

  /**
   * Returns an adapter with all injected fields still null.
   */
  public static WorkoutAnalysisAdapter newInstance() {
    return new WorkoutAnalysisAdapter();
  }
}
