/*
 * Fills the injectable fields of a GoalDetailFragment from twelve providers held since
 * construction. injectMembers first sets the six fields shared with the base fragment through
 * BaseFragment_MembersInjector, then the six fragment-specific ones through this class's own
 * static setters, calling get() on each provider once per injection. The providers are raw types,
 * so each value is cast to its target type only when injection runs. Each static setter is a bare
 * field assignment, so the target field must be visible from this package, and a caller may use
 * one setter alone without the rest.
 */
package com.velvadex.android.activity.goals;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserGoalManager;
import unnamed.UserGoalProgressManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoalDetailFragment_MembersInjector implements MembersInjector<GoalDetailFragment> {
  // Supplies the application Context; like every provider here it is consulted anew on each
  // injectMembers call, so whether the same object is reused depends on the provider, not on this
  // class.
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider durationFormatProvider;

  private final Provider distanceFormatProvider;

  private final Provider goalManagerProvider;

  private final Provider goalProgressManagerProvider;

  private final Provider exceptionHandlerProvider;

  private final Provider goalHelperProvider;

  // Private, so create is the only way to build one; the twelve arguments are stored unchanged and
  // read back by field name in injectMembers.
  private GoalDetailFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider durationFormatProvider,
      Provider distanceFormatProvider, Provider goalManagerProvider,
      Provider goalProgressManagerProvider,
      Provider exceptionHandlerProvider,
      Provider goalHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.goalManagerProvider = goalManagerProvider;
    this.goalProgressManagerProvider = goalProgressManagerProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.goalHelperProvider = goalHelperProvider;
  }

  // Argument order must match the constructor's; because every parameter is a raw Provider, a
  // swapped pair still compiles and shows up only when injectMembers casts the value, e.g. a goal
  // manager provider placed in the progress manager slot can throw ClassCastException there.
  public static MembersInjector<GoalDetailFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider durationFormatProvider,
      Provider distanceFormatProvider, Provider goalManagerProvider,
      Provider goalProgressManagerProvider,
      Provider exceptionHandlerProvider,
      Provider goalHelperProvider) {
    return new GoalDetailFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, durationFormatProvider, distanceFormatProvider, goalManagerProvider, goalProgressManagerProvider, exceptionHandlerProvider, goalHelperProvider);
  }

  @Override
  public void injectMembers(GoalDetailFragment instance) {
    // Base-class fields come first; if any provider or cast throws, the fields after it stay unset
    // and the fragment is left partly injected.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // From here on the fields belong to GoalDetailFragment itself and are set through this class's
    // static setters rather than the base injector.
    injectDurationFormat(instance, (DurationFormat) durationFormatProvider.get());
    injectDistanceFormat(instance, (DistanceFormat) distanceFormatProvider.get());
    injectGoalManager(instance, (UserGoalManager) goalManagerProvider.get());
    injectGoalProgressManager(instance, (UserGoalProgressManager) goalProgressManagerProvider.get());
    injectExceptionHandler(instance, (UaExceptionHandler) exceptionHandlerProvider.get());
    injectGoalHelper(instance, (GoalHelper) goalHelperProvider.get());
  }

  // Bare assignment with no null check, so passing null leaves the field null and a second call
  // simply replaces the earlier value.
  public static void injectDurationFormat(GoalDetailFragment instance,
      DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectDistanceFormat(GoalDetailFragment instance,
      DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  // Same plain assignment as the other setters; usable on its own to replace only the goal
  // manager.
  public static void injectGoalManager(GoalDetailFragment instance, UserGoalManager goalManager) {
    instance.goalManager = goalManager;
  }

  public static void injectGoalProgressManager(GoalDetailFragment instance,
      UserGoalProgressManager goalProgressManager) {
    instance.goalProgressManager = goalProgressManager;
  }

  public static void injectExceptionHandler(GoalDetailFragment instance,
      UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  // Overwrites goalHelper directly; nothing here checks that the other fields were set first, so
  // setters may be called in any order.
  public static void injectGoalHelper(GoalDetailFragment instance, GoalHelper goalHelper) {
    instance.goalHelper = goalHelper;
  }
}
