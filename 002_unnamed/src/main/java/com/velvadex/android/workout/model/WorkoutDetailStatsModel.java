/*
 * Holds the stats section state: notes text, stat items, and display flags for the Ua logo bar and
 * the two dividers.
 */
package com.velvadex.android.workout.model;

import com.velvadex.android.stats.StatItem;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailStatsModel {

    private String workoutNotes;
    private final List<StatItem> statItemList = new ArrayList<>();
    /**
     * Set apart from workoutNotes and not derived from it, so it can be false while notes text is
     * present; callers must set both.
     */
    private boolean hasNotes;
    /**
     * These three flags start true, so a new model shows the logo bar and both dividers until a
     * caller turns them off.
     */
    private boolean shouldShowUaLogoBar = true;
    private boolean shouldShowHorizontalDivider = true;
    private boolean shouldShowVerticalDivider = true;

    public String getWorkoutNotes() {
        return workoutNotes;
    }

    public void setWorkoutNotes(String workoutNotes) {
        this.workoutNotes = workoutNotes;
    }

    public List<StatItem> getStatItemList() {
        return statItemList;
    }

    /**
     * Copies into the owned list after clearing it; passing getStatItemList() itself empties the
     * list, and null throws NullPointerException with the list already cleared.
     */
    public void setStatItemList(List<StatItem> statItemList) {
        this.statItemList.clear();
        this.statItemList.addAll(statItemList);
    }

    public boolean hasNotes() {
        return hasNotes;
    }

    public void setHasNotes(boolean hasNotes) {
        this.hasNotes = hasNotes;
    }

    public boolean shouldShowUaLogoBar() {
        return shouldShowUaLogoBar;
    }

    public void setShouldShowUaLogoBar(boolean shouldShowUaLogoBar) {
        this.shouldShowUaLogoBar = shouldShowUaLogoBar;
    }

    public boolean shouldShowHorizontalDivider() {
        return shouldShowHorizontalDivider;
    }

    public void setShouldShowHorizontalDivider(boolean shouldShowHorizontalDivider) {
        this.shouldShowHorizontalDivider = shouldShowHorizontalDivider;
    }

    public boolean shouldShowVerticalDivider() {
        return shouldShowVerticalDivider;
    }

    public void setShouldShowVerticalDivider(boolean shouldShowVerticalDivider) {
        this.shouldShowVerticalDivider = shouldShowVerticalDivider;
    }
}
