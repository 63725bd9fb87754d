/*
 * Lists the kinds of stat a layout can show. Each constant is given, at declaration, an int id for
 * its display string, and getDisplayString returns that id.
 */
package com.velvadex.android.ui.model;

import com.velvadex.android.R;

public enum LayoutStatType {
    DISTANCE(R.string.distance_with_units),
    DURATION(R.string.duration),
    CALORIES(R.string.calories),
    AVG_PACE(R.string.avgPaceWithUnit),
    AVG_SPEED(R.string.avgSpeedWithUnit),
    AVG_CADENCE(R.string.avgCadenceWithUnit),
    AVG_HR(R.string.avgHeartRateWithUnit_abbrev),
    INTENSITY(R.string.intensity),
    MAP(R.string.route),
    EMPTY(R.string.empty);

    /**
     * Set once by the constructor and never changed, so each constant always maps to the same id.
     */
    private int displayString;

    LayoutStatType(int displayString) {
        this.displayString = displayString;
    }

    public int getDisplayString() {
        return displayString;
    }
}
