/*
 * Inflates the layout shown before the troubleshooting pages and adds nothing else, apart from the
 * TAG string used to identify it.
 */
package com.ua.qualevel.ui.oobe.troubleshooting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.R;

/**
 * The Pre TroubleShooting  Fragment Associated within Atlas OOBE flow
 */
public class AtlasOobePreTroubleShootingFragment extends Fragment {

    public static final String TAG = "Pre-TroubleShooting";

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated unattached, and the fragment manager places it in the container.
        return inflater.inflate(R.layout.activity_atlas_oobe_pre_trouble_shooting, container, false);
    }
}
