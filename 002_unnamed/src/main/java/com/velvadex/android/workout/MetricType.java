/*
 * Enum mapping each displayed workout metric to Android resource ids for its icons, label and
 * units, read through plain getters.
 */
package com.velvadex.android.workout;

import com.milenex.android2.R;

// icon, label and unit resources for each metric
public enum MetricType
{
    // large icon, small icon, label, unit, alternate unit
    DURATION(R.drawable.lg_duration_icon, R.drawable.sm_duration_icon, R.string.duration, R.string.min, R.string.min),
    /**
     * For distance, pace and speed the unit is the mile-based resource and the alternate is its
     * kilometre-based counterpart; duration and calories use the same unit for both.
     */
    DISTANCE(R.drawable.lg_distance_icon, R.drawable.sm_distance_icon, R.string.distance, R.string.miles, R.string.kilometers),
    PACE(R.drawable.lg_pace_icon, R.drawable.sm_duration_icon_red, R.string.pace, R.string.minPerMile, R.string.minPerKm),
    /**
     * Speed reuses the pace icons, so the two metrics share the same artwork.
     */
    SPEED(R.drawable.lg_pace_icon, R.drawable.sm_duration_icon_red, R.string.speed, R.string.mph, R.string.kmh),
    CALORIES(R.drawable.lg_calories_icon, R.drawable.sm_calories_icon, R.string.calories, R.string.kcal, R.string.kcal);

    private int largeIconRes;
    private int smallIconRes;
    private int labelRes;
    private int unitRes;
    private int altUnitRes;

    MetricType(int largeIcon, int smallIcon, int label, int unit, int altUnit)
    {
        largeIconRes = largeIcon;
        smallIconRes = smallIcon;
        labelRes = label;
        unitRes = unit;
        altUnitRes = altUnit;
    }

    /**
     * Every getter returns a resource id, which must be resolved against a Context or Resources
     * before display.
     */
    public int getLargeIcon()
    {
        return largeIconRes;
    }

    public int getSmallIcon()
    {
        return smallIconRes;
    }

    public int getLabel()
    {
        return labelRes;
    }
    public int getUnit()
    {
        return unitRes;
    }
    public int getAltUnit()
    {
        return altUnitRes;
    }
}
