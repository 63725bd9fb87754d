package com.velvadex.android.activity.goals;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.Provider2;

/**
 * Sets the six base fragment fields, then the repository and the helper. Raw providers mean each
 * value is cast when injectMembers runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalsFragment_MembersInjector implements MembersInjector<GoalsFragment> {
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 goalsRepositoryProvider;

  private final Provider2 goalHelperProvider;

  // The providers are only stored here, and no dependency is created until injection.
  private GoalsFragment_MembersInjector(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 goalsRepositoryProvider,
      Provider2 goalHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.goalsRepositoryProvider = goalsRepositoryProvider;
    this.goalHelperProvider = goalHelperProvider;
  }

  // The argument order must match the constructor. A swapped pair still compiles and fails only
  // when its cast runs.
  public static MembersInjector<GoalsFragment> create(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 goalsRepositoryProvider,
      Provider2 goalHelperProvider) {
    return new GoalsFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, goalsRepositoryProvider, goalHelperProvider);
  }

  // The base fields are assigned first, and the subclass fields after them.
  @Override
  public void injectMembers(GoalsFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectGoalsRepository(instance, (GoalsRepository) goalsRepositoryProvider.get());
    injectGoalHelper(instance, (GoalHelper) goalHelperProvider.get());
  }

  // Writes the field directly, so a test can supply its own repository without building a
  // component.
  public static void injectGoalsRepository(GoalsFragment instance,
      GoalsRepository goalsRepository) {
    instance.goalsRepository = goalsRepository;
  }

  public static void injectGoalHelper(GoalsFragment instance, GoalHelper goalHelper) {
    instance.goalHelper = goalHelper;
  }
}
