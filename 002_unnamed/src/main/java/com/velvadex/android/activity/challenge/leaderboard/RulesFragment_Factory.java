/*
 * Builds RulesFragment instances for Dagger by holding twelve providers and injecting their values
 * into a fresh fragment on every get() call. The first six providers feed the shared base-fragment
 * injector and the last six feed the RulesFragment injector, so base members are set before the
 * fragment's own. create() is a static wrapper around the constructor. Nothing is cached between
 * calls, so each get() returns a new fragment and asks every provider again.
 */
package com.velvadex.android.activity.challenge.leaderboard;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.activitytype.ActivityTypeManager;
import com.ua.zenvenix.group.GroupManager;
import com.ua.zenvenix.group.user.GroupUserManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesFragment_Factory implements Factory<RulesFragment> {
  /**
   * Providers are stored rather than their values, so each get() receives whatever the provider
   * hands out at that moment instead of one value fixed at construction.
   */
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GroupManager> groupManagerProvider;

  private final Provider<GroupUserManager> groupUserManagerProvider;

  private final Provider<UaExceptionHandler> uaExceptionHandlerProvider;

  /**
   * Only stores the providers in parameter order and calls none of them, so building the factory
   * creates no dependencies.
   */
  public RulesFragment_Factory(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupManager> groupManagerProvider,
      Provider<GroupUserManager> groupUserManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.groupManagerProvider = groupManagerProvider;
    this.groupUserManagerProvider = groupUserManagerProvider;
    this.uaExceptionHandlerProvider = uaExceptionHandlerProvider;
  }

  @Override
  public RulesFragment get() {
    // The fragment starts with every injected field unset and is only complete once all twelve
    // calls below have run.
    RulesFragment instance = newInstance();
    // Base-fragment members are injected first, one provider call each; the six calls from here on
    // match the base injector's members.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // RulesFragment's own members follow through its injector, each provider again called exactly
    // once per get().
    RulesFragment_MembersInjector.injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    RulesFragment_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    RulesFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    RulesFragment_MembersInjector.injectGroupManager(instance, groupManagerProvider.get());
    RulesFragment_MembersInjector.injectGroupUserManager(instance, groupUserManagerProvider.get());
    RulesFragment_MembersInjector.injectUaExceptionHandler(instance, uaExceptionHandlerProvider.get());
    // The returned fragment is not retained, so a second get() builds and injects an entirely
    // separate instance.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; the argument order must match it exactly
   * because all parameters are positional Providers.
   */
  public static RulesFragment_Factory create(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<ActivityTypeManager> activityTypeManagerProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<UserManager> userManagerProvider, Provider<GroupManager> groupManagerProvider,
      Provider<GroupUserManager> groupUserManagerProvider,
      Provider<UaExceptionHandler> uaExceptionHandlerProvider) {
    return new RulesFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, eventBusProvider, progressControllerProvider, bellIconManagerProvider, activityTypeManagerProvider, activityTypeManagerHelperProvider, userManagerProvider, groupManagerProvider, groupUserManagerProvider, uaExceptionHandlerProvider);
  }

  /**
   * Builds the bare fragment with no injection at all; get() uses it as its first step, and
   * callers using it directly must inject members themselves.
   */
  public static RulesFragment newInstance() {
    return new RulesFragment();
  }
}
