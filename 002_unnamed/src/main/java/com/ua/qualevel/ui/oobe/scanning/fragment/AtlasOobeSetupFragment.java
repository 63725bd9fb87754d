/*
 * Inflates the static setup layout and has no state or logic of its own; TAG names it for the
 * host.
 */
package com.ua.qualevel.ui.oobe.scanning.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.R;

public class AtlasOobeSetupFragment extends Fragment {

    public static final String TAG = "Setup";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to the container.
        return inflater.inflate(R.layout.fragment_atlas_oobe_setup, container, false);
    }
}
