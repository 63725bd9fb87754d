/*
 * Renders the premium-features tour page: the bundle carries only a title, while the four feature
 * rows are built in code from fixed string and drawable resources and appended in order to the
 * mvpFeatures container. It inherits the title key from the slider fragment and is stored in the
 * tour's list of slider pages.
 */
package com.velvadex.android.activity.device.atlas.gettingstarted;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.components.BulletTextRow;
import com.velvadex.android.ui.widget.TextView;

public class AtlasGettingStartedTourSliderMvpFragment extends AtlasGettingStartedTourSliderFragment {

    /**
     * Builds a bundle holding only the title; no text, image or badge keys are written, and this
     * view reads none.
     */
    public static Bundle createArgs(String titleArgument) {
        final Bundle args = new Bundle();
        args.putString(TITLE_ARGUMENT, titleArgument);

        return args;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.atlas_mvp_tour_slider, container, false);

        String title = arguments.getString(TITLE_ARGUMENT);
        ((TextView) view.findViewById(R.id.sliderTitle)).setText(title);

        // The activity context builds the rows, and the order they are added to mvpFeatures below
        // is their order on screen.
        Context context = getActivity();

        BulletTextRow mvpCard1 = new BulletTextRow(context, R.string.tp_training_plans, R.string.premium_features_1_desc, R.drawable.training_plans);
        BulletTextRow mvpCard2 = new BulletTextRow(context, R.string.premium_features_2_title, R.string.premium_features_2_desc, R.drawable.audio_coaching);
        BulletTextRow mvpCard3 = new BulletTextRow(context, R.string.heartRateZones, R.string.premium_features_3_desc, R.drawable.heart_rate_zones);
        BulletTextRow mvpCard4 = new BulletTextRow(context, R.string.premium_features_4_title, R.string.premium_features_4_desc, R.drawable.live_tracking);

        LinearLayout mvpFeatureRoot = (LinearLayout) view.findViewById(R.id.mvpFeatures);
        mvpFeatureRoot.addView(mvpCard1.getView());
        mvpFeatureRoot.addView(mvpCard2.getView());
        mvpFeatureRoot.addView(mvpCard3.getView());
        mvpFeatureRoot.addView(mvpCard4.getView());

        return view;

    }
}
