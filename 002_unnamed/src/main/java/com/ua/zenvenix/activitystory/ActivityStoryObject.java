/*
 * Parcelable object of an activity story whose one method reports which of the twelve ObjectType
 * kinds it is.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

public interface ActivityStoryObject extends Parcelable {
    
    public ObjectType getType();

    public enum ObjectType {
        WORKOUT,
        ROUTE,
        USER,
        ACTIGRAPHY,
        COMMENT,
        LIKE,
        TOUT,
        AD,
        STATUS, REPOST, GROUP, GROUP_LEADERBOARD
    }
}
