package com.velvadex.android.activity.dialog;

import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TrainingPlanTodayDialog (an @AndroidEntryPoint dialog over config.BaseDialogFragment), in the form of
 * Hilt_SignUpFragment: the dialog is injected once on attach through TrainingPlanTodayDialog_GeneratedInjector, which
 * also sets its base's fields.
 */
public abstract class Hilt_TrainingPlanTodayDialog extends BaseDialogFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TrainingPlanTodayDialog_GeneratedInjector) generatedComponent()).injectTrainingPlanTodayDialog(UnsafeCasts.<TrainingPlanTodayDialog>unsafeCast(this));
        }
    }
}
