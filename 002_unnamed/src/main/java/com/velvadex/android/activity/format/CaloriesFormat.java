package com.velvadex.android.activity.format;

import com.velvadex.android.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Energy shown in kilocalories; the API gives it in joules or kilojoules.
 */
public class CaloriesFormat extends BaseFormat {

    private static final double JOULES_PER_KCAL = 4184.0;

    @Inject
    public CaloriesFormat() {
    }

    public String formatFromJoules(long joules, boolean showUnits, boolean longUnits) {
        return formatShort(Math.round(joules / JOULES_PER_KCAL), showUnits, longUnits);
    }

    public String formatFromKiloJoules(int kiloJoules, boolean showUnits, boolean longUnits) {
        return formatShort(Math.round(kiloJoules * 1000 / JOULES_PER_KCAL), showUnits, longUnits);
    }

    /**
     * Whole kilocalories with grouping; the unit abbreviated (kcal) or in full (calories).
     */
    public String formatShort(long kcal, boolean showUnits, boolean longUnits) {
        String number = String.format(Locale.getDefault(), "%,d", kcal);
        if (!showUnits) {
            return number;
        }
        return res.getString(R.string.numberUnitLabel, number, res.getString(longUnits ? R.string.caloriesFull : R.string.kcal));
    }
}
