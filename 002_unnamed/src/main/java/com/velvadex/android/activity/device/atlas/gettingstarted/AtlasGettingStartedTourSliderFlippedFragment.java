/*
 * Renders the tour's final page with its own layout, reading the title, text and image from a
 * bundle built by the slider fragment's createArgs. Unlike its parent it ignores the text
 * resource, badge and centering flag.
 */
package com.velvadex.android.activity.device.atlas.gettingstarted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import javax.inject.Inject;

public class AtlasGettingStartedTourSliderFlippedFragment extends AtlasGettingStartedTourSliderFragment{


    @Inject
    public AtlasGettingStartedTourSliderFlippedFragment() {

    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.atlas_tour_slider_flipped, container, false);

        String title = arguments.getString(TITLE_ARGUMENT);
        ((TextView) view.findViewById(R.id.sliderTitle)).setText(title);

        String text = arguments.getString(TEXT_ARGUMENT);
        ((TextView) view.findViewById(R.id.sliderText)).setText(text);

        // Bundle.getInt gives 0 for a missing key, so the image is set only when an image resource
        // was passed; otherwise the layout's default image stays.
        int imageResource = arguments.getInt(IMAGE_ARGUMENT);
        if (imageResource != 0) {
            ((ImageView) view.findViewById(R.id.sliderImage)).setImageResource(imageResource);
        }

        return view;

    }
}
