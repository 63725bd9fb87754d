/*
 * Inflates the layout for the last troubleshooting step and holds no state or behaviour; the TAG
 * string identifies it to the code that shows it.
 */
package com.ua.qualevel.ui.oobe.troubleshooting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.R;

/**
 * The Final Trouble shooting fragment within Atlas OOBE flow
 */
public class AtlasOobeFinalTroubleShootingFragment extends Fragment {

    public static final String TAG = "Final Troubleshooting";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, which is the form onCreateView must return.
        return inflater.inflate(R.layout.activity_atlas_oobe_final_trouble_shooting, container, false);
    }
}
