/*
 * Static setters that write each injected dependency straight into a
 * TrainingPlanScheduleFragment's package-private fields. Each call overwrites any earlier value.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.Context;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanLongDaySelectorDialog;
import com.velvadex.android.premium.PremiumProductButtonsController;
import com.velvadex.android.rollout.RolloutManager;
import javax.inject.Provider;

/**
 * Fills TrainingPlanScheduleFragment's injected fields (Dagger's members injector form: the graph calls these).
 */
public final class TrainingPlanScheduleFragment_MembersInjector {
    /**
     * There is no null check, so whatever is passed, null included, becomes the fragment's
     * controller.
     */
    public static void injectTrainingPlanScheduleController(TrainingPlanScheduleFragment instance, TrainingPlanScheduleController trainingPlanScheduleController) {
        instance.trainingPlanScheduleController = trainingPlanScheduleController;
    }

    public static void injectContext(TrainingPlanScheduleFragment instance, Context context) {
        instance.context = context;
    }

    /**
     * Stores the provider itself, not a dialog, so the fragment gets a dialog only when it calls
     * get().
     */
    public static void injectTrainingPlanLongDaySelectorDialogProvider(TrainingPlanScheduleFragment instance, Provider<TrainingPlanLongDaySelectorDialog> trainingPlanLongDaySelectorDialogProvider) {
        instance.trainingPlanLongDaySelectorDialogProvider = trainingPlanLongDaySelectorDialogProvider;
    }

    public static void injectPremiumProductButtonsController(TrainingPlanScheduleFragment instance, PremiumProductButtonsController premiumProductButtonsController) {
        instance.premiumProductButtonsController = premiumProductButtonsController;
    }

    public static void injectRolloutManager(TrainingPlanScheduleFragment instance, RolloutManager rolloutManager) {
        instance.rolloutManager = rolloutManager;
    }
}
