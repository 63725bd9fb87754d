/*
 * Obtains the TrainingPlanDatabase from the module using an Android Context. It throws a
 * NullPointerException rather than hand a null database back to its callers.
 */
package com.velvadex.android.config.module;

import android.content.Context;

import com.velvadex.android.trainingplan.TrainingPlanDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesTrainingPlanDatabaseFactory implements Factory {
  public static TrainingPlanDatabase providesTrainingPlanDatabase(ApplicationModule module, Context context) {
    TrainingPlanDatabase database = module.providesTrainingPlanDatabase(context);
    Preconditions.checkNotNull(database);
    return database;
  }
}
