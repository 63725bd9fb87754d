/*
 * Creates the TrainingPlanOfferingManager by forwarding the RetrofitClient and CustomUrlBuilder to
 * the module's providesTrainingOfferingManager. It throws a NullPointerException instead of
 * returning null if the module produces no manager.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.common.CustomUrlBuilder;

import dagger.internal.Factory;
import unnamed.RetrofitClient;
import dagger.internal.Preconditions;
import unnamed.TrainingPlanOfferingManager;

public abstract class ApplicationModule_ProvidesTrainingOfferingManagerFactory implements Factory {
  public static TrainingPlanOfferingManager providesTrainingOfferingManager(ApplicationModule module,
      RetrofitClient retrofitClient, CustomUrlBuilder builder) {
    TrainingPlanOfferingManager offeringManager = module.providesTrainingOfferingManager(retrofitClient, builder);
    Preconditions.checkNotNull(offeringManager);
    return offeringManager;
  }
}
