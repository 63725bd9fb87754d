package com.velvadex.android.stats.record;

import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CustomizeStatDialog (an @AndroidEntryPoint dialog over config.BaseDialogFragment), in the form of
 * Hilt_TrainingPlanTodayDialog: the dialog is injected once on attach through CustomizeStatDialog_GeneratedInjector, which
 * also sets its base's fields.
 */
public abstract class Hilt_CustomizeStatDialog extends BaseDialogFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CustomizeStatDialog_GeneratedInjector) generatedComponent()).injectCustomizeStatDialog(UnsafeCasts.<CustomizeStatDialog>unsafeCast(this));
        }
    }
}
