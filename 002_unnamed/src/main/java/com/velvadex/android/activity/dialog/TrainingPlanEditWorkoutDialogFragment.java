/*
 * Shows a confirmation AlertDialog with no title and whatever message the caller set with
 * setMessage. OK reports onAccept to the listener and cancel reports onCancel. Cancelling the
 * dialog without a button reports nothing.
 */
package com.velvadex.android.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvadex.android.R;

import unnamed.WorkoutUnPairDialogListener;

/**
 * Confirms a change to a training plan session's workout (unpair it, undo a skip) with the given
 * message; the answer goes to the listener.
 */
public class TrainingPlanEditWorkoutDialogFragment extends DialogFragment {

    /**
     * Read only when the dialog is built, so setMessage has to be called before onCreateDialog
     * runs.
     */
    private String message;

    private WorkoutUnPairDialogListener listener;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(WorkoutUnPairDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, either button only closes the dialog.
                        if (listener != null) {
                            listener.onAccept();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }
}
