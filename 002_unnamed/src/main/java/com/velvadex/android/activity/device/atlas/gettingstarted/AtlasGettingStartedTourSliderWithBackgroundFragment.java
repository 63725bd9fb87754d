/*
 * Builds one page of the getting-started tour that has a background image. The page is inflated
 * from its own layout and filled from the fragment's argument bundle. The title and body text are
 * always set. The foreground and background images are set only when their resource ids are
 * non-zero.
 */
package com.velvadex.android.activity.device.atlas.gettingstarted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

public class AtlasGettingStartedTourSliderWithBackgroundFragment extends AtlasGettingStartedTourSliderFragment
{
    
	@Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.atlas_tour_slider_with_background, container, false);

		String title = args.getString("titleargument");
		TextView sliderTitleTextView = (TextView) view.findViewById(R.id.sliderTitle);
		sliderTitleTextView.setText(title);

		String text = args.getString("textargument");
		TextView sliderTextTextView = (TextView) view.findViewById(R.id.sliderText);
		sliderTextTextView.setText(text);

		// Bundle.getInt returns 0 when the key is absent, so a missing or zero id leaves the
		// layout's sliderImage untouched rather than setting resource 0.
		int imageId = args.getInt("imageargument");
		if (imageId != 0)
		{
			ImageView sliderImageView = (ImageView) view.findViewById(R.id.sliderImage);
			sliderImageView.setImageResource(imageId);
		}
		// The background follows the same zero-means-skip rule, with its own key and the
		// backgroundImage view.
		int backgroundId = args.getInt("backgroundimageargument");
		if (backgroundId != 0)
		{
			ImageView sliderImageView = (ImageView) view.findViewById(R.id.backgroundImage);
			sliderImageView.setImageResource(backgroundId);
		}

		return view;
    }
    
}
