/*
 * Parcelable actor of an activity story, exposing an id and one of six actor kinds.
 */
package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

public interface ActivityStoryActor extends Parcelable {
    
    public String getId();
    public ActorType getType();
    
    public enum ActorType {
        USER, SITE, BRAND, PAGE, GROUP, UNKNOWN
    }
}
