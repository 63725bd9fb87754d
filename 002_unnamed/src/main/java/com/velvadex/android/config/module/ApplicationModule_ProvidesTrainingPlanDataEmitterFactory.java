/*
 * Creates the TrainingPlanDataEmitter from the dispatcher provider; the TrainingPlanConsumer
 * provider takes this emitter type. Preconditions throws a NullPointerException if the module
 * returns null, so no null is returned from here.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesTrainingPlanDataEmitterFactory implements Factory {
  public static TrainingPlanDataEmitter providesTrainingPlanDataEmitter(ApplicationModule module,
      DispatcherProvider dispatcherProvider) {
    TrainingPlanDataEmitter emitter = module.providesTrainingPlanDataEmitter(dispatcherProvider);
    Preconditions.checkNotNull(emitter);
    return emitter;
  }
}
