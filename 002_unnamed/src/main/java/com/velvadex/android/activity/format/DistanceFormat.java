package com.velvadex.android.activity.format;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Distances, given in meters, shown in miles or kilometres as the user's units say.
 */
public class DistanceFormat extends BaseFormat {

    @Inject
    public DistanceFormat() {
    }

    public String format(double meters) {
        return format(meters, false);
    }

    public String format(double meters, boolean showUnits) {
        return format(meters, showUnits, false);
    }

    /**
     * Two decimals; the units abbreviated, or in full when longUnits is set.
     */
    public String format(double meters, boolean showUnits, boolean longUnits) {
        return withUnits(String.format(Locale.getDefault(), "%.2f", convert(meters)), meters, showUnits, longUnits);
    }

    public String formatLong(double meters, boolean showUnits) {
        return formatLong(meters, showUnits, false);
    }

    /**
     * Two decimals with grouping, for totals: 1,234.56 mi.
     */
    public String formatLong(double meters, boolean showUnits, boolean longUnits) {
        return withUnits(String.format(Locale.getDefault(), "%,.2f", convert(meters)), meters, showUnits, longUnits);
    }

    /**
     * The whole distance with its full unit, as a goal names it: "5.00 miles".
     */
    public String formatLongWithCompleteLabel(double meters) {
        return formatLong(meters, true, true);
    }

    public String formatShort(double meters, boolean showUnits) {
        return formatShort(meters, showUnits, false);
    }

    /**
     * One decimal.
     */
    public String formatShort(double meters, boolean showUnits, boolean longUnits) {
        return withUnits(String.format(Locale.getDefault(), "%.1f", convert(meters)), meters, showUnits, longUnits);
    }

    public String formatNoDecimal(double meters) {
        return formatNoDecimal(meters, false);
    }

    /**
     * Rounded to the whole mile or kilometre.
     */
    public String formatNoDecimal(double meters, boolean showUnits) {
        return withUnits(String.format(Locale.getDefault(), "%d", Math.round(convert(meters))), meters, showUnits, false);
    }

    public String getUnits() {
        return res.getString(useImperialForDistance() ? R.string.mile : R.string.km);
    }

    public String getUnitsUpperCase() {
        return getUnits().toUpperCase(Locale.getDefault());
    }

    /**
     * The unit's full name, singular for exactly one: "mile", "kilometers".
     */
    public String getUnitsFullLength(double amount) {
        boolean one = amount == 1.0;
        if (useImperialForDistance()) {
            return res.getString(one ? R.string.mileFull : R.string.milesFull);
        }
        return res.getString(one ? R.string.kilometerFull : R.string.kilometersFull);
    }

    /**
     * "Distance (mi)"; in upper case for a column header.
     */
    public String getLabelWithUnits(boolean upperCase) {
        String label = res.getString(R.string.distanceWithUnit, getUnits());
        return upperCase ? label.toUpperCase(Locale.getDefault()) : label;
    }

    private double convert(double meters) {
        return useImperialForDistance() ? Utils.metersToMiles(meters) : meters / 1000.0;
    }

    private String withUnits(String number, double meters, boolean showUnits, boolean longUnits) {
        if (!showUnits) {
            return number;
        }
        String units = longUnits ? getUnitsFullLength(convert(meters)) : getUnits();
        return res.getString(R.string.numberUnitLabel, number, units);
    }
}
