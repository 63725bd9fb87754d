/*
 * Supplies EditDynamicPlanController instances to the dependency graph. Each get() creates a
 * controller through the no-argument constructor, then assigns all five @Inject fields from their
 * providers using the members injector's static methods. The providers are untyped, so each value
 * is cast to its field type when read, and a provider that yields another type fails with a
 * ClassCastException there.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController;
import com.velvadex.android.analytics.AnalyticsManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.TrainingPlanDynamicManager;

public final class EditDynamicPlanController_Factory implements Factory {
  /**
   * The providers are fixed at construction; the constructor is private, so create is the only way
   * to build a factory.
   */
  private final Provider contextProvider;

  private final Provider
      weekdaySelectorControllerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider trainingPlanDynamicManagerProvider;

  private final Provider trainingPlanAnalyticHelperProvider;

  private EditDynamicPlanController_Factory(
      Provider contextProvider,
      Provider weekdaySelectorControllerProvider,
      Provider analyticsManagerProvider,
      Provider trainingPlanDynamicManagerProvider,
      Provider trainingPlanAnalyticHelperProvider) {
    this.contextProvider = contextProvider;
    this.weekdaySelectorControllerProvider = weekdaySelectorControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.trainingPlanDynamicManagerProvider = trainingPlanDynamicManagerProvider;
    this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
  }

  /**
   * Reads each provider once per call, in the same field order as injectMembers; nothing is
   * cached, so every call returns a new controller.
   */
  @Override
  public EditDynamicPlanController get() {
    EditDynamicPlanController instance = newInstance();
    EditDynamicPlanController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    EditDynamicPlanController_MembersInjector.injectWeekdaySelectorController(instance,
        (TrainingPlanWeekdaySelectorController) weekdaySelectorControllerProvider.get());
    EditDynamicPlanController_MembersInjector.injectAnalyticsManager(instance,
        (AnalyticsManager) analyticsManagerProvider.get());
    EditDynamicPlanController_MembersInjector.injectTrainingPlanDynamicManager(instance,
        (TrainingPlanDynamicManager) trainingPlanDynamicManagerProvider.get());
    EditDynamicPlanController_MembersInjector.injectTrainingPlanAnalyticHelper(instance,
        (TrainingPlanAnalyticHelper) trainingPlanAnalyticHelperProvider.get());
    return instance;
  }

  public static EditDynamicPlanController_Factory create(
      Provider contextProvider,
      Provider weekdaySelectorControllerProvider,
      Provider analyticsManagerProvider,
      Provider trainingPlanDynamicManagerProvider,
      Provider trainingPlanAnalyticHelperProvider) {
    return new EditDynamicPlanController_Factory(
        contextProvider,
        weekdaySelectorControllerProvider,
        analyticsManagerProvider,
        trainingPlanDynamicManagerProvider,
        trainingPlanAnalyticHelperProvider);
  }

  /**
   * Returns a controller whose injected fields are all still unset.
   */
  public static EditDynamicPlanController newInstance() {
    return new EditDynamicPlanController();
  }
}
