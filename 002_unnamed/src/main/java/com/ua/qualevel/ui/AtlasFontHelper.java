/*
 * Hands out one shared set of typefaces for the shoe screens. getInstance gives the single helper,
 * and each getter builds its Typeface from a system family name the first time it is asked, then
 * returns that same object afterwards.
 */
package com.ua.qualevel.ui;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces of the shoe screens: titles, subtitles, body text and the extra-large numbers.
 * Each is made once from the system families and kept.
 */
public final class AtlasFontHelper {

    private static AtlasFontHelper instance;

    private Typeface titleTypeface;
    private Typeface subtitleTypeface;
    private Typeface regularTypeface;
    private Typeface xlTypeface;

    private AtlasFontHelper() {
    }

    /**
     * Synchronized so that two threads calling it first at the same moment still end up with one
     * helper and one set of cached typefaces.
     */
    public static synchronized AtlasFontHelper getInstance() {
        if (instance == null) {
            instance = new AtlasFontHelper();
        }
        return instance;
    }

    public Typeface getTitleTypeface(Context context) {
        if (titleTypeface == null) {
            // A bold condensed sans family; later calls skip this line while the field is
            // non-null.
            titleTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        return titleTypeface;
    }

    public Typeface getSubtitleTypeface(Context context) {
        if (subtitleTypeface == null) {
            subtitleTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return subtitleTypeface;
    }

    public Typeface getRegularTypeface(Context context) {
        if (regularTypeface == null) {
            regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return regularTypeface;
    }

    public Typeface getXlTypeface(Context context) {
        if (xlTypeface == null) {
            xlTypeface = Typeface.create("sans-serif-black", Typeface.NORMAL);
        }
        return xlTypeface;
    }
}
