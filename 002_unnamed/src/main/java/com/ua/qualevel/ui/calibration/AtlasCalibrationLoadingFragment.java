/*
 * Shows a loading message chosen by its creator; the message's string resource id travels in the
 * fragment's arguments.
 */
package com.ua.qualevel.ui.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.R;

/**
 * Shows a spinner and the given message while the calibration screen fetches runs or saves.
 */
public class AtlasCalibrationLoadingFragment extends Fragment
{
    private static final String LOADING_TEXT = "loadingText";

    /**
     * Use this rather than the constructor. The resource id goes into the arguments, which the
     * system restores when it recreates the fragment, so the text survives a configuration change.
     */
    public static AtlasCalibrationLoadingFragment newInstance(@StringRes final int loadingText)
    {
        final AtlasCalibrationLoadingFragment fragment = new AtlasCalibrationLoadingFragment();
        final Bundle args = new Bundle();
        args.putInt(LOADING_TEXT, loadingText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View root = inflater.inflate(R.layout.fragment_atlas_calibration_loading, container, false);
        final TextView loadingText = root.findViewById(R.id.atlas_calibration_loading_text);
        // requireArguments throws if the fragment was made without newInstance.
        loadingText.setText(requireArguments().getInt(LOADING_TEXT));
        return root;
    }
}
