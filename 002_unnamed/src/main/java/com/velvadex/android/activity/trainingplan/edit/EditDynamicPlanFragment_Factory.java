/*
 * Builds EditDynamicPlanFragment instances for Dagger. create stores one Provider per dependency,
 * and each get call constructs a fragment, fills the base-fragment fields, then fills the fields
 * declared on EditDynamicPlanFragment. The base injections come first and the fragment's own
 * injections after, following the class hierarchy. newInstance only constructs, leaving every
 * injected field null, so a caller that uses it directly must inject afterwards.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.trainingplan.TrainingPlanRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.TrainingPlanProgramManager;

/**
 * Immutable after construction: every provider is final and set once.
 */
public final class EditDynamicPlanFragment_Factory implements Factory<EditDynamicPlanFragment> {
  /**
   * Each Provider field feeds one injected field; the first six serve fields of the base fragment,
   * the last five the edit fragment's own.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> inboxBellMenuProvider;

  private final Provider<EditDynamicPlanController> editDynamicPlanControllerProvider;

  private final Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider;

  private final Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;

  private final Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider;

  private final Provider<TrainingPlanRepository> trainingPlanRepositoryProvider;

  /**
   * Private so instances come only from create, which takes the providers in the same order.
   */
  private EditDynamicPlanFragment_Factory(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<EditDynamicPlanController> editDynamicPlanControllerProvider,
      Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider,
      Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider,
      Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider,
      Provider<TrainingPlanRepository> trainingPlanRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.editDynamicPlanControllerProvider = editDynamicPlanControllerProvider;
    this.trainingPlanLongDaySelectorDialogProvider = trainingPlanLongDaySelectorDialogProvider;
    this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
    this.trainingPlanProgramManagerProvider = trainingPlanProgramManagerProvider;
    this.trainingPlanRepositoryProvider = trainingPlanRepositoryProvider;
  }

  @Override
  public EditDynamicPlanFragment get() {
    // Construction goes through newInstance, so this path and direct callers share one constructor
    // call.
    EditDynamicPlanFragment instance = newInstance();
    // Each provider is resolved once per get call, so a new fragment receives whatever instances
    // the providers hand out at that moment.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    EditDynamicPlanFragment_MembersInjector.injectEditDynamicPlanController(instance, editDynamicPlanControllerProvider.get());
    // The dialog provider itself is injected, not a resolved dialog, which lets the fragment
    // request a dialog on each long-day click.
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanLongDaySelectorDialogProvider(instance, trainingPlanLongDaySelectorDialogProvider);
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanAnalyticHelper(instance, trainingPlanAnalyticHelperProvider.get());
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanProgramManager(instance, trainingPlanProgramManagerProvider.get());
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanRepository(instance, trainingPlanRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point for the provider graph; the argument order must match the constructor's.
   */
  public static EditDynamicPlanFragment_Factory create(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<EditDynamicPlanController> editDynamicPlanControllerProvider,
      Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider,
      Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider,
      Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider,
      Provider<TrainingPlanRepository> trainingPlanRepositoryProvider) {
    return new EditDynamicPlanFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, editDynamicPlanControllerProvider, trainingPlanLongDaySelectorDialogProvider, trainingPlanAnalyticHelperProvider, trainingPlanProgramManagerProvider, trainingPlanRepositoryProvider);
  }

  /**
   * Returns a bare fragment with no fields injected.
   */
  public static EditDynamicPlanFragment newInstance() {
    return new EditDynamicPlanFragment();
  }
}
