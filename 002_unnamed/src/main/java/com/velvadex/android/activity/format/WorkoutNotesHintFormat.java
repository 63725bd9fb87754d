package com.velvadex.android.activity.format;

import com.ua.zenvenix.activitytype.ActivityType;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import javax.inject.Inject;

/**
 * The hint of a workout's notes field, naming the workout's activity type in the user's locale:
 * "How was your Run?"; with no activity type, "How was your workout?".
 */
public class WorkoutNotesHintFormat {

    private final ActivityTypeManagerHelper activityTypeManagerHelper;

    @Inject
    public WorkoutNotesHintFormat(ActivityTypeManagerHelper activityTypeManagerHelper) {
        this.activityTypeManagerHelper = activityTypeManagerHelper;
    }

    public String hintFor(ActivityType activityType) {
        String name = activityType == null ? null : activityTypeManagerHelper.getNameLocale(activityType);
        return "How was your " + (name == null || name.isEmpty() ? "workout" : name) + "?";
    }
}
