package com.velvadex.android.activity.goals.model;

import com.velvadex.android.R;

/**
 * The activities a goal can count: one activity type tag each (the tag the goal's criteria carry),
 * or none for a goal that counts every activity.
 */
public enum GoalActivityType {
    ANY(R.string.goal_activity_any, null),
    RUN(R.string.goal_activity_run, "run"),
    RIDE(R.string.goal_activity_ride, "ride"),
    WALK(R.string.goal_activity_walk, "walk");

    public final int resourceId;
    public final String activityTypeTag;

    GoalActivityType(int resourceId, String activityTypeTag) {
        this.resourceId = resourceId;
        this.activityTypeTag = activityTypeTag;
    }

    /**
     * The type whose tag is the given one, or null for a tag no type carries.
     */
    public static GoalActivityType getByTag(String tag) {
        for (GoalActivityType type : values()) {
            if (type.activityTypeTag != null && type.activityTypeTag.equals(tag)) {
                return type;
            }
        }
        return null;
    }
}
