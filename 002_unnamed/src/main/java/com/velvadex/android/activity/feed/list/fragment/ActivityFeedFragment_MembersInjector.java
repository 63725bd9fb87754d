/*
 * Fills the dependency fields of an ActivityFeedFragment from twenty-six Providers held by one
 * injector instance. create stores the providers in a fixed positional order. Each injectMembers
 * call first hands six values to BaseFragment_MembersInjector for the inherited fields, then
 * writes twenty more through this class's static setters. Nineteen of those twenty are resolved
 * with get and cast to their field types. The privacy dialog provider is not resolved: it is
 * passed through whole, so the fragment receives the provider and decides when to obtain
 * PrivacyDialog instances. The injector keeps no per-fragment state and can inject many fragments.
 */
package com.velvadex.android.activity.feed.list.fragment;

import android.content.Context;

import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.feed.PopupMenuHelper;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.cache.WorkoutMemoryCache;
import com.velvadex.android.common.ActivityFeedStorage;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dataconsumer.consumers.ActivityFeedSyncConsumer;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.workout.WorkoutAttributionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.FeedAdProvider;
import unnamed.FeedCardImagery;
import unnamed.FeedCardTextFormatter;
import unnamed.FeedChallengeFormatter;
import unnamed.FeedChrome;
import unnamed.FeedCommentFormatter;
import unnamed.FeedEmptyStateBranding;
import unnamed.FeedFriendCardFormatter;
import unnamed.FeedStoryOwnership;
import unnamed.FeedWorkoutCellProvider;
import unnamed.UserManager2;

/** Injects the fields of ActivityFeedFragment. */
public final class ActivityFeedFragment_MembersInjector implements MembersInjector<ActivityFeedFragment> {
  /**
   * All fields are raw Providers, so a provider that yields the wrong type is caught only by the
   * cast inside injectMembers, not at compile time.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider activityFeedAnalyticsHelperProvider;

  private final Provider feedEmptyStateBrandingProvider;

  private final Provider feedCardTextFormatterProvider;

  private final Provider feedCardImageryProvider;

  private final Provider feedFriendCardFormatterProvider;

  private final Provider feedChallengeFormatterProvider;

  /**
   * This field holds the Provider whose get result is cast to FeedAdProvider and written to the
   * fragment's feedAdProvider field.
   */
  private final Provider feedAdProvider;

  private final Provider feedWorkoutCellProvider;

  private final Provider feedStoryOwnershipProvider;

  private final Provider gymWorkoutManagerProvider;

  private final Provider feedChromeProvider;

  private final Provider feedCommentFormatterProvider;

  private final Provider popupMenuHelperProvider;

  /**
   * Unlike the other fields, this provider is never resolved by injectMembers. It is handed to the
   * fragment as is, and each later get on it is governed by the provider's own scoping.
   */
  private final Provider privacyDialogProvider;

  private final Provider userManagerProvider;

  private final Provider workoutAttributionHelperProvider;

  /**
   * This is a second analytics provider, separate from analyticsProvider. analyticsProvider feeds
   * the base-class setter, while this one feeds this class's own injectAnalytics.
   */
  private final Provider analyticsProvider2;

  private final Provider activityFeedStorageProvider;

  private final Provider workoutMemoryCacheProvider;

  private final Provider activityFeedSyncConsumerProvider;

  /**
   * The constructor is private and is reached only through create. Each parameter is stored in the
   * field of the same name without null checks, so a null provider fails only when injectMembers
   * uses it.
   */
  private ActivityFeedFragment_MembersInjector(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider, Provider inboxBellMenuProvider,
      Provider activityFeedAnalyticsHelperProvider,
      Provider feedEmptyStateBrandingProvider,
      Provider feedCardTextFormatterProvider, Provider feedCardImageryProvider,
      Provider feedFriendCardFormatterProvider,
      Provider feedChallengeFormatterProvider, Provider feedAdProvider,
      Provider feedWorkoutCellProvider, Provider feedStoryOwnershipProvider,
      Provider gymWorkoutManagerProvider, Provider feedChromeProvider,
      Provider feedCommentFormatterProvider, Provider popupMenuHelperProvider,
      Provider privacyDialogProvider, Provider userManagerProvider,
      Provider workoutAttributionHelperProvider, Provider analyticsProvider2,
      Provider activityFeedStorageProvider, Provider workoutMemoryCacheProvider,
      Provider activityFeedSyncConsumerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.activityFeedAnalyticsHelperProvider = activityFeedAnalyticsHelperProvider;
    this.feedEmptyStateBrandingProvider = feedEmptyStateBrandingProvider;
    this.feedCardTextFormatterProvider = feedCardTextFormatterProvider;
    this.feedCardImageryProvider = feedCardImageryProvider;
    this.feedFriendCardFormatterProvider = feedFriendCardFormatterProvider;
    this.feedChallengeFormatterProvider = feedChallengeFormatterProvider;
    this.feedAdProvider = feedAdProvider;
    this.feedWorkoutCellProvider = feedWorkoutCellProvider;
    this.feedStoryOwnershipProvider = feedStoryOwnershipProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.feedChromeProvider = feedChromeProvider;
    this.feedCommentFormatterProvider = feedCommentFormatterProvider;
    this.popupMenuHelperProvider = popupMenuHelperProvider;
    this.privacyDialogProvider = privacyDialogProvider;
    this.userManagerProvider = userManagerProvider;
    this.workoutAttributionHelperProvider = workoutAttributionHelperProvider;
    this.analyticsProvider2 = analyticsProvider2;
    this.activityFeedStorageProvider = activityFeedStorageProvider;
    this.workoutMemoryCacheProvider = workoutMemoryCacheProvider;
    this.activityFeedSyncConsumerProvider = activityFeedSyncConsumerProvider;
  }

  /**
   * Callers must pass the twenty-six providers in exactly this order. With raw types, any two
   * swapped arguments still compile, and the mistake surfaces as a ClassCastException during
   * injection rather than here.
   */
  public static MembersInjector<ActivityFeedFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider activityFeedAnalyticsHelperProvider,
      Provider feedEmptyStateBrandingProvider,
      Provider feedCardTextFormatterProvider,
      Provider feedCardImageryProvider,
      Provider feedFriendCardFormatterProvider,
      Provider feedChallengeFormatterProvider,
      Provider feedAdProvider,
      Provider feedWorkoutCellProvider,
      Provider feedStoryOwnershipProvider,
      Provider gymWorkoutManagerProvider,
      Provider feedChromeProvider,
      Provider feedCommentFormatterProvider,
      Provider popupMenuHelperProvider,
      Provider privacyDialogProvider,
      Provider userManagerProvider,
      Provider workoutAttributionHelperProvider,
      Provider analyticsProvider2,
      Provider activityFeedStorageProvider,
      Provider workoutMemoryCacheProvider,
      Provider activityFeedSyncConsumerProvider) {
    return new ActivityFeedFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, activityFeedAnalyticsHelperProvider, feedEmptyStateBrandingProvider, feedCardTextFormatterProvider, feedCardImageryProvider, feedFriendCardFormatterProvider, feedChallengeFormatterProvider, feedAdProvider, feedWorkoutCellProvider, feedStoryOwnershipProvider, gymWorkoutManagerProvider, feedChromeProvider, feedCommentFormatterProvider, popupMenuHelperProvider, privacyDialogProvider, userManagerProvider, workoutAttributionHelperProvider, analyticsProvider2, activityFeedStorageProvider, workoutMemoryCacheProvider, activityFeedSyncConsumerProvider);
  }

  /**
   * Every call runs get once on twenty-five of the providers. Whether repeated injections share
   * objects depends on each provider's scoping, not on this method.
   */
  @Override
  public void injectMembers(ActivityFeedFragment instance) {
    // The six inherited fields are set first, so they are already in place when the
    // fragment-specific setters below run.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // A provider that returns null passes its cast unchanged, and the corresponding field is left
    // null without any error raised at this point.
    injectActivityFeedAnalyticsHelper(instance, (ActivityFeedAnalyticsHelper) activityFeedAnalyticsHelperProvider.get());
    injectFeedEmptyStateBranding(instance, (FeedEmptyStateBranding) feedEmptyStateBrandingProvider.get());
    injectFeedCardTextFormatter(instance, (FeedCardTextFormatter) feedCardTextFormatterProvider.get());
    injectFeedCardImagery(instance, (FeedCardImagery) feedCardImageryProvider.get());
    injectFeedFriendCardFormatter(instance, (FeedFriendCardFormatter) feedFriendCardFormatterProvider.get());
    injectFeedChallengeFormatter(instance, (FeedChallengeFormatter) feedChallengeFormatterProvider.get());
    injectFeedAdProvider(instance, (FeedAdProvider) feedAdProvider.get());
    injectFeedWorkoutCellProvider(instance, (FeedWorkoutCellProvider) feedWorkoutCellProvider.get());
    injectFeedStoryOwnership(instance, (FeedStoryOwnership) feedStoryOwnershipProvider.get());
    injectGymWorkoutManager(instance, (GymWorkoutManager) gymWorkoutManagerProvider.get());
    injectFeedChrome(instance, (FeedChrome) feedChromeProvider.get());
    injectFeedCommentFormatter(instance, (FeedCommentFormatter) feedCommentFormatterProvider.get());
    injectPopupMenuHelper(instance, (PopupMenuHelper) popupMenuHelperProvider.get());
    // The Provider itself is passed, not a resolved PrivacyDialog, so no dialog is created during
    // injection. The raw field is accepted as Provider<PrivacyDialog> by unchecked conversion, so
    // a wrong element type would only show up when the fragment calls get.
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectWorkoutAttributionHelper(instance, (WorkoutAttributionHelper) workoutAttributionHelperProvider.get());
    // This assignment runs after the base-class analytics injection above. If both write the same
    // field, the value from analyticsProvider2 is what remains.
    injectAnalytics(instance, (AnalyticsManager) analyticsProvider2.get());
    injectActivityFeedStorage(instance, (ActivityFeedStorage) activityFeedStorageProvider.get());
    injectWorkoutMemoryCache(instance, (WorkoutMemoryCache) workoutMemoryCacheProvider.get());
    injectActivityFeedSyncConsumer(instance, (ActivityFeedSyncConsumer) activityFeedSyncConsumerProvider.get());
  }

  /**
   * This setter and the ones after it assign the fragment's fields directly, without checks. A
   * null instance throws NullPointerException on the assignment.
   */
  public static void injectFeedAdProvider(ActivityFeedFragment instance,
      FeedAdProvider feedAdProvider) {
    instance.feedAdProvider = feedAdProvider;
  }

  public static void injectActivityFeedAnalyticsHelper(ActivityFeedFragment instance,
      ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper) {
    instance.activityFeedAnalyticsHelper = activityFeedAnalyticsHelper;
  }

  public static void injectFeedEmptyStateBranding(ActivityFeedFragment instance,
      FeedEmptyStateBranding feedEmptyStateBranding) {
    instance.feedEmptyStateBranding = feedEmptyStateBranding;
  }

  public static void injectFeedCardTextFormatter(ActivityFeedFragment instance,
      FeedCardTextFormatter feedCardTextFormatter) {
    instance.feedCardTextFormatter = feedCardTextFormatter;
  }

  public static void injectFeedCardImagery(ActivityFeedFragment instance,
      FeedCardImagery feedCardImagery) {
    instance.feedCardImagery = feedCardImagery;
  }

  public static void injectFeedFriendCardFormatter(ActivityFeedFragment instance,
      FeedFriendCardFormatter feedFriendCardFormatter) {
    instance.feedFriendCardFormatter = feedFriendCardFormatter;
  }

  public static void injectFeedChallengeFormatter(ActivityFeedFragment instance,
      FeedChallengeFormatter feedChallengeFormatter) {
    instance.feedChallengeFormatter = feedChallengeFormatter;
  }

  public static void injectFeedWorkoutCellProvider(ActivityFeedFragment instance,
      FeedWorkoutCellProvider feedWorkoutCellProvider) {
    instance.feedWorkoutCellProvider = feedWorkoutCellProvider;
  }

  public static void injectFeedStoryOwnership(ActivityFeedFragment instance,
      FeedStoryOwnership feedStoryOwnership) {
    instance.feedStoryOwnership = feedStoryOwnership;
  }

  public static void injectGymWorkoutManager(ActivityFeedFragment instance,
      GymWorkoutManager gymWorkoutManager) {
    instance.gymWorkoutManager = gymWorkoutManager;
  }

  public static void injectFeedChrome(ActivityFeedFragment instance, FeedChrome feedChrome) {
    instance.feedChrome = feedChrome;
  }

  public static void injectFeedCommentFormatter(ActivityFeedFragment instance,
      FeedCommentFormatter feedCommentFormatter) {
    instance.feedCommentFormatter = feedCommentFormatter;
  }

  public static void injectPopupMenuHelper(ActivityFeedFragment instance,
      PopupMenuHelper popupMenuHelper) {
    instance.popupMenuHelper = popupMenuHelper;
  }

  /**
   * The stored value is the provider object, so every get the fragment later makes goes back to
   * that provider, and each dialog is obtained on demand rather than once at injection.
   */
  public static void injectPrivacyDialogProvider(ActivityFeedFragment instance,
      Provider<PrivacyDialog> privacyDialogProvider) {
    instance.privacyDialogProvider = privacyDialogProvider;
  }

  public static void injectUserManager(ActivityFeedFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectWorkoutAttributionHelper(ActivityFeedFragment instance,
      WorkoutAttributionHelper workoutAttributionHelper) {
    instance.workoutAttributionHelper = workoutAttributionHelper;
  }

  /**
   * This writes ActivityFeedFragment's analytics field from the value injectMembers takes from
   * analyticsProvider2. The base-class setter fed by analyticsProvider is a separate method.
   */
  public static void injectAnalytics(ActivityFeedFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectActivityFeedStorage(ActivityFeedFragment instance,
      ActivityFeedStorage activityFeedStorage) {
    instance.activityFeedStorage = activityFeedStorage;
  }

  public static void injectWorkoutMemoryCache(ActivityFeedFragment instance,
      WorkoutMemoryCache workoutMemoryCache) {
    instance.workoutMemoryCache = workoutMemoryCache;
  }

  /**
   * activityFeedSyncConsumer is the last value injected, so when this returns during
   * injectMembers, all twenty-six dependencies have been written.
   */
  public static void injectActivityFeedSyncConsumer(ActivityFeedFragment instance,
      ActivityFeedSyncConsumer activityFeedSyncConsumer) {
    instance.activityFeedSyncConsumer = activityFeedSyncConsumer;
  }
}
