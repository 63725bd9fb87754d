package com.velvadex.android.activity.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view whose content fades out at its bottom edge only.
 */
public class BottomFadingEdgeScrollView extends ScrollView {

    public BottomFadingEdgeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 0f;
    }
}
