package com.ua.zenvenix.activitystory;

/**
 * An activity story actor that is a group.
 */
public interface ActivityStoryGroupActor extends ActivityStoryActor {

    /** The group's name as stories show it, or null when the API sent none. */
    String getName();
}
