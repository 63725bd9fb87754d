/*
 * Shows one page of the login intro slider, with a title, body text and optional image. createArgs
 * packs these under three private keys, and onCreateViewSafe reads them back with the same keys.
 * The fragment therefore needs a Bundle built by createArgs as its arguments.
 */
package com.velvadex.android.activity.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.TextView;

import javax.inject.Inject;

public class LoginIntroSliderFragment extends BaseFragment {
    private static final String TITLE_ARGUMENT = "titleargument";
    private static final String TEXT_ARGUMENT = "textargument";
    private static final String IMAGE_ARGUMENT = "imageargument";

    @Inject public LoginIntroSliderFragment() {}

    /**
     * An imageResource of 0 means no image, and view creation then leaves the layout's image view
     * as it is.
     */
    public static Bundle createArgs(String title, String text, int imageResource) {
        Bundle args = new Bundle();
        args.putString(TITLE_ARGUMENT, title);
        args.putString(TEXT_ARGUMENT, text);
        args.putInt(IMAGE_ARGUMENT, imageResource);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.login_intro_slider, container, false);
        // The arguments are required here. Without a Bundle from createArgs, the following reads
        // have nothing to read from.
        Bundle args = getArguments();
        String title = args.getString(TITLE_ARGUMENT);
        String text = args.getString(TEXT_ARGUMENT);
        int image = args.getInt(IMAGE_ARGUMENT);

        // Zero is both what getInt returns for a missing key and what callers pass for no image,
        // so either case skips setting the image.
        if (image != 0){
            ImageView imageView = (ImageView) view.findViewById(R.id.sliderImage);
            imageView.setImageResource(image);
        }
        TextView titleView = (TextView) view.findViewById(R.id.sliderTitle);
        titleView.setText(title);
        TextView textView = (TextView) view.findViewById(R.id.sliderText);
        textView.setText(text);

        return view;
    }
}
