package com.velvadex.android.ui.widget;

import com.velvadex.android.R;

/**
 * The app's type styles that views drawing their own text ask TypefaceHelper for, each with its font.
 */
public enum FontStyle {
    /** Small labels under graphs. */
    CAPTION(R.font.barlow_regular),
    /** The labels and legend of the dashboard's intensity graph. */
    L1(R.font.barlow_regular),
    /** The values over the workout details' split graph bars. */
    S7(R.font.barlow_regular);

    public final int fontResId;

    FontStyle(int fontResId) {
        this.fontResId = fontResId;
    }
}
