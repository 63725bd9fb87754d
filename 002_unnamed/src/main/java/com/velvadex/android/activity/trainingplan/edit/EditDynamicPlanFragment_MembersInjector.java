/*
 * Keeps one Provider per injected field of EditDynamicPlanFragment and, in injectMembers, writes
 * each field straight onto the instance. Four fields receive the value from their provider's get()
 * at injection time. The long-day selector dialog field receives the Provider itself, so the
 * fragment can ask it for a dialog whenever one is needed. The static inject methods each set a
 * single field and can be called on their own by code that already holds the values.
 */
package com.velvadex.android.activity.trainingplan.edit;

import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog;
import com.velvadex.android.trainingplan.TrainingPlanRepository;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;
import unnamed.TrainingPlanProgramManager;

/**
 * Sets the @Inject fields of EditDynamicPlanFragment, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EditDynamicPlanFragment_MembersInjector implements MembersInjector<EditDynamicPlanFragment> {
  private final Provider<EditDynamicPlanController> editDynamicPlanControllerProvider;

  // Provides the fragment's trainingPlanLongDaySelectorDialogProvider field, which is itself a
  // Provider, hence the doubled name; get() is not called on it in this class.
  private final Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProviderProvider;

  private final Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;

  private final Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider;

  private final Provider<TrainingPlanRepository> trainingPlanRepositoryProvider;

  // Private, so instances come only from create, which builds a new injector on each call.
  private EditDynamicPlanFragment_MembersInjector(Provider<EditDynamicPlanController> editDynamicPlanControllerProvider, Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProviderProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider, Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider, Provider<TrainingPlanRepository> trainingPlanRepositoryProvider) {
    this.editDynamicPlanControllerProvider = editDynamicPlanControllerProvider;
    this.trainingPlanLongDaySelectorDialogProviderProvider = trainingPlanLongDaySelectorDialogProviderProvider;
    this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
    this.trainingPlanProgramManagerProvider = trainingPlanProgramManagerProvider;
    this.trainingPlanRepositoryProvider = trainingPlanRepositoryProvider;
  }

  public static MembersInjector<EditDynamicPlanFragment> create(Provider<EditDynamicPlanController> editDynamicPlanControllerProvider, Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProviderProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider, Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider, Provider<TrainingPlanRepository> trainingPlanRepositoryProvider) {
    return new EditDynamicPlanFragment_MembersInjector(editDynamicPlanControllerProvider, trainingPlanLongDaySelectorDialogProviderProvider, trainingPlanAnalyticHelperProvider, trainingPlanProgramManagerProvider, trainingPlanRepositoryProvider);
  }

  @Override
  public void injectMembers(EditDynamicPlanFragment instance) {
    // Each get() runs at injection time, so whether the fragment shares an instance with other
    // classes depends on each provider's binding, not on this class.
    injectEditDynamicPlanController(instance, editDynamicPlanControllerProvider.get());
    // The Provider is passed without get(), so no dialog is built during injection.
    injectTrainingPlanLongDaySelectorDialogProvider(instance, trainingPlanLongDaySelectorDialogProviderProvider);
    injectTrainingPlanAnalyticHelper(instance, trainingPlanAnalyticHelperProvider.get());
    injectTrainingPlanProgramManager(instance, trainingPlanProgramManagerProvider.get());
    injectTrainingPlanRepository(instance, trainingPlanRepositoryProvider.get());
  }

  // Plain field writes like this one require the fragment's fields to stay non-private and in this
  // package.
  public static void injectEditDynamicPlanController(EditDynamicPlanFragment instance, EditDynamicPlanController editDynamicPlanController) {
    instance.editDynamicPlanController = editDynamicPlanController;
  }

  public static void injectTrainingPlanLongDaySelectorDialogProvider(EditDynamicPlanFragment instance, Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider) {
    instance.trainingPlanLongDaySelectorDialogProvider = trainingPlanLongDaySelectorDialogProvider;
  }

  public static void injectTrainingPlanAnalyticHelper(EditDynamicPlanFragment instance, TrainingPlanAnalyticHelper trainingPlanAnalyticHelper) {
    instance.trainingPlanAnalyticHelper = trainingPlanAnalyticHelper;
  }

  public static void injectTrainingPlanProgramManager(EditDynamicPlanFragment instance, TrainingPlanProgramManager trainingPlanProgramManager) {
    instance.trainingPlanProgramManager = trainingPlanProgramManager;
  }

  // Like the other setters, the value is stored as given, null included; no check is made here.
  public static void injectTrainingPlanRepository(EditDynamicPlanFragment instance, TrainingPlanRepository trainingPlanRepository) {
    instance.trainingPlanRepository = trainingPlanRepository;
  }
}
