/*
 * Shows the premium nag's follow-up question as an AlertDialog built in onCreateDialogSafe. Remind
 * later tells the listener to reschedule the nag, and stop tells it to stop the nag. Each
 * dismissal also reports that the dialog closed.
 */
package com.velvadex.android.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.velvadex.android.R;

import javax.inject.Inject;

import unnamed.HiltNagDialogBase;
import unnamed.NagDialogListener;

/**
 * Asked when a user leaves the premium upgrade nag: remind again later, or stop the nag.
 */
public class PremiumNagDialog extends HiltNagDialogBase {

    /**
     * Optional. Without a listener, the buttons only close the dialog.
     */
    private NagDialogListener listener;

    @Inject
    public PremiumNagDialog() {
    }

    public void setPremiumNagDialogListener(NagDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public String getAnalyticsKey() {
        return "premium_nag";
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.premium_nag_title)
                .setMessage(R.string.premium_nag_message)
                .setPositiveButton(R.string.premium_nag_remind_later, (dialog, which) -> {
                    if (listener != null) {
                        listener.onRescheduleNag();
                    }
                })
                .setNegativeButton(R.string.premium_nag_stop, (dialog, which) -> {
                    if (listener != null) {
                        listener.onStopNag();
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first, and only then does the listener hear of the dismissal.
        // After a button press, that comes after onRescheduleNag or onStopNag.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onNagDialogDismissed();
        }
    }
}
