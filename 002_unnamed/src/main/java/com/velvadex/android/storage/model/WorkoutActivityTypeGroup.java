package com.velvadex.android.storage.model;

/**
 * The broad group of a workout's activity type. A group travels in JSON by its name.
 */
public enum WorkoutActivityTypeGroup {
    NONE,
    RUN,
    INDOOR_RUN,
    WALK,
    BIKE,
    SWIM,
    WEIGHT,
    AEROBICS;

    public String getName() {
        return name();
    }

    /**
     * An unknown or missing name gives NONE, the group of a workout with no known type.
     */
    public static WorkoutActivityTypeGroup fromName(String name) {
        for (WorkoutActivityTypeGroup group : values()) {
            if (group.getName().equals(name)) {
                return group;
            }
        }
        return NONE;
    }
}
