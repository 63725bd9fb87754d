package com.velvadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.ui.model.ComposerStatModel;
import com.velvadex.android.ui.model.LayoutStatType;

import unnamed.MapCallback;

/**
 * One stat of the photo composer: its value over its label, or, for the map stat, the route image.
 * An empty stat shows nothing.
 */
public class ComposerStatView extends LinearLayout {
    private final TextView valueText;
    private final TextView labelText;
    private final ImageView mapImage;

    private MapCallback socialShareCallback;

    public ComposerStatView(Context context) {
        this(context, null);
    }

    public ComposerStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        valueText = new TextView(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        labelText = new TextView(context);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mapImage = new ImageView(context);
        mapImage.setAdjustViewBounds(true);
        mapImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mapImage.setVisibility(GONE);
        addView(mapImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The callback that hears how the map stat's route image loaded; null loads it without one. */
    public void setSocialShareCallback(MapCallback callback) {
        socialShareCallback = callback;
    }

    /**
     * Shows the stat: the map stat's route image (through the image cache), or its value with the
     * label when showLabel is set; an empty stat hides all.
     */
    public void setStat(ComposerStatModel stat, boolean showLabel, ImageCache imageCache) {
        if (stat.type == LayoutStatType.MAP) {
            valueText.setVisibility(GONE);
            labelText.setVisibility(GONE);
            mapImage.setVisibility(VISIBLE);
            if (imageCache != null && stat.imageURL != null) {
                if (socialShareCallback != null) {
                    imageCache.loadImageWithCallback(mapImage, stat.imageURL, socialShareCallback);
                } else {
                    imageCache.loadImage(mapImage, stat.imageURL);
                }
            }
        } else if (stat.type == LayoutStatType.EMPTY) {
            valueText.setVisibility(GONE);
            labelText.setVisibility(GONE);
            mapImage.setVisibility(GONE);
        } else {
            mapImage.setVisibility(GONE);
            valueText.setVisibility(VISIBLE);
            valueText.setText(stat.value);
            labelText.setVisibility(showLabel ? VISIBLE : GONE);
            labelText.setText(stat.label);
        }
    }

    /** Aligns the stat by its slot in the row: the first to the start, the last to the end, others centred. */
    public void setViewPosition(int position) {
        setGravity(position == 0 ? Gravity.START : position == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
    }

    /** Colours the value with textColor and the label (the stat's secondary line) with iconColor. */
    public void updateColor(int textColor, int iconColor) {
        valueText.setTextColor(textColor);
        labelText.setTextColor(iconColor);
    }
}
