package com.velvadex.android.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.trainingplan.dynamic.DistancePicker;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.DistanceDialogListener;
import unnamed.HiltDistancePickerFragment;

/**
 * Picks a distance with a DistancePicker in the user's distance unit. Arguments: ARG_INITIAL_DISTANCE
 * (meters), ARG_MIN_VALUE and ARG_MAX_VALUE (whole units). The listener gets the chosen distance in
 * meters, or dialogCanceled.
 */
@AndroidEntryPoint
public class DistancePickerDialogFragment extends HiltDistancePickerFragment {

    @Inject
    DistanceFormat distanceFormat;

    private DistanceDialogListener listener;

    public void setListener(DistanceDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final boolean imperial = distanceFormat.useImperialForDistance();
        final DistancePicker picker = new DistancePicker(requireActivity(), null);
        picker.setIsImperial(imperial);
        picker.setPickerRanges();
        picker.setMajorMinMax(args.getInt("ARG_MIN_VALUE", 0), args.getInt("ARG_MAX_VALUE", imperial ? 30 : 50));
        picker.showDecimalPart(true);
        picker.setValueMeters((float) args.getDouble("ARG_INITIAL_DISTANCE", 0d));
        return new AlertDialog.Builder(requireActivity())
                .setView(picker)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.distanceSet(getTag(), picker.getValueMeters(), !imperial);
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
