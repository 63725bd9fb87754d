/*
 * Creates the TrainingPlanProgramCategoriesManager from the RetrofitClient and a CustomUrlBuilder,
 * the same inputs the offering manager and studio upload providers take. The module's result is
 * assigned, null-checked by Preconditions and returned unchanged.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.Factory;
import unnamed.RetrofitClient;
import dagger.internal.Preconditions;
import unnamed.TrainingPlanProgramCategoriesManager;

public abstract class ApplicationModule_ProvidesTrainingPlanProgramCategoriesManagerFactory implements Factory {
  public static TrainingPlanProgramCategoriesManager providesTrainingPlanProgramCategoriesManager(
      ApplicationModule module, RetrofitClient retrofitClient, CustomUrlBuilder builder) {
    TrainingPlanProgramCategoriesManager categoriesManager =
        module.providesTrainingPlanProgramCategoriesManager(retrofitClient, builder);
    Preconditions.checkNotNull(categoriesManager);
    return categoriesManager;
  }
}
