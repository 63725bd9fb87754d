package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvadex.android.R;

/**
 * What a list screen shows in place of an empty list: an image, a main text, an info text and a button, each
 * hidden until the screen gives it.
 */
public class EmptyView extends LinearLayout {
    private final ImageView image;
    private final TextView mainText;
    private final TextView infoText;
    private final Button button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        image = new ImageView(context);
        mainText = new TextView(context);
        infoText = new TextView(context);
        button = new Button(context);
        mainText.setGravity(Gravity.CENTER);
        infoText.setGravity(Gravity.CENTER);
        for (View child : new View[] {image, mainText, infoText, button}) {
            child.setVisibility(GONE);
            addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void configureImage(int imageRes) {
        image.setImageResource(imageRes);
        image.setVisibility(imageRes != 0 ? VISIBLE : GONE);
    }

    public void hideImage() {
        image.setVisibility(GONE);
    }

    /** The main and info texts by string resource; 0 hides that text. */
    public void configureText(int mainTextRes, int infoTextRes) {
        configureText(mainTextRes != 0 ? getResources().getText(mainTextRes) : null,
                infoTextRes != 0 ? getResources().getText(infoTextRes) : null);
    }

    /** The main and info texts; a null or empty text is hidden. */
    public void configureText(CharSequence main, CharSequence info) {
        show(mainText, main);
        show(infoText, info);
    }

    /** The button's label and click; 0 hides the button. */
    public void configureButton(int textRes, OnClickListener listener) {
        if (textRes == 0) {
            button.setVisibility(GONE);
            button.setOnClickListener(null);
            return;
        }
        button.setText(textRes);
        button.setOnClickListener(listener);
        button.setVisibility(VISIBLE);
    }

    /** Says that the list could not be loaded for want of a connection. */
    public void showNoConnectionMessage() {
        configureText(R.string.noInternet, 0);
        configureButton(0, null);
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
    }
}
