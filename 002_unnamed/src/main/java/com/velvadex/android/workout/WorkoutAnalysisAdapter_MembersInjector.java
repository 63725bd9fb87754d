/*
 * Sets the context, premium manager and analytics manager fields of an existing
 * WorkoutAnalysisAdapter. injectMembers resolves each of the three stored providers and passes the
 * results to the static setters. WorkoutAnalysisAdapter_Factory also calls those setters directly,
 * so both routes fill the same fields the same way.
 */
package com.velvadex.android.workout;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.premium.PremiumManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutAnalysisAdapter_MembersInjector implements MembersInjector<WorkoutAnalysisAdapter> {
  /**
   * The providers are raw, and the casts in injectMembers fix their types. A provider passed to
   * create out of order compiles, then fails at that cast with a ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider premiumManagerProvider;

  private final Provider analyticsManagerProvider;

  private WorkoutAnalysisAdapter_MembersInjector(Provider contextProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<WorkoutAnalysisAdapter> create(Provider contextProvider,
      Provider premiumManagerProvider,
      Provider analyticsManagerProvider) {
    return new WorkoutAnalysisAdapter_MembersInjector(contextProvider, premiumManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutAnalysisAdapter instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectPremiumManager(instance, (PremiumManager) premiumManagerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
  }

  /**
   * Each setter is a plain field assignment with no checks. A repeated injectMembers call replaces
   * all three values.
   */
  public static void injectContext(WorkoutAnalysisAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectPremiumManager(WorkoutAnalysisAdapter instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectAnalyticsManager(WorkoutAnalysisAdapter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
