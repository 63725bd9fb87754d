/*
 * Holds what the workout detail header shows: the workout, its activity type and privacy level,
 * the sync note's text, color and visibility, and flags for ownership, story loading and gym
 * workouts. Most setters return the model itself so a caller can chain them; setGymWorkout returns
 * void, so it must end a chain or be called on its own.
 */
package com.velvadex.android.workout.model;

import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.workout.Workout;

public class WorkoutDetailHeaderModel {

    private Workout workout;
    private ActivityType activityType;
    private Privacy.PrivacyLevel privacyLevel;
    private String syncText;
    /**
     * Stays 0 until set, because nothing in this model supplies a default color.
     */
    private int syncNoteColor;
    private boolean showSyncNote;
    private boolean isUserWorkout;
    /**
     * These two flags start false explicitly; the other booleans start false by Java default, and
     * the object fields start null.
     */
    private boolean isActivityStoryLoaded = false;
    private boolean isGymWorkout = false;

    public Workout getWorkout() {
        return workout;
    }

    public WorkoutDetailHeaderModel setWorkout(Workout workout) {
        this.workout = workout;
        return this;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public WorkoutDetailHeaderModel setActivityType(ActivityType activityType) {
        this.activityType = activityType;
        return this;
    }

    public Privacy.PrivacyLevel getPrivacyLevel() {
        return privacyLevel;
    }

    public WorkoutDetailHeaderModel setPrivacyLevel(Privacy.PrivacyLevel privacyLevel) {
        this.privacyLevel = privacyLevel;
        return this;
    }

    public boolean showSyncNote() {
        return showSyncNote;
    }

    /**
     * The parameter name differs from the field, but it writes the same flag that showSyncNote()
     * reads.
     */
    public WorkoutDetailHeaderModel setShowSyncNote(boolean showSyncNotice) {
        this.showSyncNote = showSyncNotice;
        return this;
    }

    public String getSyncText() {
        return syncText;
    }

    public WorkoutDetailHeaderModel setSyncText(String syncText) {
        this.syncText = syncText;
        return this;
    }

    public int getSyncNoteColor() {
        return syncNoteColor;
    }

    public WorkoutDetailHeaderModel setSyncNoteColor(int syncNoteColor) {
        this.syncNoteColor = syncNoteColor;
        return this;
    }

    public boolean isUserWorkout() {
        return isUserWorkout;
    }

    public WorkoutDetailHeaderModel setUserWorkout(boolean userWorkout) {
        isUserWorkout = userWorkout;
        return this;
    }

    public boolean isActivityStoryLoaded() {
        return isActivityStoryLoaded;
    }

    public WorkoutDetailHeaderModel setActivityStoryLoaded(boolean isActivityStoryLoaded) {
        this.isActivityStoryLoaded = isActivityStoryLoaded;
        return this;
    }

    public boolean isGymWorkout() {
        return isGymWorkout;
    }

    /**
     * Returns nothing, unlike the other setters, so a chain that continues past this call does not
     * compile.
     */
    public void setGymWorkout(boolean gymWorkout) {
        isGymWorkout = gymWorkout;
    }
}
