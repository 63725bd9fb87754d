/*
 * Plain holder for an activity type's three template phrases. The fields are package-private with
 * no setters, so only code in this package can fill them, and any left unset read back as null.
 */
package com.ua.zenvenix.activitytype;

/**
 * An activity type's template as ActivityTypeTemplateAdapter reads it.
 */
public class ActivityTypeTemplateImpl implements ActivityTypeTemplate {

    String userActionPresent;
    String userActionPast;
    String activitiesAre;

    @Override
    public String getUserActionPresent() {
        return userActionPresent;
    }

    @Override
    public String getUserActionPast() {
        return userActionPast;
    }

    @Override
    public String getActivitiesAre() {
        return activitiesAre;
    }
}
