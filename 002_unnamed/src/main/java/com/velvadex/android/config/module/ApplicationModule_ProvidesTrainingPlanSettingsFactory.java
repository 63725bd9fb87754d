package com.velvadex.android.config.module;

import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.trainingplan.TrainingPlanSettings;

import unnamed.Factory;
import unnamed.SharedUtils;

public abstract class ApplicationModule_ProvidesTrainingPlanSettingsFactory implements Factory {
  /**
   * Takes no module instance because the module method is static.
   */
  public static TrainingPlanSettings providesTrainingPlanSettings(BaseApplication application) {
    TrainingPlanSettings settings = ApplicationModule.providesTrainingPlanSettings(application);
    // Rejects null settings so they are never handed out as null.
    SharedUtils.checkNotNull(settings);
    return settings;
  }
}
