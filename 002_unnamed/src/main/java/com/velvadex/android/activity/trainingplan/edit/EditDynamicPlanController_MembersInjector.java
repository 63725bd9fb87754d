/*
 * Fills the five @Inject fields of an EditDynamicPlanController that already exists. injectMembers
 * reads one value from each provider per call and passes it to a static inject method, and the
 * factory calls those same static methods. The methods assign the fields directly, which works
 * because the fields are package-private and this class is in the same package.
 */
package com.velvadex.android.activity.trainingplan.edit;

import android.content.Context;

import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController;
import com.velvadex.android.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.TrainingPlanDynamicManager;

public final class EditDynamicPlanController_MembersInjector implements MembersInjector<EditDynamicPlanController> {
  private final Provider contextProvider;

  private final Provider
      weekdaySelectorControllerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider trainingPlanDynamicManagerProvider;

  private final Provider trainingPlanAnalyticHelperProvider;

  private EditDynamicPlanController_MembersInjector(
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
   * The constructor is private, so instances come only from here; the providers are positional and
   * must follow the constructor's parameter order.
   */
  public static MembersInjector<EditDynamicPlanController> create(
      Provider contextProvider,
      Provider weekdaySelectorControllerProvider,
      Provider analyticsManagerProvider,
      Provider trainingPlanDynamicManagerProvider,
      Provider trainingPlanAnalyticHelperProvider) {
    return new EditDynamicPlanController_MembersInjector(
        contextProvider,
        weekdaySelectorControllerProvider,
        analyticsManagerProvider,
        trainingPlanDynamicManagerProvider,
        trainingPlanAnalyticHelperProvider);
  }

  /**
   * Each static inject method assigns one field without any check, so a null argument leaves that
   * field null until it is first used.
   */
  public static void injectContext(EditDynamicPlanController instance, Context context) {
    instance.context = context;
  }

  public static void injectWeekdaySelectorController(
      EditDynamicPlanController instance,
      TrainingPlanWeekdaySelectorController weekdaySelectorController) {
    instance.weekdaySelectorController = weekdaySelectorController;
  }

  public static void injectAnalyticsManager(
      EditDynamicPlanController instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTrainingPlanDynamicManager(
      EditDynamicPlanController instance,
      TrainingPlanDynamicManager trainingPlanDynamicManager) {
    instance.trainingPlanDynamicManager = trainingPlanDynamicManager;
  }

  public static void injectTrainingPlanAnalyticHelper(
      EditDynamicPlanController instance,
      TrainingPlanAnalyticHelper trainingPlanAnalyticHelper) {
    instance.trainingPlanAnalyticHelper = trainingPlanAnalyticHelper;
  }

  /**
   * Every call fetches fresh values from all five providers and overwrites any earlier injection;
   * a provider that yields the wrong type fails at its cast with a ClassCastException.
   */
  @Override
  public void injectMembers(EditDynamicPlanController instance) {
    injectContext(instance, (Context) contextProvider.get());
    injectWeekdaySelectorController(instance,
        (TrainingPlanWeekdaySelectorController) weekdaySelectorControllerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectTrainingPlanDynamicManager(instance,
        (TrainingPlanDynamicManager) trainingPlanDynamicManagerProvider.get());
    injectTrainingPlanAnalyticHelper(instance,
        (TrainingPlanAnalyticHelper) trainingPlanAnalyticHelperProvider.get());
  }
}
