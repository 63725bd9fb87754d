package com.ua.zenvenix.activitystory;

/**
 * An activity story actor that is a page (a brand or site page rather than a user).
 */
public interface ActivityStoryPageActor extends ActivityStoryActor {

    /** The page's name as stories show it, or null when the API sent none. */
    String getName();
}
