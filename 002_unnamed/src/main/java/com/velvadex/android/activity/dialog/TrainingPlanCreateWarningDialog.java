package com.velvadex.android.activity.dialog;

import javax.inject.Inject;

/**
 * The warning shown before a new dynamic plan replaces the active one. The training plan empty
 * state asks for it by injection.
 */
public class TrainingPlanCreateWarningDialog {

    @Inject
    public TrainingPlanCreateWarningDialog() {
    }
}
