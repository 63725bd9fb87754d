/*
 * Creates the TrainingPlanSettings from the application alone and rejects a null result with a
 * NullPointerException.
 */
package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.trainingplan.TrainingPlanSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_ProvidesTrainingPlanSettingsFactory implements Factory {
  public static TrainingPlanSettings providesTrainingPlanSettings(BaseApplication application) {
    // providesTrainingPlanSettings is called statically on ApplicationModule, which is why this
    // method, unlike the others, takes no module instance.
    TrainingPlanSettings settings = ApplicationModule.providesTrainingPlanSettings(application);
    Preconditions.checkNotNull(settings);
    return settings;
  }
}
