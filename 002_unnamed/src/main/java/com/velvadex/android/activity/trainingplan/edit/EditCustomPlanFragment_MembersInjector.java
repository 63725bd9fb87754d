/*
 * Fills the injected fields of EditCustomPlanFragment from ten providers, as Dagger's
 * MembersInjector. injectMembers first sets the six base-fragment fields through
 * BaseFragment_MembersInjector, then the four fields this fragment declares. Each untyped provider
 * result is cast to the type of its field. Instances come only from create, because the
 * constructor is private.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.trainingplan.TrainingPlanRepository;

import dagger.MembersInjector;

import unnamed.Provider2;
import unnamed.TrainingPlanRecurringManager;

/**
 * The providers are untyped, so the casts in injectMembers would otherwise raise unchecked and
 * raw-type warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditCustomPlanFragment_MembersInjector implements MembersInjector<EditCustomPlanFragment> {
  // One provider per injected field; each provider's get is called once on every injectMembers
  // call.
  private final Provider2 appContextProvider;

  private final Provider2 analyticsProvider;

  private final Provider2 appConfigProvider;

  private final Provider2 syncDataEmitterProvider;

  private final Provider2 progressControllerProvider;

  private final Provider2 inboxBellMenuProvider;

  private final Provider2 editCustomPlanControllerProvider;

  private final Provider2 tpManagerProvider;

  private final Provider2 trainingPlanAnalyticHelperProvider;

  private final Provider2 trainingPlanRepositoryProvider;

  // The argument order must match create and the field each provider feeds. All ten are stored as
  // given, with no null checks.
  private EditCustomPlanFragment_MembersInjector(Provider2 appContextProvider,
      Provider2 analyticsProvider, Provider2 appConfigProvider,
      Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 editCustomPlanControllerProvider,
      Provider2 tpManagerProvider,
      Provider2 trainingPlanAnalyticHelperProvider,
      Provider2 trainingPlanRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.editCustomPlanControllerProvider = editCustomPlanControllerProvider;
    this.tpManagerProvider = tpManagerProvider;
    this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
    this.trainingPlanRepositoryProvider = trainingPlanRepositoryProvider;
  }

  public static MembersInjector<EditCustomPlanFragment> create(
      Provider2 appContextProvider, Provider2 analyticsProvider,
      Provider2 appConfigProvider, Provider2 syncDataEmitterProvider,
      Provider2 progressControllerProvider,
      Provider2 inboxBellMenuProvider,
      Provider2 editCustomPlanControllerProvider,
      Provider2 tpManagerProvider,
      Provider2 trainingPlanAnalyticHelperProvider,
      Provider2 trainingPlanRepositoryProvider) {
    return new EditCustomPlanFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, editCustomPlanControllerProvider, tpManagerProvider, trainingPlanAnalyticHelperProvider, trainingPlanRepositoryProvider);
  }

  // The base fields are filled before the fragment's own fields. A provider that yields the wrong
  // type throws ClassCastException at its cast.
  @Override
  public void injectMembers(EditCustomPlanFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectEditCustomPlanController(instance, (EditCustomPlanController) editCustomPlanControllerProvider.get());
    injectTpManager(instance, (TrainingPlanRecurringManager) tpManagerProvider.get());
    injectTrainingPlanAnalyticHelper(instance, (TrainingPlanAnalyticHelper) trainingPlanAnalyticHelperProvider.get());
    injectTrainingPlanRepository(instance, (TrainingPlanRepository) trainingPlanRepositoryProvider.get());
  }

  // Writes the fragment's field directly, with no checks. This needs package access, which is why
  // the injected fields in the fragment are not private; the next three setters work the same way.
  public static void injectEditCustomPlanController(EditCustomPlanFragment instance,
      EditCustomPlanController editCustomPlanController) {
    instance.editCustomPlanController = editCustomPlanController;
  }

  public static void injectTpManager(EditCustomPlanFragment instance,
      TrainingPlanRecurringManager tpManager) {
    instance.tpManager = tpManager;
  }

  public static void injectTrainingPlanAnalyticHelper(EditCustomPlanFragment instance,
      TrainingPlanAnalyticHelper trainingPlanAnalyticHelper) {
    instance.trainingPlanAnalyticHelper = trainingPlanAnalyticHelper;
  }

  public static void injectTrainingPlanRepository(EditCustomPlanFragment instance,
      TrainingPlanRepository trainingPlanRepository) {
    instance.trainingPlanRepository = trainingPlanRepository;
  }
}
