/*
 * Shows the calibration help screen inside its host activity and borrows that activity's toolbar
 * instead of owning one. onCreateView inflates the layout and looks up the toolbar. onStart then
 * swaps in the help title and hides the help menu group, and onStop puts both back, so every
 * visible period is bracketed by one change and one revert.
 */
package com.ua.qualevel.ui.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.R;

public class AtlasCalibrationHelpFragment extends Fragment
{
    public static final String FRAGMENT_TAG = "calibrationHelp";

    private Toolbar toolbar;


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_atlas_calibration_help, container, false);

        // The toolbar belongs to the activity, not to rootView, and it must be found here because
        // onStart uses it.
        toolbar = getActivity().findViewById(R.id.atlas_toolbar);

        return rootView;
    }


    @Override
    public void onStart()
    {
        super.onStart();

        initToolbar();
    }


    @Override
    public void onStop()
    {
        super.onStop();

        revertToolbar();
    }


    private void initToolbar()
    {
        toolbar.setTitle(R.string.atlas_detail_calibration_help_title);

        // Toggle off menu icon(s). This change should only be temporary and should revert back when fragment view is stopped.
        toolbar.getMenu().setGroupVisible(R.id.atlas_calibration_help, false);
    }


    /**
     * Restores a fixed label string rather than whatever title was showing before initToolbar ran.
     */
    private void revertToolbar()
    {
        toolbar.setTitle(R.string.atlas_detail_calibration_label);

        toolbar.getMenu().setGroupVisible(R.id.atlas_calibration_help, true);
    }


    public static AtlasCalibrationHelpFragment newInstance()
    {
        return new AtlasCalibrationHelpFragment();
    }
}
