/*
 * Fills the controller's two @Inject fields on an instance that already exists. injectMembers
 * reads a Context from its stored provider on every call and assigns the adapter provider
 * unchanged. The static inject methods perform the same field writes, and the factory calls them
 * directly. These writes reach the fields without setters, which works because the fields are
 * package-visible and the class shares their package.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.InstanceProvider;

public final class TrainingPlanRecentWorkoutViewController_MembersInjector implements MembersInjector<TrainingPlanRecentWorkoutViewController> {
  private final InstanceProvider contextProvider;

  private final InstanceProvider trainingPlanRecentWorkoutAdapterProvider;

  private TrainingPlanRecentWorkoutViewController_MembersInjector(
      InstanceProvider contextProvider,
      InstanceProvider trainingPlanRecentWorkoutAdapterProvider) {
    this.contextProvider = contextProvider;
    this.trainingPlanRecentWorkoutAdapterProvider = trainingPlanRecentWorkoutAdapterProvider;
  }

  @Override
  public void injectMembers(TrainingPlanRecentWorkoutViewController instance) {
    // The context is fetched on each injection and cast. If the provider returns something that is
    // not a Context, the cast fails here with ClassCastException.
    injectContext(instance, (Context) contextProvider.get());
    injectTrainingPlanRecentWorkoutAdapterProvider(instance, trainingPlanRecentWorkoutAdapterProvider);
  }

  /**
   * This is the only source of injector instances, because the constructor is private.
   */
  public static MembersInjector<TrainingPlanRecentWorkoutViewController> create(
      InstanceProvider contextProvider,
      InstanceProvider trainingPlanRecentWorkoutAdapterProvider) {
    return new TrainingPlanRecentWorkoutViewController_MembersInjector(contextProvider, trainingPlanRecentWorkoutAdapterProvider);
  }

  public static void injectContext(TrainingPlanRecentWorkoutViewController instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores the provider itself. The controller calls get on it in setUpRecyclerView, so each setup
   * uses whatever adapter the provider returns.
   */
  public static void injectTrainingPlanRecentWorkoutAdapterProvider(TrainingPlanRecentWorkoutViewController instance, Provider<TrainingPlanRecentWorkoutAdapter> trainingPlanRecentWorkoutAdapterProvider) {
    instance.trainingPlanRecentWorkoutAdapterProvider = trainingPlanRecentWorkoutAdapterProvider;
  }
}
