/*
 * Provides WorkoutAnalysisAdapter objects as a Dagger Factory. get constructs the adapter with no
 * arguments. It then sets the context, premium manager and analytics manager through the static
 * setters of WorkoutAnalysisAdapter_MembersInjector, resolving each provider during that call.
 * Because construction comes first, the adapter's constructor runs before any of the three fields
 * is assigned.
 */
package com.velvadex.android.workout;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.premium.PremiumManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkoutAnalysisAdapter_Factory implements Factory<WorkoutAnalysisAdapter> {
  private final Provider contextProvider;

  private final Provider premiumManagerProvider;

  private final Provider analyticsManagerProvider;

  private WorkoutAnalysisAdapter_Factory(Provider contextProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WorkoutAnalysisAdapter get() {
    WorkoutAnalysisAdapter instance = newInstance();
    WorkoutAnalysisAdapter_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    WorkoutAnalysisAdapter_MembersInjector.injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    WorkoutAnalysisAdapter_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    return instance;
  }

  public static WorkoutAnalysisAdapter_Factory create(Provider contextProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider) {
    return new WorkoutAnalysisAdapter_Factory(contextProvider, premiumManagerProvider, analyticsManagerProvider);
  }

  /**
   * Returns an adapter with none of the three fields assigned. A caller using this directly must
   * call the three setters itself to fill them.
   */
  public static WorkoutAnalysisAdapter newInstance() {
    return new WorkoutAnalysisAdapter();
  }
}
