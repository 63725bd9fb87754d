/*
 * Builds an alert dialog whose content is a horizontal row of three number pickers, filled from
 * the initial seconds and read only when OK is clicked. The listener lives in a plain field set by
 * setListener, not in the arguments. Either button does nothing for the caller while that field is
 * null.
 */
package com.velvadex.android.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.velvadex.android.R;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.DurationPickerFragmentBase;
import unnamed.DurationSetListener;

/**
 * Picks a duration as hours, minutes and seconds. Argument: ARG_INITIAL_DURATION (seconds). The
 * listener gets the chosen duration in milliseconds, or dialogCanceled.
 */
@AndroidEntryPoint
public class DurationPickerDialogFragment extends DurationPickerFragmentBase {

    private DurationSetListener listener;

    public void setListener(DurationSetListener listener) {
        this.listener = listener;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Adds a picker that runs from 0 to max and clamps the starting value into that range, so a
     * negative or oversized input shows as 0 or as max.
     */
    private static NumberPicker picker(LinearLayout parent, int max, int value) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(Math.min(max, Math.max(0, value)));
        parent.addView(picker);
        return picker;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        // With no arguments, or no such key, the dialog starts at zero.
        long initialSeconds = getArguments() != null ? getArguments().getLong("ARG_INITIAL_DURATION", 0L) : 0L;
        LinearLayout content = new LinearLayout(requireActivity());
        content.setOrientation(LinearLayout.HORIZONTAL);
        // Hours are capped by the picker, not wrapped. For example, 90061 seconds gives 25 hours,
        // shown as 23, with 1 minute (90061 % 3600 = 61, then / 60 = 1) and 1 second (90061 % 60).
        final NumberPicker hours = picker(content, 23, (int) (initialSeconds / 3600));
        final NumberPicker minutes = picker(content, 59, (int) (initialSeconds % 3600 / 60));
        final NumberPicker seconds = picker(content, 59, (int) (initialSeconds % 60));
        return new AlertDialog.Builder(requireActivity())
                .setView(content)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The sum is done in long arithmetic. For example, 1 h 2 min 3 s is
                            // 3723 seconds, sent as 3723000 ms.
                            long totalSeconds = hours.getValue() * 3600L + minutes.getValue() * 60L + seconds.getValue();
                            listener.durationSet(totalSeconds * 1000L);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.dialogCanceled();
                        }
                    }
                })
                .create();
    }
}
