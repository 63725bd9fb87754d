/*
 * Creates TrainingPlanEmptyStateController for dependency injection. get builds the controller
 * with its no-argument constructor and then sets its five injected fields through the members
 * injector's static setters. Four providers are resolved inside get, while the adapter provider is
 * passed through unresolved so the controller can request adapters itself later.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.content.Context;

import com.velvadex.android.rollout.RolloutManager;
import com.ua.jalriro.api.trainingPlans.TrainingPlanProgramCategoriesManager;

import dagger.internal.Factory;

import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;

import javax.inject.Provider;

public final class TrainingPlanEmptyStateController_Factory implements Factory<TrainingPlanEmptyStateController> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a provider and handed on as-is, never resolved in this factory.
   */
  private final Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider;

  private final Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider;

  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public TrainingPlanEmptyStateController_Factory(Provider<Context> contextProvider,
      Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider,
      Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    this.contextProvider = contextProvider;
    this.trainingPlanEmptyStateRecyclerAdapterProvider = trainingPlanEmptyStateRecyclerAdapterProvider;
    this.trainingPlanProgramCategoriesManagerProvider = trainingPlanProgramCategoriesManagerProvider;
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public TrainingPlanEmptyStateController get() {
    // The controller exists before any field is set, so its constructor sees none of the injected
    // fields.
    TrainingPlanEmptyStateController instance = newInstance();
    TrainingPlanEmptyStateController_MembersInjector.injectContext(instance, contextProvider.get());
    // Passes the provider itself, not provider.get(), because the controller's field is a Provider
    // and init asks it for an adapter on each register.
    TrainingPlanEmptyStateController_MembersInjector.injectTrainingPlanEmptyStateRecyclerAdapterProvider(instance, trainingPlanEmptyStateRecyclerAdapterProvider);
    // Each of these get calls resolves a value once per controller, so the controller keeps that
    // object for its lifetime unless re-injected.
    TrainingPlanEmptyStateController_MembersInjector.injectTrainingPlanProgramCategoriesManager(instance, trainingPlanProgramCategoriesManagerProvider.get());
    TrainingPlanEmptyStateController_MembersInjector.injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    TrainingPlanEmptyStateController_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the five providers in constructor order.
   */
  public static TrainingPlanEmptyStateController_Factory create(Provider<Context> contextProvider,
      Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider,
      Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    return new TrainingPlanEmptyStateController_Factory(contextProvider, trainingPlanEmptyStateRecyclerAdapterProvider, trainingPlanProgramCategoriesManagerProvider, fitnessSessionServiceSdkProvider, rolloutManagerProvider);
  }

  /**
   * Returns an uninjected controller; register uses context, rolloutManager and the adapter
   * provider, so these must be injected first.
   */
  public static TrainingPlanEmptyStateController newInstance() {
    return new TrainingPlanEmptyStateController();
  }
}
