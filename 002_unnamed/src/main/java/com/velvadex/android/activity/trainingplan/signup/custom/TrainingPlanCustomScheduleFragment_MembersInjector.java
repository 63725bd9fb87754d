/*
 * Fills a schedule fragment's injected fields from eight providers. Six fields it shares with the
 * base fragment are set through BaseFragment_MembersInjector, and the schedule controller and
 * recurring manager are set directly. The providers are raw types, so each value is cast to its
 * field type as it is read, and a provider of the wrong type fails at that cast. Instances are
 * made only through create, which passes its arguments on in the order the private constructor
 * takes them.
 */
package com.velvadex.android.activity.trainingplan.signup.custom;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.TrainingPlanRecurringManager;

public final class TrainingPlanCustomScheduleFragment_MembersInjector implements MembersInjector<TrainingPlanCustomScheduleFragment> {
  /**
   * Each provider is asked once per injectMembers call, so a provider decides whether each
   * fragment gets a new instance or a shared one.
   */
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider trainingPlanCustomScheduleControllerProvider;

  private final Provider trainingPlanRecurringManagerProvider;

  /**
   * Argument order must match the field order; because the types are raw, two swapped providers
   * only show up as a ClassCastException during injection.
   */
  private TrainingPlanCustomScheduleFragment_MembersInjector(Provider appContextProvider,
      Provider analyticsProvider, Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider trainingPlanCustomScheduleControllerProvider,
      Provider trainingPlanRecurringManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.trainingPlanCustomScheduleControllerProvider = trainingPlanCustomScheduleControllerProvider;
    this.trainingPlanRecurringManagerProvider = trainingPlanRecurringManagerProvider;
  }

  public static MembersInjector<TrainingPlanCustomScheduleFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider trainingPlanCustomScheduleControllerProvider,
      Provider trainingPlanRecurringManagerProvider) {
    return new TrainingPlanCustomScheduleFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, trainingPlanCustomScheduleControllerProvider, trainingPlanRecurringManagerProvider);
  }

  @Override
  public void injectMembers(TrainingPlanCustomScheduleFragment instance) {
    // The base-class fields are set first, in this fixed order, before the two fields the fragment
    // declares itself.
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // onCreateViewSafe and the done button depend on these two fields being set.
    injectTrainingPlanCustomScheduleController(instance, (TrainingPlanCustomScheduleController) trainingPlanCustomScheduleControllerProvider.get());
    injectTrainingPlanRecurringManager(instance, (TrainingPlanRecurringManager) trainingPlanRecurringManagerProvider.get());
  }

  /**
   * A static method that writes the package-private field directly, so a single field can be set
   * without running the full injection.
   */
  public static void injectTrainingPlanCustomScheduleController(
      TrainingPlanCustomScheduleFragment instance,
      TrainingPlanCustomScheduleController trainingPlanCustomScheduleController) {
    instance.trainingPlanCustomScheduleController = trainingPlanCustomScheduleController;
  }

  public static void injectTrainingPlanRecurringManager(
      TrainingPlanCustomScheduleFragment instance,
      TrainingPlanRecurringManager trainingPlanRecurringManager) {
    instance.trainingPlanRecurringManager = trainingPlanRecurringManager;
  }
}
