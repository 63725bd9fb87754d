/*
 * Inflates the setup screen and applies the shared fonts from the AtlasFontHelper singleton, using
 * the fragment's context. The title and the bottom button get the XL typeface and the subtitle
 * gets the regular typeface; the fragment keeps no state and registers no listeners.
 */
package com.ua.qualevel.ui.oobe.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class AtlasOobeSetupFragment extends Fragment{

    public static final String TAG = "Setup";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_atlas_oobe_setup, container, false);

        TextView title = (TextView) v.findViewById(R.id.title);
        AtlasFontHelper instance = AtlasFontHelper.getInstance();
        title.setTypeface(instance.getXlTypeface(getContext()));

        TextView subTitle = (TextView) v.findViewById(R.id.subtitle);
        subTitle.setTypeface(instance.getRegularTypeface(getContext()));

        Button bottomButton = (Button) v.findViewById(R.id.bottom_button);
        bottomButton.setTypeface(instance.getXlTypeface(getContext()));


        return v;
    }
}
