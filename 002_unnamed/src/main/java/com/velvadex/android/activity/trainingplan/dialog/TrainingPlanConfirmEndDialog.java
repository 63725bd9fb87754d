/*
 * Shows an OK/Cancel alert about ending the plan, sending OK to the listener's onContinue and
 * Cancel to its onCancel. The listener is a plain field, so it must be set before the dialog is
 * created, and it is not restored if the fragment is re-created.
 */
package com.velvadex.android.activity.trainingplan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvadex.android.R;

import unnamed.ConfirmEndDialogListener;

/**
 * Asks the user to confirm ending a training plan; the answer goes to the listener.
 */
public class TrainingPlanConfirmEndDialog extends DialogFragment {

    private ConfirmEndDialogListener dialogListener;

    public void setDialogListener(ConfirmEndDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.tp_confirm_end_plan)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener, both buttons just close the dialog. Closing it with
                        // back or by touching outside calls neither method.
                        if (dialogListener != null) {
                            dialogListener.onContinue();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogListener != null) {
                            dialogListener.onCancel();
                        }
                    }
                })
                .create();
    }
}
