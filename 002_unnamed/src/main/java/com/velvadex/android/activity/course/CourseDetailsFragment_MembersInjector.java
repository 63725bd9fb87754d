/*
 * Copies dependencies from a set of providers into a CourseDetailsFragment's fields. The providers
 * are held by the injector and are asked for their values only when injectMembers runs, not when
 * the injector is built. The six base fragment fields are set first through
 * BaseFragment_MembersInjector. Then the four fields declared on CourseDetailsFragment itself are
 * set through the static setters below. The dialog provider is handed over as the provider itself,
 * so the fragment decides when a dialog is obtained.
 */
package com.velvadex.android.activity.course;

import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.ua.jalriro.api.courseLeaderboard.CourseLeaderboardManager;
import com.ua.jalriro.api.courseUserHistory.CourseUserHistoryManager;
import com.ua.jalriro.api.locationAndElevation.CourseLocationAndElevationManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Each instance can inject any number of fragments, and every call to injectMembers asks every
 * provider again.
 */
public final class CourseDetailsFragment_MembersInjector implements MembersInjector<CourseDetailsFragment> {
  /**
   * One provider per injected field. A provider is stored rather than the value so that each
   * injection gets whatever the provider yields at that moment.
   */
  private final Provider<BaseApplication> appContextProvider;
  private final Provider<AnalyticsManager> analyticsProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MultiProgressController> progressControllerProvider;
  private final Provider<BellIconManager> bellIconManagerProvider;
  private final Provider<PremiumManager> premiumManagerProvider;
  private final Provider<CourseLeaderboardManager> courseLeaderboardManagerProvider;
  private final Provider<CourseLocationAndElevationManager> locationAndElevationManagerProvider;
  private final Provider<CourseUserHistoryManager> courseUserHistoryManagerProvider;
  private final Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;

  /**
   * Only stores the providers and calls get() on none of them. A provider that cannot yet supply a
   * value therefore fails only later, inside injectMembers.
   */
  public CourseDetailsFragment_MembersInjector(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<CourseLeaderboardManager> courseLeaderboardManagerProvider,
      Provider<CourseLocationAndElevationManager> locationAndElevationManagerProvider,
      Provider<CourseUserHistoryManager> courseUserHistoryManagerProvider,
      Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.courseLeaderboardManagerProvider = courseLeaderboardManagerProvider;
    this.locationAndElevationManagerProvider = locationAndElevationManagerProvider;
    this.courseUserHistoryManagerProvider = courseUserHistoryManagerProvider;
    this.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider;
  }

  /**
   * Static factory with the same eleven providers in the same order as the constructor. A caller
   * that swaps two providers of the same type would wire the wrong object without any error.
   */
  public static MembersInjector<CourseDetailsFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<CourseLeaderboardManager> courseLeaderboardManagerProvider,
      Provider<CourseLocationAndElevationManager> locationAndElevationManagerProvider,
      Provider<CourseUserHistoryManager> courseUserHistoryManagerProvider,
      Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider) {
    return new CourseDetailsFragment_MembersInjector(
        appContextProvider,
        analyticsProvider,
        appConfigProvider,
        eventBusProvider,
        progressControllerProvider,
        bellIconManagerProvider,
        premiumManagerProvider,
        courseLeaderboardManagerProvider,
        locationAndElevationManagerProvider,
        courseUserHistoryManagerProvider, 
        premiumUpgradeDialogProvider);
  }

  @Override
  public void injectMembers(CourseDetailsFragment instance) {
    // Base class fields are set before the fragment's own fields. The get() calls run in the order
    // written, so any provider side effects happen in that order too.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // Fields declared on CourseDetailsFragment itself are written through the static setters of
    // this class.
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectCourseLeaderboardManager(instance, courseLeaderboardManagerProvider.get());
    injectLocationAndElevationManager(instance, locationAndElevationManagerProvider.get());
    injectCourseUserHistoryManager(instance, courseUserHistoryManagerProvider.get());
    // The Provider is passed through instead of calling get(). The fragment receives no dialog at
    // injection time and must call get() itself when it needs one.
    injectPremiumUpgradeDialogProvider(instance, premiumUpgradeDialogProvider);
  }

  /**
   * Writes the field directly, so the field must not be private. The annotation names the exact
   * field written; the other setters follow the same pattern.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.course.CourseDetailsFragment.premiumManager")
  public static void injectPremiumManager(CourseDetailsFragment instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.course.CourseDetailsFragment.courseLeaderboardManager")
  public static void injectCourseLeaderboardManager(CourseDetailsFragment instance,
      CourseLeaderboardManager courseLeaderboardManager) {
    instance.courseLeaderboardManager = courseLeaderboardManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.course.CourseDetailsFragment.locationAndElevationManager")
  public static void injectLocationAndElevationManager(CourseDetailsFragment instance,
      CourseLocationAndElevationManager locationAndElevationManager) {
    instance.locationAndElevationManager = locationAndElevationManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.course.CourseDetailsFragment.courseUserHistoryManager")
  public static void injectCourseUserHistoryManager(CourseDetailsFragment instance,
      CourseUserHistoryManager courseUserHistoryManager) {
    instance.courseUserHistoryManager = courseUserHistoryManager;
  }

  /**
   * Stores the provider object itself, not a dialog. Each later get() on it is controlled by the
   * provider's own scoping.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.course.CourseDetailsFragment.premiumUpgradeDialogProvider")
  public static void injectPremiumUpgradeDialogProvider(CourseDetailsFragment instance,
      Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider) {
    instance.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider;
  }
}
