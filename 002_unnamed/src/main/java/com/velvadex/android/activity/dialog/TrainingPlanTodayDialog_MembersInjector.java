/*
 * Static setters that write four of TrainingPlanTodayDialog's injected dependencies straight into
 * its fields, one method per field. They keep no state and check nothing, so a null argument is
 * stored as it is.
 */
package com.velvadex.android.activity.dialog;

import com.velvadex.android.record.popups.PopupDataEmitter;
import com.velvadex.android.record.popups.PopupSettings;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter;

/**
 * Sets TrainingPlanTodayDialog's own injected fields (its base's are BaseDialogFragment_MembersInjector's), in Dagger's
 * generated form.
 */
public final class TrainingPlanTodayDialog_MembersInjector {
  /**
   * Private constructor: the class holds only static methods and is never instantiated.
   */
  private TrainingPlanTodayDialog_MembersInjector() {
  }

  /**
   * Assigns the field directly, so the field has to be visible from this package.
   */
  public static void injectTrainingPlanManager(TrainingPlanTodayDialog instance,
      TrainingPlanManager trainingPlanManager) {
    instance.trainingPlanManager = trainingPlanManager;
  }

  public static void injectPopupDataEmitter(TrainingPlanTodayDialog instance,
      PopupDataEmitter popupDataEmitter) {
    instance.popupDataEmitter = popupDataEmitter;
  }

  public static void injectTrainingPlanDataEmitter(TrainingPlanTodayDialog instance,
      TrainingPlanDataEmitter trainingPlanDataEmitter) {
    instance.trainingPlanDataEmitter = trainingPlanDataEmitter;
  }

  public static void injectPopupSettings(TrainingPlanTodayDialog instance,
      PopupSettings popupSettings) {
    instance.popupSettings = popupSettings;
  }
}
