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

import unnamed.Factory;
import unnamed.Provider2;
import unnamed.TrainingPlanProgramManager;

/**
 * Builds the fragment and injects the base-class members first, then the fragment's own.
 */
public final class EditDynamicPlanFragment_Factory implements Factory<EditDynamicPlanFragment> {
  private final Provider2<Context> appContextProvider;

  private final Provider2<AnalyticsManager> analyticsProvider;

  private final Provider2<AppConfig> appConfigProvider;

  private final Provider2<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider2<MultiProgressController> progressControllerProvider;

  private final Provider2<InboxBellMenu> inboxBellMenuProvider;

  private final Provider2<EditDynamicPlanController> editDynamicPlanControllerProvider;

  private final Provider2<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider;

  private final Provider2<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;

  private final Provider2<TrainingPlanProgramManager> trainingPlanProgramManagerProvider;

  private final Provider2<TrainingPlanRepository> trainingPlanRepositoryProvider;

  /**
   * Private; instances are made only through create().
   */
  private EditDynamicPlanFragment_Factory(Provider2<Context> appContextProvider,
      Provider2<AnalyticsManager> analyticsProvider, Provider2<AppConfig> appConfigProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider,
      Provider2<MultiProgressController> progressControllerProvider,
      Provider2<InboxBellMenu> inboxBellMenuProvider,
      Provider2<EditDynamicPlanController> editDynamicPlanControllerProvider,
      Provider2<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider,
      Provider2<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider,
      Provider2<TrainingPlanProgramManager> trainingPlanProgramManagerProvider,
      Provider2<TrainingPlanRepository> trainingPlanRepositoryProvider) {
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

  /**
   * Each call builds a new fragment and calls get() on every provider again.
   */
  @Override
  public EditDynamicPlanFragment get() {
    EditDynamicPlanFragment instance = newInstance();
    // BaseFragment fields such as appContext and analytics are filled here; the fragment's
    // callbacks use them.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    EditDynamicPlanFragment_MembersInjector.injectEditDynamicPlanController(instance, editDynamicPlanControllerProvider.get());
    // The provider itself is injected, not a dialog, so the fragment can build a new dialog on
    // each use.
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanLongDaySelectorDialogProvider(instance, trainingPlanLongDaySelectorDialogProvider);
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanAnalyticHelper(instance, trainingPlanAnalyticHelperProvider.get());
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanProgramManager(instance, trainingPlanProgramManagerProvider.get());
    EditDynamicPlanFragment_MembersInjector.injectTrainingPlanRepository(instance, trainingPlanRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes each dependency provider in the same order as the constructor.
   */
  public static EditDynamicPlanFragment_Factory create(Provider2<Context> appContextProvider,
      Provider2<AnalyticsManager> analyticsProvider, Provider2<AppConfig> appConfigProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider,
      Provider2<MultiProgressController> progressControllerProvider,
      Provider2<InboxBellMenu> inboxBellMenuProvider,
      Provider2<EditDynamicPlanController> editDynamicPlanControllerProvider,
      Provider2<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider,
      Provider2<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider,
      Provider2<TrainingPlanProgramManager> trainingPlanProgramManagerProvider,
      Provider2<TrainingPlanRepository> trainingPlanRepositoryProvider) {
    return new EditDynamicPlanFragment_Factory(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, editDynamicPlanControllerProvider, trainingPlanLongDaySelectorDialogProvider, trainingPlanAnalyticHelperProvider, trainingPlanProgramManagerProvider, trainingPlanRepositoryProvider);
  }

  /**
   * Builds the fragment without injecting it; callers must still inject the members before the
   * fragment is used.
   */
  public static EditDynamicPlanFragment newInstance() {
    return new EditDynamicPlanFragment();
  }
}
