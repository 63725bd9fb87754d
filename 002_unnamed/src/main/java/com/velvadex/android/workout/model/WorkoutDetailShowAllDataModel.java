/*
 * Holds two flags for the show-all-data section, both false until set, so a new model reports the
 * button hidden and no Ua product equipped.
 */
package com.velvadex.android.workout.model;

public class WorkoutDetailShowAllDataModel {

    private boolean shouldShowViewMoreDataButton;
    private boolean isUaProductEquipped;

    public boolean shouldShowViewMoreDataButton() {
        return shouldShowViewMoreDataButton;
    }

    public void setShouldShowViewMoreDataButton(boolean shouldShowViewMoreDataButton) {
        this.shouldShowViewMoreDataButton = shouldShowViewMoreDataButton;
    }

    public boolean isUaProductEquipped() {
        return isUaProductEquipped;
    }

    public void setUaProductEquipped(boolean uaProductEquipped) {
        isUaProductEquipped = uaProductEquipped;
    }
}
