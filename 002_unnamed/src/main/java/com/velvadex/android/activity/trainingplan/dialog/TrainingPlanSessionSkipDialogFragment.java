package com.velvadex.android.activity.trainingplan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvadex.android.R;

import unnamed.SessionSkipListener;
import unnamed.SessionStatus;

/**
 * Asks why a training plan session is skipped; the chosen reason goes to the listener given at
 * construction.
 */
public class TrainingPlanSessionSkipDialogFragment extends DialogFragment {

    private static final SessionStatus[] REASONS = {
            SessionStatus.SICK, SessionStatus.INJURY, SessionStatus.TOO_BUSY, SessionStatus.TRAVELING};

    private final SessionSkipListener listener;

    public TrainingPlanSessionSkipDialogFragment(SessionSkipListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = {
                getString(R.string.tp_skip_sick), getString(R.string.tp_skip_injured),
                getString(R.string.tp_skip_busy), getString(R.string.tp_skip_traveling)};
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.tp_skip_reason_title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.reasonSkipped(REASONS[which]);
                        }
                    }
                })
                .create();
    }
}
