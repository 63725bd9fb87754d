package com.velvadex.android.activity.format;

import com.ua.zenvenix.activitytype.ActivityType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The verb an activity type's template gives for the user's action ("ran", "running"), as the share texts and
 * workout names use it.
 */
@Singleton
public class ActionToVerbFormat {

    @Inject
    public ActionToVerbFormat() {
    }

    public String getPresentTenseVerb(ActivityType activityType) {
        return activityType.getTemplate().getUserActionPresent();
    }

    public String getPastTenseVerb(ActivityType activityType) {
        return activityType.getTemplate().getUserActionPast();
    }
}
