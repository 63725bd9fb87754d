/*
 * Turns a height in meters into either meters with two decimals or whole feet and inches. Metric
 * is chosen whenever the user's distance units are not imperial. The imperial path rounds to total
 * inches first and then splits them into feet and inches.
 */
package com.velvadex.android.activity.format;

import com.velvadex.android.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Heights, given in meters, in meters or in feet and inches.
 */
public class HeightFormat extends BaseFormat {

    private static final double METERS_PER_INCH = 0.0254;

    @Inject
    public HeightFormat() {
    }

    /**
     * A height in whole feet and inches.
     */
    public static class FeetInches {
        public final int feet;
        public final int inches;

        FeetInches(int feet, int inches) {
            this.feet = feet;
            this.inches = inches;
        }
    }

    public boolean isMetric() {
        // A HYBRID user counts as metric here, since only IMPERIAL gives imperial distances.
        return !useImperialForDistance();
    }

    public String format(double meters) {
        return format(meters, isMetric());
    }

    /**
     * "1.80 m", or "5' 11"" when not metric.
     */
    public String format(double meters, boolean metric) {
        if (metric) {
            return res.getString(R.string.numberUnitLabel, String.format(Locale.getDefault(), "%.2f", meters), res.getString(R.string.meter));
        }
        FeetInches split = formatFeetInchesSplit(meters);
        return res.getString(R.string.heightFeetInches, split.feet, split.inches);
    }

    public FeetInches formatFeetInchesSplit(double meters) {
        // Rounding to whole inches before splitting keeps inches within 0 to 11: 1.80 m / 0.0254 =
        // 70.87, rounded to 71, gives 5 feet 11 inches rather than 5 feet 12.
        int totalInches = (int) Math.round(meters / METERS_PER_INCH);
        return new FeetInches(totalInches / 12, totalInches % 12);
    }
}
