/*
 * Popup entry keyed TRAINING_PLAN_TODAY that shows a TrainingPlanTodayDialog built from a session
 * text and a session reference. Both values must be set through the setters before showPopup runs;
 * unset values are passed on as null.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.TrainingPlanTodayDialog;

import javax.inject.Inject;

public class TrainingPlanTodayPopup extends BasePopup {

    @Inject
    PopupSettings popupSettings;

    @Inject
    Context context;

    /**
     * Both strings are only read in showPopup, at the moment the dialog arguments are built.
     */
    private String sessionText;
    private String sessionRef;

    @Inject
    public TrainingPlanTodayPopup() {
    }

    @Override
    public PopupSettings.PopupType getPopupKey() {
        return PopupSettings.PopupType.TRAINING_PLAN_TODAY;
    }

    public void setSessionRef(String sessionRef) {
        this.sessionRef = sessionRef;
    }

    public void setSessionText(String sessionText) {
        this.sessionText = sessionText;
    }

    /**
     * The injected Context must be a HostActivity, or the cast throws ClassCastException. Each
     * call adds a new dialog instance under the same tag, so two calls add two dialogs.
     */
    @Override
    public void showPopup() {
        DialogFragment dialog= TrainingPlanTodayDialog.newInstance();
        dialog.setArguments(TrainingPlanTodayDialog.createArgs(sessionText, sessionRef));
        FragmentManager activityFM = ((HostActivity) context).getSupportFragmentManager();
        // commitAllowingStateLoss commits even after the activity has saved its state, where
        // commit would throw IllegalStateException; the cost is that the dialog can be lost if the
        // activity is later restored from that saved state.
        activityFM.beginTransaction().add(dialog, "TP Today Dialog").commitAllowingStateLoss();
    }
}
