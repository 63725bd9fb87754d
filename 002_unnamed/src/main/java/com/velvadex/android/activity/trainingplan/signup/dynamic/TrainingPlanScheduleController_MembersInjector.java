/*
 * Writes the seven injected dependency fields of an existing TrainingPlanScheduleController. An
 * instance built by create() keeps one Provider per dependency. In injectMembers it draws one
 * value from each and hands it to the matching static setter.
 * TrainingPlanScheduleController_Factory.get() also calls those same static setters directly,
 * right after constructing a controller. The setters assign the controller's fields from another
 * class, so those fields cannot be private.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;

import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.TrainingPlanDynamicManager;

public final class TrainingPlanScheduleController_MembersInjector implements MembersInjector<TrainingPlanScheduleController> {
  /**
   * Raw Provider references kept for the injector's lifetime. What each one returns is checked
   * only by the cast in injectMembers, so a provider yielding the wrong type raises
   * ClassCastException there rather than at construction.
   */
  private final Provider contextProvider;

  private final Provider weekdaySelectorControllerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider trainingPlanDynamicManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider rolloutManagerProvider;

  private final Provider branchManagerProvider;

  /**
   * Only stores the references and calls no provider, so building an injector has no side effects
   * on the dependencies themselves.
   */
  private TrainingPlanScheduleController_MembersInjector(Provider contextProvider,
      Provider weekdaySelectorControllerProvider,
      Provider analyticsManagerProvider,
      Provider trainingPlanDynamicManagerProvider,
      Provider premiumManagerProvider,
      Provider rolloutManagerProvider,
      Provider branchManagerProvider) {
    this.contextProvider = contextProvider;
    this.weekdaySelectorControllerProvider = weekdaySelectorControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.trainingPlanDynamicManagerProvider = trainingPlanDynamicManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.branchManagerProvider = branchManagerProvider;
  }

  /**
   * The argument order must match the constructor, because every parameter is a Provider and the
   * compiler cannot catch a swap.
   */
  public static MembersInjector<TrainingPlanScheduleController> create(
      Provider contextProvider,
      Provider weekdaySelectorControllerProvider,
      Provider analyticsManagerProvider,
      Provider trainingPlanDynamicManagerProvider,
      Provider premiumManagerProvider,
      Provider rolloutManagerProvider,
      Provider branchManagerProvider) {
    return new TrainingPlanScheduleController_MembersInjector(contextProvider, weekdaySelectorControllerProvider, analyticsManagerProvider, trainingPlanDynamicManagerProvider, premiumManagerProvider, rolloutManagerProvider, branchManagerProvider);
  }

  /**
   * Draws a fresh value from every provider on each call. Running it twice on the same controller
   * overwrites all seven fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(TrainingPlanScheduleController instance) {
    // Each setter is a plain assignment, so a null from a provider is stored without complaint. A
    // provider that throws stops the sequence here and leaves the later fields unset.
    injectContext(instance, (Context) this.contextProvider.get());
    injectWeekdaySelectorController(instance, (TrainingPlanWeekdaySelectorController) this.weekdaySelectorControllerProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) this.analyticsManagerProvider.get());
    injectTrainingPlanDynamicManager(instance, (TrainingPlanDynamicManager) this.trainingPlanDynamicManagerProvider.get());
    injectPremiumManager(instance, (PremiumManager) this.premiumManagerProvider.get());
    injectRolloutManager(instance, (RolloutManager) this.rolloutManagerProvider.get());
    injectBranchManager(instance, (BranchManager) this.branchManagerProvider.get());
  }

  /**
   * Public and static so the factory can set fields without holding an injector instance. Like the
   * other six setters, it overwrites any value already present and does no null check.
   */
  public static void injectContext(TrainingPlanScheduleController instance, Context context) {
    instance.context = context;
  }

  public static void injectWeekdaySelectorController(TrainingPlanScheduleController instance,
      TrainingPlanWeekdaySelectorController weekdaySelectorController) {
    instance.weekdaySelectorController = weekdaySelectorController;
  }

  public static void injectAnalyticsManager(TrainingPlanScheduleController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTrainingPlanDynamicManager(TrainingPlanScheduleController instance,
      TrainingPlanDynamicManager trainingPlanDynamicManager) {
    instance.trainingPlanDynamicManager = trainingPlanDynamicManager;
  }

  public static void injectPremiumManager(TrainingPlanScheduleController instance,
      PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }

  public static void injectRolloutManager(TrainingPlanScheduleController instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  /**
   * Last of the seven setters. After it runs, injectMembers and the factory's get() have written
   * every field the controller receives from injection.
   */
  public static void injectBranchManager(TrainingPlanScheduleController instance,
      BranchManager branchManager) {
    instance.branchManager = branchManager;
  }
}
