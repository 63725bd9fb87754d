/*
 * Renders one tour page from an argument bundle: the createArgs overloads write title, text or
 * text resource, image, badge and a centering flag under fixed keys, and onCreateViewSafe reads
 * them back. Missing ints read as 0 and missing booleans as false, so each optional part is
 * skipped when absent. Subclasses reuse the same keys with their own layouts.
 */
package com.velvadex.android.activity.device.atlas.gettingstarted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.TextView;

import javax.inject.Inject;

public class AtlasGettingStartedTourSliderFragment extends BaseFragment {
    /**
     * The tour fragment reads the title by this literal string for its analytics labels, so
     * changing it there or here breaks those labels.
     */
    protected static final String TITLE_ARGUMENT = "titleargument";
    protected static final String TEXT_ARGUMENT = "textargument";
    protected static final String IMAGE_ARGUMENT = "imageargument";
    protected static final String TEXT_RESOURCE_ARGUMENT = "textResArgument";
    protected static final String BADGE_ARGUMENT = "badgeArgument";
    protected static final String USE_CENTERED_IMAGE = "userCenteredImage";

    @Inject
    public AtlasGettingStartedTourSliderFragment() {

    }

    public static Bundle createArgs(String titleArgument, String textArgument, int imageResource) {
        final Bundle args = new Bundle();
        args.putString(TITLE_ARGUMENT, titleArgument);
        args.putString(TEXT_ARGUMENT, textArgument);
        args.putInt(IMAGE_ARGUMENT, imageResource);

        return args;
    }

    /**
     * Passes the text as a string resource id, which the view resolves only when no text string is
     * present.
     */
    public static Bundle createArgs(String titleArgument, int textResArgument, int imageResource) {
        final Bundle args = new Bundle();
        args.putString(TITLE_ARGUMENT, titleArgument);
        args.putInt(TEXT_RESOURCE_ARGUMENT, textResArgument);
        args.putInt(IMAGE_ARGUMENT, imageResource);

        return args;
    }

    /**
     * Full form used by the tour for pages that have a badge and choose between a centered and a
     * full-width image.
     */
    public static Bundle createArgs(String titleArgument, String textArgument, int imageResource, int badgeResource, boolean useCenteredImage) {
        final Bundle args = new Bundle();
        args.putString(TITLE_ARGUMENT, titleArgument);
        args.putString(TEXT_ARGUMENT, textArgument);
        args.putInt(IMAGE_ARGUMENT, imageResource);
        args.putInt(BADGE_ARGUMENT, badgeResource);
        args.putBoolean(USE_CENTERED_IMAGE, useCenteredImage);

        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.atlas_tour_slider, container, false);

        String title = arguments.getString(TITLE_ARGUMENT);
        ((TextView) view.findViewById(R.id.sliderTitle)).setText(title);

        String text = arguments.getString(TEXT_ARGUMENT);
        int textResource = arguments.getInt(TEXT_RESOURCE_ARGUMENT);
        // A text string wins over a resource id; a bundle from the resource overload has no text
        // string, so text is null and getString(textRes) is shown. If both are absent the text
        // view is given null.
        if (text == null && textResource != 0) {
            text = getString(textResource);
        }
        ((TextView) view.findViewById(R.id.sliderText)).setText(text);

        int imageResource = arguments.getInt(IMAGE_ARGUMENT);
        boolean useCenteredImage = arguments.getBoolean(USE_CENTERED_IMAGE);
        // With an image of 0 neither image view's visibility is changed, so the layout defaults
        // stay; otherwise one view is shown and the other hidden so only one image appears.
        if (imageResource != 0) {
            if (useCenteredImage) {
                view.findViewById(R.id.centeredSliderImage).setVisibility(View.VISIBLE);
                ((ImageView) view.findViewById(R.id.centeredSliderImage)).setImageResource(imageResource);
                view.findViewById(R.id.fullSliderImage).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.fullSliderImage).setVisibility(View.VISIBLE);
                ((ImageView) view.findViewById(R.id.fullSliderImage)).setImageResource(imageResource);
                view.findViewById(R.id.centeredSliderImage).setVisibility(View.GONE);
            }
        }

        int badgeResource = arguments.getInt(BADGE_ARGUMENT);
        // A badge of 0 leaves the badge view as the layout defines it.
        if (badgeResource != 0) {
            ((ImageView) view.findViewById(R.id.sliderBadge)).setImageResource(badgeResource);
        }

        return view;
    }
}
