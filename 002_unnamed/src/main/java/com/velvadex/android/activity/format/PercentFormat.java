/*
 * Formats fractional values as percent strings for the default locale; it adds no fields to
 * BaseFormat.
 */
package com.velvadex.android.activity.format;

import java.text.NumberFormat;

import javax.inject.Inject;

public class PercentFormat extends BaseFormat{

    @Inject
    public PercentFormat() {
    }

    /**
     * The input is a fraction, and the default percent format shows no decimals: 0.256f becomes
     * "26%" in an English locale.
     */
    public String formatPercentNoDecimal(float value) {
        return NumberFormat.getPercentInstance().format(value);
    }
}
