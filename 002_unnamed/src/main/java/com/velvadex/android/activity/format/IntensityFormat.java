/*
 * Renders an intensity as a whole number in the default locale, showing an em dash for zero or
 * negative values.
 */
package com.velvadex.android.activity.format;

import java.util.Locale;

import javax.inject.Inject;

public class IntensityFormat extends BaseFormat {

    @Inject
    public IntensityFormat() {
    }

    public String format(double intensity) {
        if (intensity <= 0d) {
            return "\u2014";
        } else {
            return String.format(Locale.getDefault(), "%.0f", intensity);
        }
    }

}
