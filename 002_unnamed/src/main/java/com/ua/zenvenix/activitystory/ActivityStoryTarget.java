package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where an activity story is posted: a group, or a target of a kind this SDK does not know.
 */
public interface ActivityStoryTarget extends Parcelable {

    enum TargetType {
        @SerializedName("group")
        GROUP,
        @SerializedName("activity_story")
        ACTIVITY_STORY,
        @SerializedName("unknown")
        UNKNOWN
    }
}
