/*
 * Fills the dependency fields of an ActivityStoryFragment from fourteen Providers that one
 * injector instance holds. create stores the providers in a fixed positional order. Each
 * injectMembers call then takes one value from every provider, casts it to the field's type and
 * writes it into the fragment. The first six values go through BaseFragment_MembersInjector for
 * the inherited fields, and the last eight go through this class's static inject methods, which
 * assign the fragment's fields directly. The injector keeps no per-fragment state, so one instance
 * can serve any number of fragments.
 */
package com.velvadex.android.activity.feed.detail;

import android.content.Context;

import com.velvadex.android.activity.feed.PopupMenuHelper;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import unnamed.FeedCardImagery;
import unnamed.FeedCardTextFormatter;
import unnamed.FeedChrome;
import unnamed.FeedCommentFormatter;
import unnamed.FeedFriendCardFormatter;
import javax.inject.Provider;
import unnamed.UserManager2;

/** Injects the fields of ActivityStoryFragment. */
public final class ActivityStoryFragment_MembersInjector implements MembersInjector<ActivityStoryFragment> {
  /**
   * The fields hold raw Providers, so the compiler does not check what each one yields. A provider
   * of the wrong type only fails when injectMembers casts its result, with a ClassCastException.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider userManagerProvider;

  private final Provider activityFeedAnalyticsHelperProvider;

  private final Provider popupMenuHelperProvider;

  private final Provider feedCardTextFormatterProvider;

  private final Provider feedCardImageryProvider;

  private final Provider feedFriendCardFormatterProvider;

  private final Provider feedCommentFormatterProvider;

  private final Provider feedChromeProvider;

  /**
   * The constructor is private, so create is the only way in. Each parameter is stored in the
   * field of the same name, and nothing is checked for null here; a null provider fails later,
   * when injectMembers calls get on it.
   */
  private ActivityStoryFragment_MembersInjector(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider, Provider inboxBellMenuProvider,
      Provider userManagerProvider,
      Provider activityFeedAnalyticsHelperProvider,
      Provider popupMenuHelperProvider, Provider feedCardTextFormatterProvider,
      Provider feedCardImageryProvider, Provider feedFriendCardFormatterProvider,
      Provider feedCommentFormatterProvider, Provider feedChromeProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.userManagerProvider = userManagerProvider;
    this.activityFeedAnalyticsHelperProvider = activityFeedAnalyticsHelperProvider;
    this.popupMenuHelperProvider = popupMenuHelperProvider;
    this.feedCardTextFormatterProvider = feedCardTextFormatterProvider;
    this.feedCardImageryProvider = feedCardImageryProvider;
    this.feedFriendCardFormatterProvider = feedFriendCardFormatterProvider;
    this.feedCommentFormatterProvider = feedCommentFormatterProvider;
    this.feedChromeProvider = feedChromeProvider;
  }

  /**
   * The order of arguments must match the constructor's parameter list exactly. Because every
   * parameter is a raw Provider, swapping two of them still compiles, and the swap only shows up
   * as a ClassCastException at injection time.
   */
  public static MembersInjector<ActivityStoryFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider userManagerProvider,
      Provider activityFeedAnalyticsHelperProvider,
      Provider popupMenuHelperProvider,
      Provider feedCardTextFormatterProvider,
      Provider feedCardImageryProvider,
      Provider feedFriendCardFormatterProvider,
      Provider feedCommentFormatterProvider,
      Provider feedChromeProvider) {
    return new ActivityStoryFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, userManagerProvider, activityFeedAnalyticsHelperProvider, popupMenuHelperProvider, feedCardTextFormatterProvider, feedCardImageryProvider, feedFriendCardFormatterProvider, feedCommentFormatterProvider, feedChromeProvider);
  }

  /**
   * get is called once per provider on every injection. Whether two fragments receive the same
   * object or fresh ones depends on how each provider is scoped, not on this method.
   */
  @Override
  public void injectMembers(ActivityStoryFragment instance) {
    // The inherited fields are filled before the fragment's own fields, so each of the six base
    // values is set by the time the first fragment-specific assignment runs.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // A provider that returns null passes the cast, because casting null always succeeds. The
    // fragment field is then left null with no error raised here.
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectActivityFeedAnalyticsHelper(instance, (ActivityFeedAnalyticsHelper) activityFeedAnalyticsHelperProvider.get());
    injectPopupMenuHelper(instance, (PopupMenuHelper) popupMenuHelperProvider.get());
    injectFeedCardTextFormatter(instance, (FeedCardTextFormatter) feedCardTextFormatterProvider.get());
    injectFeedCardImagery(instance, (FeedCardImagery) feedCardImageryProvider.get());
    injectFeedFriendCardFormatter(instance, (FeedFriendCardFormatter) feedFriendCardFormatterProvider.get());
    injectFeedCommentFormatter(instance, (FeedCommentFormatter) feedCommentFormatterProvider.get());
    injectFeedChrome(instance, (FeedChrome) feedChromeProvider.get());
  }

  /**
   * Each static setter writes a field of the fragment directly, with no checks. They can be called
   * on their own, outside injectMembers, and a null instance throws NullPointerException on the
   * assignment.
   */
  public static void injectActivityFeedAnalyticsHelper(
      ActivityStoryFragment instance, ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper) {
    instance.activityFeedAnalyticsHelper = activityFeedAnalyticsHelper;
  }

  public static void injectPopupMenuHelper(ActivityStoryFragment instance,
      PopupMenuHelper popupMenuHelper) {
    instance.popupMenuHelper = popupMenuHelper;
  }

  public static void injectUserManager(ActivityStoryFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectFeedCardTextFormatter(ActivityStoryFragment instance,
      FeedCardTextFormatter feedCardTextFormatter) {
    instance.feedCardTextFormatter = feedCardTextFormatter;
  }

  public static void injectFeedCardImagery(ActivityStoryFragment instance,
      FeedCardImagery feedCardImagery) {
    instance.feedCardImagery = feedCardImagery;
  }

  public static void injectFeedFriendCardFormatter(ActivityStoryFragment instance,
      FeedFriendCardFormatter feedFriendCardFormatter) {
    instance.feedFriendCardFormatter = feedFriendCardFormatter;
  }

  public static void injectFeedCommentFormatter(ActivityStoryFragment instance,
      FeedCommentFormatter feedCommentFormatter) {
    instance.feedCommentFormatter = feedCommentFormatter;
  }

  /**
   * feedChrome is the last value injected, so once this returns, all fourteen dependencies have
   * been written.
   */
  public static void injectFeedChrome(ActivityStoryFragment instance, FeedChrome feedChrome) {
    instance.feedChrome = feedChrome;
  }
}
