package com.velvadex.android.activity.record;

import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of StatTypeDialog (an @AndroidEntryPoint dialog over config.BaseDialogFragment), in the form of
 * Hilt_TrainingPlanTodayDialog: the dialog is injected once on attach through StatTypeDialog_GeneratedInjector, which
 * also sets its base's fields.
 */
public abstract class Hilt_StatTypeDialog extends BaseDialogFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StatTypeDialog_GeneratedInjector) generatedComponent()).injectStatTypeDialog(UnsafeCasts.<StatTypeDialog>unsafeCast(this));
        }
    }
}
