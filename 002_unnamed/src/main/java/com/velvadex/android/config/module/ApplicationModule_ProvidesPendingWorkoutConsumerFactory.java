/*
 * Creates a PendingWorkoutConsumer from a DispatcherProvider and a PendingWorkoutDataEmitter
 * through ApplicationModule. The emitter comes from its own factory, so it must be built before
 * this consumer.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dataconsumer.consumers.PendingWorkoutConsumer;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesPendingWorkoutConsumerFactory implements Factory<PendingWorkoutConsumer> {
  public static PendingWorkoutConsumer providesPendingWorkoutConsumer(ApplicationModule instance,
      DispatcherProvider dispatcherProvider,
      PendingWorkoutDataEmitter pendingWorkoutDataEmitter) {
    PendingWorkoutConsumer provided = instance.providesPendingWorkoutConsumer(dispatcherProvider, pendingWorkoutDataEmitter);
    // A null consumer throws NullPointerException here instead of being returned.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
