/*
 * Builds the report question from a single reportable flag, which newInstance stores in the
 * arguments and onCreateDialogSafe reads back. Both buttons go through onReportClick: the positive
 * button becomes onReport, anything else becomes onCancel, and the dialog then closes. Cancelling
 * the dialog reaches onCancel through the override. Without a listener, the buttons only close the
 * dialog.
 */
package com.velvadex.android.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.velvadex.android.R;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.Hilt_ReportContentDialogFragment;

/**
 * Asks whether to report a story or comment as inappropriate. The listener hears the choice: report, or cancel (any
 * other button, or the dialog cancelled). Content that can no longer be reported gets only the cancel button.
 */
@AndroidEntryPoint
public class ReportContentDialogFragment extends Hilt_ReportContentDialogFragment {

    private static final String ARG_REPORTABLE = "reportable";

    private ReportContentDialogFragmentListener listener;

    public static ReportContentDialogFragment newInstance(boolean reportable) {
        ReportContentDialogFragment dialog = new ReportContentDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_REPORTABLE, reportable);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ReportContentDialogFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Both buttons share this handler, and which tells them apart. BUTTON_POSITIVE means report,
     * and the negative button falls into the else branch as a cancel.
     */
    private void onReportClick(DialogInterface dialogInterface, int which) {
        if (listener != null) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                listener.onReport();
            } else {
                listener.onCancel();
            }
        }
        // Closes the dialog whether or not a listener is set.
        dialogInterface.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        // If the bundle lacks the key, getBoolean returns false, which gives the unavailable
        // message with only the cancel button.
        boolean reportable = requireArguments().getBoolean(ARG_REPORTABLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.report_content_title)
                .setMessage(reportable ? R.string.report_content_message : R.string.report_content_unavailable)
                .setNegativeButton(R.string.cancel, this::onReportClick);
        // Only reportable content gets the report button. For example, newInstance(false) yields a
        // dialog whose sole button is cancel.
        if (reportable) {
            builder.setPositiveButton(R.string.report_content_report, this::onReportClick);
        }
        return builder.create();
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /** What the user chose in the dialog. */
    public interface ReportContentDialogFragmentListener {
        void onReport();

        void onCancel();
    }
}
