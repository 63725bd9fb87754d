/*
 * Fills a GoalsFragment's injected fields from eight providers. injectMembers sets the six fields
 * inherited from the base fragment through BaseFragment_MembersInjector first, then
 * goalsRepository and goalHelper through this class's static setters. Every provider is asked for
 * a value once per call, and each raw result is cast to its field type just before assignment, so
 * a provider of the wrong type fails at injection and not when the injector is created.
 */
package com.velvadex.android.activity.goals;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalsFragment_MembersInjector implements MembersInjector<GoalsFragment> {
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  // Its value is cast to GoalsRepository in injectMembers, so a provider of any other type fails
  // there rather than at create time.
  private final Provider goalsRepositoryProvider;

  private final Provider goalHelperProvider;

  // Private; create is the sole path here and must pass the providers in this exact order.
  private GoalsFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider goalsRepositoryProvider,
      Provider goalHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.goalsRepositoryProvider = goalsRepositoryProvider;
    this.goalHelperProvider = goalHelperProvider;
  }

  // All eight parameters are raw Providers, so the compiler cannot catch two swapped arguments;
  // the mismatch shows up only as a failed cast during injectMembers.
  public static MembersInjector<GoalsFragment> create(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider goalsRepositoryProvider,
      Provider goalHelperProvider) {
    return new GoalsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, goalsRepositoryProvider, goalHelperProvider);
  }

  @Override
  public void injectMembers(GoalsFragment instance) {
    // Base fields are filled before the subclass fields; an exception partway, from a provider or
    // a cast, stops the sequence and leaves the remaining fields unset.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectGoalsRepository(instance, (GoalsRepository) goalsRepositoryProvider.get());
    injectGoalHelper(instance, (GoalHelper) goalHelperProvider.get());
  }

  // Static so callers can inject just the repository; it assigns the field directly, so the field
  // must be visible from this package.
  public static void injectGoalsRepository(GoalsFragment instance,
      GoalsRepository goalsRepository) {
    instance.goalsRepository = goalsRepository;
  }

  // Same plain assignment as injectGoalsRepository; passing null leaves the helper null.
  public static void injectGoalHelper(GoalsFragment instance, GoalHelper goalHelper) {
    instance.goalHelper = goalHelper;
  }
}
