package com.ua.zenvenix.internal.notifications;

import java.util.Locale;

/**
 * The category that a push message names in its "category" data (written from the GCM services,
 * which switch on these and take the ordinal as the notification's id).
 */
public enum NotificationCategory {
    FRIEND_REQUEST_RECEIVED,
    FRIEND_REQUEST_ACCEPTED,
    FRIEND_WORKOUT,
    ACTIVITY_STORY_PUBLISHED,
    ACTIVITY_STORY_COMMENTED_ON,
    ACTIVITY_STORY_THREAD_REPLIED;

    /**
     * The category of that name (in any case), or null for a missing or unknown one.
     */
    public static NotificationCategory parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return valueOf(value.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
