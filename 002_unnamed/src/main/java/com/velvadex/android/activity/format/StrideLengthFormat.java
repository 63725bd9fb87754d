/*
 * Turns a stride length held in meters into display text or chart values. It shows inches when
 * useImperialForDistance() is true and centimeters otherwise. Both format overloads and
 * formatForGraph use the same conversion, and the label and unit getters choose the matching
 * strings from res.
 */
package com.velvadex.android.activity.format;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.UserManager2;

public class StrideLengthFormat extends BaseFormat {

    @Inject
    UserManager2 userManager;

    @Inject
    public StrideLengthFormat() {
        // Default constructor
    }

    public String format(double numberToFormat, boolean displayWithUnits, boolean displayLongUnitsLabel) {
        // The third argument becomes displayEnDashWhenZero and simpleFormat is false, so passing
        // zero with false returns the en dash.
        return format(numberToFormat, displayWithUnits, displayLongUnitsLabel, false);
    }

    public String format(double numberToFormat, boolean displayWithUnits, boolean displayEnDashWhenZero, boolean simpleFormat) {

        // Handle the no value case
        if (numberToFormat == 0 && !displayEnDashWhenZero) {
            // Reached only for an exact zero with displayEnDashWhenZero false. When that flag is
            // true, a zero goes on and is printed as a number.
            return getString(R.string.enDash);
        }

        // Convert the units if needed
        double number;
        if (useImperialForDistance()) {
            number = Utils.metersToInches(numberToFormat);
        } else {
            // Meters to centimeters: 0.75 gives 75.0.
            number = numberToFormat * 100;
        }

        if (displayWithUnits) {
            if (displayEnDashWhenZero) {
                // intUnitLabel receives the value rounded to a long, for example 74.6 becomes 75.
                // The long unit name is used exactly when displayEnDashWhenZero is true.
                return String.format(res.getString(R.string.intUnitLabel), Math.round(number), getUnitsLong());
            } else {
                return String.format(res.getString(R.string.intUnitLabel), Math.round(number), getUnits());
            }
        } else if (simpleFormat) {
            return String.valueOf(Math.round(number));
        } else {
            // Keeps one decimal using the device locale's separator, for example 74.56 becomes
            // 74.6.
            return String.format(Locale.getDefault(), "%.1f", number);
        }
    }

    public float formatForGraph(double numberToFormat) {

        if (useImperialForDistance()) {
            // Uses the same conversion as format, but is not rounded, and is narrowed to float for
            // charting.
            return (float) Utils.metersToInches(numberToFormat);
        } else {
            return (float) (numberToFormat * 100);
        }
    }

    public String getAvgLabel(boolean isCoachingFormat) {
        if (isCoachingFormat) {
            return res.getString(R.string.coaching_avg_stride_length, getUnits());
        } else {
            return res.getString(R.string.avgStrideLengthWithUnit, getUnits());
        }
    }

    public String getLabel() {
        return res.getString(R.string.strideLengthWithUnit, getUnits());
    }

    public String getUnits() {
        return useImperialForDistance() ? res.getString(R.string.inches) : res.getString(R.string.centimeters);
    }

    public String getUnitsLong() {
        return useImperialForDistance() ? res.getString(R.string.inchesFull) : res.getString(R.string.centimetersFull);
    }
}
