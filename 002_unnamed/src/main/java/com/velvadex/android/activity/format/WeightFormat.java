/*
 * Turns a weight given in kilograms into display text. convert multiplies by POUNDS_PER_KILOGRAM
 * only when useImperialForWeight() is true, and getWeight or getWeightWithoutDecimals prints the
 * converted number in the default locale. withUnits may then join that number with getUnits()
 * through the numberUnitLabel string resource.
 */
package com.velvadex.android.activity.format;

import com.velvadex.android.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Weights, given in kilograms, in kilograms or pounds as the user's units say.
 */
public class WeightFormat extends BaseFormat {

    /**
     * Factor from kilograms to pounds: 70 kg becomes 154.3234 lbs.
     */
    private static final double POUNDS_PER_KILOGRAM = 2.20462;

    @Inject
    public WeightFormat() {
    }

    public String format(double kilograms) {
        return format(kilograms, false);
    }

    /**
     * One decimal: "154.3 lbs".
     */
    public String format(double kilograms, boolean showUnits) {
        return withUnits(getWeight(kilograms), showUnits);
    }

    /**
     * Whole numbers, the unit in lower case: "154 lbs".
     */
    public String formatWithoutDecimalLowerCase(double kilograms, boolean showUnits) {
        return withUnits(getWeightWithoutDecimals(kilograms), showUnits).toLowerCase(Locale.getDefault());
    }

    public String getWeight(double kilograms) {
        // Uses the default locale, so the decimal separator may be a comma, as in "154,3".
        return String.format(Locale.getDefault(), "%.1f", convert(kilograms));
    }

    public String getWeightWithoutDecimals(double kilograms) {
        // Math.round rounds half up after conversion, so 154.3234 prints "154".
        return String.format(Locale.getDefault(), "%d", Math.round(convert(kilograms)));
    }

    public String getUnits() {
        return res.getString(useImperialForWeight() ? R.string.lbs : R.string.kg);
    }

    private double convert(double kilograms) {
        return useImperialForWeight() ? kilograms * POUNDS_PER_KILOGRAM : kilograms;
    }

    private String withUnits(String number, boolean showUnits) {
        return showUnits ? res.getString(R.string.numberUnitLabel, number, getUnits()) : number;
    }
}
