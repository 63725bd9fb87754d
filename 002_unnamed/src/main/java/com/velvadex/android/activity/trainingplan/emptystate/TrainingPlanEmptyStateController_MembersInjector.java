/*
 * Fills the fields of an existing TrainingPlanEmptyStateController from five Dagger providers, so
 * the controller can be built elsewhere and receive its dependencies afterwards. The providers are
 * stored when the injector is created through create or the constructor. Nothing is resolved until
 * injectMembers runs, which writes each field through a public static inject method. Four
 * providers are resolved with get() at that point, while the adapter provider is handed over
 * unresolved, so the controller decides when to obtain an adapter.
 */
package com.velvadex.android.activity.trainingplan.emptystate;

import android.content.Context;

import com.velvadex.android.rollout.RolloutManager;
import com.ua.jalriro.api.trainingPlans.TrainingPlanProgramCategoriesManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;

import javax.inject.Provider;

public final class TrainingPlanEmptyStateController_MembersInjector implements MembersInjector<TrainingPlanEmptyStateController> {
  private final Provider<Context> contextProvider;

  /**
   * Unlike the other four providers, this one is never resolved here; the same Provider object
   * becomes the controller's field.
   */
  private final Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider;

  private final Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider;

  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * The constructor only stores the providers and calls no get(), so building the injector
   * resolves nothing.
   */
  public TrainingPlanEmptyStateController_MembersInjector(
      Provider<Context> contextProvider,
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

  /**
   * Mirrors the constructor argument for argument; each parameter has a different Provider type,
   * so passing them in the wrong order fails to compile.
   */
  public static MembersInjector<TrainingPlanEmptyStateController> create(
      Provider<Context> contextProvider,
      Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider,
      Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    return new TrainingPlanEmptyStateController_MembersInjector(
        contextProvider,
        trainingPlanEmptyStateRecyclerAdapterProvider,
        trainingPlanProgramCategoriesManagerProvider,
        fitnessSessionServiceSdkProvider,
        rolloutManagerProvider);
  }

  /**
   * Fields are written in a fixed order: context, adapter provider, categories manager, session
   * SDK, rollout manager. If a get() throws, the fields before it are already set and the later
   * ones keep their previous values. A null instance throws NullPointerException inside
   * injectContext, after contextProvider.get() has already run.
   */
  @Override
  public void injectMembers(TrainingPlanEmptyStateController instance) {
    injectContext(instance, contextProvider.get());
    // Passes the provider itself rather than an adapter, so no adapter is created during
    // injection.
    injectTrainingPlanEmptyStateRecyclerAdapterProvider(instance, trainingPlanEmptyStateRecyclerAdapterProvider);
    injectTrainingPlanProgramCategoriesManager(instance, trainingPlanProgramCategoriesManagerProvider.get());
    injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
  }

  /**
   * The annotation names the field that this method writes; the method is public and static so the
   * field can be set without an injector instance.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateController.context")
  public static void injectContext(TrainingPlanEmptyStateController instance, Context context) {
    // A direct field write like this only compiles if the controller's field is not private.
    instance.context = context;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateController.trainingPlanEmptyStateRecyclerAdapterProvider")
  public static void injectTrainingPlanEmptyStateRecyclerAdapterProvider(
      TrainingPlanEmptyStateController instance,
      Provider<TrainingPlanEmptyStateRecyclerAdapter> trainingPlanEmptyStateRecyclerAdapterProvider) {
    instance.trainingPlanEmptyStateRecyclerAdapterProvider = trainingPlanEmptyStateRecyclerAdapterProvider;
  }

  /**
   * Receives an already resolved manager; injectMembers calls get() once per injected controller.
   */
  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateController.trainingPlanProgramCategoriesManager")
  public static void injectTrainingPlanProgramCategoriesManager(
      TrainingPlanEmptyStateController instance,
      TrainingPlanProgramCategoriesManager trainingPlanProgramCategoriesManager) {
    instance.trainingPlanProgramCategoriesManager = trainingPlanProgramCategoriesManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateController.fitnessSessionServiceSdk")
  public static void injectFitnessSessionServiceSdk(TrainingPlanEmptyStateController instance,
      FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateController.rolloutManager")
  public static void injectRolloutManager(TrainingPlanEmptyStateController instance,
      RolloutManager rolloutManager) {
    // This is the last write in injectMembers, so a controller only has rolloutManager set once
    // every earlier provider has returned without error.
    instance.rolloutManager = rolloutManager;
  }
}
