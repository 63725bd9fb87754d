package com.ua.zenvenix.activitytype;

/**
 * The words an activity type gives for telling of its activities.
 */
public interface ActivityTypeTemplate {

    String getUserActionPresent();

    String getUserActionPast();

    String getActivitiesAre();
}
