/*
 * Builds a Dagger members injector for the program-details fragment. It holds one provider per
 * injected field and asks each for a value on every injectMembers call. It assigns the base
 * fragment's six fields through BaseFragment_MembersInjector before the two fields the fragment
 * declares itself. The static inject methods write package-private fields directly, which keeps
 * this class in the fragment's package.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of TrainingPlanViewProgramFragment from providers. Raw Provider
 * values are cast to each field type on every get.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TrainingPlanViewProgramFragment_MembersInjector implements MembersInjector<TrainingPlanViewProgramFragment> {
  // The first six providers feed fields inherited from the base fragment; the last two feed the
  // fragment's controller and analytics manager.
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider trainingPlanProgramViewControllerProvider;

  private final Provider analyticsManagerProvider;

  // Private so that instances come only from create, which passes the providers on in the same
  // order.
  private TrainingPlanViewProgramFragment_MembersInjector(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider trainingPlanProgramViewControllerProvider,
      Provider analyticsManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.trainingPlanProgramViewControllerProvider = trainingPlanProgramViewControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TrainingPlanViewProgramFragment> create(
      Provider appContextProvider, Provider analyticsProvider,
      Provider appConfigProvider, Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider trainingPlanProgramViewControllerProvider,
      Provider analyticsManagerProvider) {
    return new TrainingPlanViewProgramFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, trainingPlanProgramViewControllerProvider, analyticsManagerProvider);
  }

  // Calling get on every injection lets each provider decide whether the fragment gets a shared or
  // a fresh object; a provider yielding the wrong type throws ClassCastException at the cast.
  @Override
  public void injectMembers(TrainingPlanViewProgramFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    // This analytics value and the one on the last line come from two separate providers. The base
    // field and the fragment's own analyticsManager are therefore the same object only if both
    // providers return the same instance.
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    // The fragment's own fields are set last, after every inherited field.
    injectTrainingPlanProgramViewController(instance, (TrainingPlanProgramController) trainingPlanProgramViewControllerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
  }

  // Public and static, so the field can be set on an instance without building a MembersInjector.
  public static void injectAnalyticsManager(TrainingPlanViewProgramFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTrainingPlanProgramViewController(TrainingPlanViewProgramFragment instance,
      TrainingPlanProgramController trainingPlanProgramViewController) {
    instance.trainingPlanProgramViewController = trainingPlanProgramViewController;
  }
}
