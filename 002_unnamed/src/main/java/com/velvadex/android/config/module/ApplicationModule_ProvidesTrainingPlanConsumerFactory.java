/*
 * Creates the TrainingPlanConsumer from the dispatcher provider and a TrainingPlanDataEmitter,
 * following the same emitter-then-consumer pattern as the record and sync providers. The emitter
 * must therefore exist first, and a null consumer throws.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dataconsumer.consumers.TrainingPlanConsumer;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesTrainingPlanConsumerFactory implements Factory {
  public static TrainingPlanConsumer providesTrainingPlanConsumer(ApplicationModule module,
      DispatcherProvider dispatcherProvider, TrainingPlanDataEmitter emitter) {
    TrainingPlanConsumer consumer = module.providesTrainingPlanConsumer(dispatcherProvider, emitter);
    Preconditions.checkNotNull(consumer);
    return consumer;
  }
}
