/*
 * Builds an alert dialog that names the workout's privacy level and offers either to update the
 * routine's privacy or to keep it. newInstance passes the level in as a serializable argument.
 * Both buttons route through the static onPrivacyMessageClick, which tells the listener set
 * through the setter which choice was made and then dismisses the dialog.
 */
package com.velvadex.android.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ua.zenvenix.privacy.Privacy;
import com.velvadex.android.R;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.GymWorkoutsPrivacyMessageDialogBase;
import unnamed.OnGymWorkoutsPrivacyMessageDialogClickListener;

/**
 * Asked when a gym workout is saved with a privacy other than its routine's: update the routine's
 * privacy to the workout's, or keep it.
 */
@AndroidEntryPoint
public class GymWorkoutsPrivacyMessageDialog extends GymWorkoutsPrivacyMessageDialogBase {

    /**
     * The key under which newInstance stores the level and onCreateDialogSafe reads it back.
     */
    private static final String ARG_PRIVACY_LEVEL = "privacy_level";

    private OnGymWorkoutsPrivacyMessageDialogClickListener listener;

    public static GymWorkoutsPrivacyMessageDialog newInstance(Privacy.PrivacyLevel privacyLevel) {
        GymWorkoutsPrivacyMessageDialog dialog = new GymWorkoutsPrivacyMessageDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PRIVACY_LEVEL, privacyLevel);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnGymWorkoutsPrivacyMessageDialogClickListener(OnGymWorkoutsPrivacyMessageDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * The positive button updates the routine's privacy; any other button keeps it.
     */
    public static void onPrivacyMessageClick(GymWorkoutsPrivacyMessageDialog dialog, DialogInterface dialogInterface, int which) {
        // With no listener the click is dropped, but the dialog is still dismissed below.
        if (dialog.listener != null) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.listener.onUpdateClicked();
            } else {
                dialog.listener.onNoThanksClicked();
            }
        }
        dialogInterface.dismiss();
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        // requireArguments throws if the dialog was made without arguments. If the key is missing,
        // the level is null.
        Privacy.PrivacyLevel level = (Privacy.PrivacyLevel) requireArguments().getSerializable(ARG_PRIVACY_LEVEL);
        // A null level fills the message with an empty name instead of failing.
        String levelName = level == null ? "" : level.getDescription();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.gym_workouts_privacy_message_title)
                .setMessage(getString(R.string.gym_workouts_privacy_message_body, levelName))
                .setPositiveButton(R.string.gym_workouts_privacy_message_update, (d, which) -> onPrivacyMessageClick(this, d, which))
                .setNegativeButton(R.string.gym_workouts_privacy_message_no_thanks, (d, which) -> onPrivacyMessageClick(this, d, which))
                .create();
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }
}
