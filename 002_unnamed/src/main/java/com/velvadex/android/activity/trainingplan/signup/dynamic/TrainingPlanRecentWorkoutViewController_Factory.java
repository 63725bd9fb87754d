/*
 * Creates the view controller with its no-argument constructor, then fills its injected fields
 * through the members injector's static methods. The context provider is queried on each get call.
 * The adapter provider itself is stored on the instance, so adapters are only created later, when
 * the controller asks for one during setup.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;

import unnamed.Factory;
import unnamed.InstanceProvider;

public final class TrainingPlanRecentWorkoutViewController_Factory implements Factory {
  private final InstanceProvider contextProvider;

  private final InstanceProvider trainingPlanRecentWorkoutAdapterProvider;

  private TrainingPlanRecentWorkoutViewController_Factory(
      InstanceProvider contextProvider,
      InstanceProvider trainingPlanRecentWorkoutAdapterProvider) {
    this.contextProvider = contextProvider;
    this.trainingPlanRecentWorkoutAdapterProvider = trainingPlanRecentWorkoutAdapterProvider;
  }

  @Override
  public TrainingPlanRecentWorkoutViewController get() {
    TrainingPlanRecentWorkoutViewController instance = newInstance();
    TrainingPlanRecentWorkoutViewController_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    // The provider is stored, not an adapter, so each later call to get on it in setUpRecyclerView
    // yields an adapter.
    TrainingPlanRecentWorkoutViewController_MembersInjector.injectTrainingPlanRecentWorkoutAdapterProvider(instance, trainingPlanRecentWorkoutAdapterProvider);
    return instance;
  }

  /**
   * This is the only way to obtain a factory, because the constructor is private.
   */
  public static TrainingPlanRecentWorkoutViewController_Factory create(
      InstanceProvider contextProvider,
      InstanceProvider trainingPlanRecentWorkoutAdapterProvider) {
    return new TrainingPlanRecentWorkoutViewController_Factory(contextProvider, trainingPlanRecentWorkoutAdapterProvider);
  }

  /**
   * Returns a bare controller with neither field injected; it needs both injections before
   * setUpRecyclerView can run.
   */
  public static TrainingPlanRecentWorkoutViewController newInstance() {
    return new TrainingPlanRecentWorkoutViewController();
  }
}
