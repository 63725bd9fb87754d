/*
 * Builds a bottom sheet of three tappable options for one session; a tap dismisses the sheet and
 * then reports the choice to the listener. Callers chain the setters before showing the fragment.
 * Session, listener and entry are plain fields read when the dialog is created and when an option
 * is tapped. They are not saved in the instance state, so a fragment re-created by the system
 * starts with a null session and listener and the default entry.
 */
package com.velvadex.android.activity.trainingplan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvadex.android.R;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

import unnamed.TrainingPlanBottomSheetDialogListener;

/**
 * Bottom sheet of a planned training plan session: pair a previous workout, log one manually or
 * skip the session. The listener hears the choice, and when the sheet opens, where it was opened
 * from.
 */
public class TrainingPlanBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Where the sheet was opened from, as the analytics name it is reported with.
     */
    public enum PairingEntry {
        PAIRING_CIRCLE("pairing_circle"),
        PAIRING_LIST("pairing_list");

        private final String analyticName;

        PairingEntry(String analyticName) {
            this.analyticName = analyticName;
        }

        public String getAnalyticName() {
            return analyticName;
        }
    }

    private TrainingPlanSessionImpl session;
    private TrainingPlanBottomSheetDialogListener listener;
    /**
     * Defaults to PAIRING_CIRCLE when the caller sets no entry, so the open event is then reported
     * as "pairing_circle".
     */
    private PairingEntry entry = PairingEntry.PAIRING_CIRCLE;

    public TrainingPlanBottomSheetDialog setTrainingPlanSession(TrainingPlanSessionImpl session) {
        this.session = session;
        return this;
    }

    public TrainingPlanBottomSheetDialog setBottomSheetDialogListener(TrainingPlanBottomSheetDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sets the entry that is reported when the sheet opens; it registers no click listener.
     */
    public TrainingPlanBottomSheetDialog setEntryClickListener(PairingEntry entry) {
        this.entry = entry;
        return this;
    }

    private TextView option(LinearLayout parent, int textRes, View.OnClickListener onClick) {
        TextView option = new TextView(parent.getContext());
        option.setText(textRes);
        // 16 dp in pixels, truncated by the cast; for example, density 3.0 gives 48 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        option.setPadding(padding, padding, padding, padding);
        option.setOnClickListener(onClick);
        parent.addView(option);
        return option;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        option(content, R.string.tp_pair_workout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener is called, so it closes whatever the
                // listener then does, including when no listener is set.
                dismiss();
                if (listener != null) {
                    listener.onPairWorkout(session);
                }
            }
        });
        option(content, R.string.tp_log_manual_workout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLogManualWorkout(session);
                }
            }
        });
        option(content, R.string.tp_skip_workout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSkipWorkout(session);
                }
            }
        });
        dialog.setContentView(content);
        // The open event fires only on first creation. A non-null savedInstanceState means the
        // dialog is being rebuilt, such as after rotation, and reporting again would count one
        // opening twice.
        if (listener != null && savedInstanceState == null) {
            listener.onDialogOpened(session, entry.getAnalyticName());
        }
        return dialog;
    }
}
