package com.ua.zenvenix.workout;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.activitystory.SocialSettings;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.privacy.Privacy;

import java.util.Date;

/**
 * A recorded workout.
 */
public interface Workout extends Entity<EntityRef<Workout>> {

    /**
     * Built from the "self" link; null when the workout has none (not yet saved).
     */
    @Override
    WorkoutRef getRef();

    String getName();

    /** The activity type the workout was recorded as. */
    ActivityTypeRef getActivityType();

    /** Who may see the workout; null when it does not say. */
    Privacy getPrivacy();

    String getNotes();

    /** The networks the workout was shared to; null when it does not say. */
    default SocialSettings getSocialSettings() {
        return null;
    }

    /**
     * The ids the workout's fitness sessions are filed under; null or empty when it has none.
     */
    java.util.List<String> getFitnessSessionIds();

    Date getStartTime();

    String getReferenceKey();

    /** The user who did the workout (the "user" link); null when the workout has none. */
    EntityRef<com.ua.zenvenix.user.User> getUser();

    WorkoutAggregates getAggregates();

    TimeSeriesData getTimeSeriesData();

    boolean hasTimeSeries();

    /**
     * The source the workout is attributed to (a device or app); null when none was set.
     */
    WorkoutAttributionRef getAttribution();

    /**
     * The number of attachments (photos) the workout carries.
     */
    int getAttachmentCount();
}
