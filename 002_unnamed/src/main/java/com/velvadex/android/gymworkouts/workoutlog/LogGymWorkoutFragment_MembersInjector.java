/*
 * Fills the injected fields of a LogGymWorkoutFragment from eight providers. The first six values
 * go through the static setters of BaseFragment_MembersInjector, which set the fields the fragment
 * gets from its base fragment. The last two go through this class's own setters, for the
 * LogGymWorkoutController and the PopupCoordinator. Instances come only from create, and the
 * providers are called only inside injectMembers.
 */
package com.velvadex.android.gymworkouts.workoutlog;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.record.popups.PopupCoordinator;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogGymWorkoutFragment_MembersInjector implements MembersInjector<LogGymWorkoutFragment> {
  /**
   * Each of the eight provider fields is raw, so the value it yields is type-checked only by the
   * casts in injectMembers.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider logGymWorkoutControllerProvider;

  private final Provider popupCoordinatorProvider;

  /**
   * The constructor is private, so instances are made only through create. It only stores the
   * providers.
   */
  private LogGymWorkoutFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider logGymWorkoutControllerProvider,
      Provider popupCoordinatorProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.logGymWorkoutControllerProvider = logGymWorkoutControllerProvider;
    this.popupCoordinatorProvider = popupCoordinatorProvider;
  }

  /**
   * Base fragment fields are set first and this class's own two fields last. Every call asks all
   * eight providers again and overwrites any values already set.
   */
  @Override
  public void injectMembers(LogGymWorkoutFragment instance) {
    // The cast is unchecked at compile time, so a provider that yields something other than a
    // Context throws ClassCastException here.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The controller provider is called only after the six base fields are set. If it throws,
    // those six fields stay set and the controller and popup coordinator fields are left
    // unchanged.
    injectLogGymWorkoutController(instance, (LogGymWorkoutController) logGymWorkoutControllerProvider.get());
    injectPopupCoordinator(instance, (PopupCoordinator) popupCoordinatorProvider.get());
  }

  /**
   * The eight providers are positional and all share the type Provider, so two of them can be
   * swapped without a compile error.
   */
  public static MembersInjector<LogGymWorkoutFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider logGymWorkoutControllerProvider,
      Provider popupCoordinatorProvider) {
    // Forwards all eight arguments in the same order, which must match the private constructor.
    return new LogGymWorkoutFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, logGymWorkoutControllerProvider, popupCoordinatorProvider);
  }

  /**
   * Writes the field directly with no null check, so a null from the provider is stored as is.
   */
  public static void injectLogGymWorkoutController(LogGymWorkoutFragment instance,
      LogGymWorkoutController logGymWorkoutController) {
    instance.logGymWorkoutController = logGymWorkoutController;
  }

  /**
   * Like the setter above, this assigns without any check, and it is the last write injectMembers
   * makes.
   */
  public static void injectPopupCoordinator(LogGymWorkoutFragment instance,
      PopupCoordinator popupCoordinator) {
    instance.popupCoordinator = popupCoordinator;
  }
}
