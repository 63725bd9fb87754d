/*
 * Builds TrainingPlanScheduleController objects. get() makes a bare controller through
 * newInstance(), then fills its seven dependency fields. It does this by calling each stored
 * Provider once and passing the result to the matching static setter in
 * TrainingPlanScheduleController_MembersInjector. The providers are held untyped, so each value is
 * cast to its expected type only when it is set, and every get() call yields a new controller.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;

import com.velvadex.android.activity.trainingplan.TrainingPlanWeekdaySelectorController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.TrainingPlanDynamicManager;

public final class TrainingPlanScheduleController_Factory implements Factory {
  /**
   * The seven providers are raw Provider references fixed at construction, so nothing checks what
   * they return until get() casts each value.
   */
  private final Provider contextProvider;

  private final Provider weekdaySelectorControllerProvider;

  private final Provider analyticsManagerProvider;

  private final Provider trainingPlanDynamicManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider rolloutManagerProvider;

  private final Provider branchManagerProvider;

  /**
   * Private so that instances come only from create(). It only stores references and calls no
   * provider, so all dependency lookups wait until get().
   */
  private TrainingPlanScheduleController_Factory(Provider contextProvider,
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

  @Override
  public TrainingPlanScheduleController get() {
    // The new instance starts with all seven fields unset, and only the lines below fill them, so
    // nothing should use it before get() returns.
    TrainingPlanScheduleController instance = newInstance();
    // Each provider is asked once per get() call. A null result passes the cast and is stored as
    // null, because the setters only assign.
    TrainingPlanScheduleController_MembersInjector.injectContext(instance, (Context) this.contextProvider.get());
    TrainingPlanScheduleController_MembersInjector.injectWeekdaySelectorController(instance, (TrainingPlanWeekdaySelectorController) this.weekdaySelectorControllerProvider.get());
    TrainingPlanScheduleController_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.analyticsManagerProvider.get());
    TrainingPlanScheduleController_MembersInjector.injectTrainingPlanDynamicManager(instance, (TrainingPlanDynamicManager) this.trainingPlanDynamicManagerProvider.get());
    TrainingPlanScheduleController_MembersInjector.injectPremiumManager(instance, (PremiumManager) this.premiumManagerProvider.get());
    TrainingPlanScheduleController_MembersInjector.injectRolloutManager(instance, (RolloutManager) this.rolloutManagerProvider.get());
    TrainingPlanScheduleController_MembersInjector.injectBranchManager(instance, (BranchManager) this.branchManagerProvider.get());
    // By this point every field has been written once, in the same order that injectMembers uses.
    return instance;
  }

  /**
   * The seven providers must be passed in the same order as the constructor and the field
   * assignments in get(); since all share the type Provider, a swapped pair compiles and only
   * fails at runtime with a ClassCastException.
   */
  public static TrainingPlanScheduleController_Factory create(Provider contextProvider,
      Provider weekdaySelectorControllerProvider,
      Provider analyticsManagerProvider,
      Provider trainingPlanDynamicManagerProvider,
      Provider premiumManagerProvider,
      Provider rolloutManagerProvider,
      Provider branchManagerProvider) {
    return new TrainingPlanScheduleController_Factory(contextProvider, weekdaySelectorControllerProvider, analyticsManagerProvider, trainingPlanDynamicManagerProvider, premiumManagerProvider, rolloutManagerProvider, branchManagerProvider);
  }

  /**
   * Calls only the no-argument constructor and injects nothing. A caller using it directly must
   * then run the members injector, or the seven reference fields stay null.
   */
  public static TrainingPlanScheduleController newInstance() {
    return new TrainingPlanScheduleController();
  }
}
