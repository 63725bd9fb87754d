/*
 * Builds the PendingWorkoutDataEmitter from a DispatcherProvider through ApplicationModule. Its
 * result is an input to the PendingWorkoutConsumer factory.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesPendingWorkoutDataEmitterFactory implements Factory<PendingWorkoutDataEmitter> {
  public static PendingWorkoutDataEmitter providesPendingWorkoutDataEmitter(
      ApplicationModule instance, DispatcherProvider dispatcherProvider) {
    PendingWorkoutDataEmitter provided = instance.providesPendingWorkoutDataEmitter(dispatcherProvider);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
