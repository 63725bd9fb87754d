/*
 * Lists the metric types a wearable screen can show, each bundling Android resource ids for a
 * large icon, a small icon, a title and two unit labels. The constructor only stores these ids and
 * the getters return them unchanged, so callers resolve them through the app's resources.
 */
package com.velvadex.android.model;

import com.milenex.android2.R;

/**
 * All the metric types that exist on wearables, with their icons and labels.
 */
public enum MetricType {

    /**
     * Arguments are large icon, small icon, title, unit and short unit. DURATION and CALORIES pass
     * the same string for both units, and PACE and SPEED share both icons.
     */
    DURATION(R.drawable.lg_duration_icon, R.drawable.sm_duration_icon, R.string.duration, R.string.min, R.string.min),
    DISTANCE(R.drawable.lg_distance_icon, R.drawable.sm_distance_icon, R.string.distance, R.string.miles, R.string.kilometers),
    PACE(R.drawable.lg_pace_icon, R.drawable.sm_duration_icon_red, R.string.pace, R.string.minPerMile, R.string.minPerKm),
    SPEED(R.drawable.lg_pace_icon, R.drawable.sm_duration_icon_red, R.string.speed, R.string.mph, R.string.kmh),
    CALORIES(R.drawable.lg_calories_icon, R.drawable.sm_calories_icon, R.string.calories, R.string.kcal, R.string.kcal);

    private int largeIcon;
    private int smallIcon;
    private int titleRes;
    private int unitRes;
    private int shortUnitRes;

    MetricType(int largeIcon, int smallIcon,
               int titleRes, int unitRes, int shortUnitRes) {
        this.largeIcon = largeIcon;
        this.smallIcon = smallIcon;
        this.titleRes = titleRes;
        this.unitRes = unitRes;
        this.shortUnitRes = shortUnitRes;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getTitle() {
        return titleRes;
    }

    public int getUnit() {
        return unitRes;
    }

    public int getShortUnit() {
        return shortUnitRes;
    }
}
