/*
 * Holds the calorie count as a final int set by the constructor, so it never changes afterwards.
 */
package com.velvadex.android.remote.events.remote;

/**
 * The calories burned so far.
 */
public class SendToRemoteCaloriesEvent {
    private final int calories;

    public SendToRemoteCaloriesEvent(int calories) {
        this.calories = calories;
    }

    public int getCalories() {
        return calories;
    }
}
