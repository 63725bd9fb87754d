/*
 * Keeps three badge counts in a private SharedPreferences file and announces each change on the
 * EventBus. Getters return null for a count that has never been stored, so callers can tell an
 * unknown count from zero. Each setter writes with apply and then posts the matching update event.
 * decrementPendingFriendshipCount builds on the getter and setter for that count.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.qualifiers.ApplicationContext;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.LiveTrackingCountUpdateEvent;
import com.velvadex.android.event.type.PendingFriendshipCountUpdateEvent;
import com.velvadex.android.event.type.UnseenChallengeCountUpdateEvent;

import javax.inject.Inject;

/**
 * Responsible for storing the NotificationBadges on the device for easy access.
 * These are used when the number is incremented/decremented
 */

public class NotificationBadgeCache {

    /**
     * Set by field injection after the constructor returns, so the setters must not be called from
     * the constructor.
     */
    @Inject
    EventBus eventBus;

    private static final String PREF_NAME = "notificationBadgePrefs";
    private static final String LIVE_TRACKING_COUNT = "liveTrackingCount";
    private static final String UNSEEN_CHALLENGE_COUNT = "unseenChallengeCount";
    private static final String PENDING_FRIENDSHIP_COUNT = "pendingFriendshipCount";

    private SharedPreferences sharedPreferences;
    private Context context;

    @Inject
    public NotificationBadgeCache(@ApplicationContext Context context) {
        this.context = context;
        getSharedPrefs();
    }

    /**
     * Opens the preferences file on first use and caches it; the constructor calls this so the
     * file is opened up front.
     */
    private SharedPreferences getSharedPrefs() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    // Gets
    public Integer getLiveTrackingCount() {
        // The 0 default is never returned because contains is checked first; the same holds for
        // the other two getters.
        return (getSharedPrefs().contains(LIVE_TRACKING_COUNT))
                ? getSharedPrefs().getInt(LIVE_TRACKING_COUNT, 0)
                : null;
    }

    public Integer getUnseenChallengeCount() {
        return (getSharedPrefs().contains(UNSEEN_CHALLENGE_COUNT))
                ? getSharedPrefs().getInt(UNSEEN_CHALLENGE_COUNT, 0)
                : null;
    }

    public Integer getPendingFriendshipCount() {
        return (getSharedPrefs().contains(PENDING_FRIENDSHIP_COUNT))
                ? getSharedPrefs().getInt(PENDING_FRIENDSHIP_COUNT, 0)
                : null;
    }

    // Sets
    public void setLiveTrackingCount(int liveTrackingCount) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a subscriber reading the count when the event arrives sees the new value.
        getSharedPrefs().edit().putInt(LIVE_TRACKING_COUNT, liveTrackingCount).apply();
        eventBus.post(new LiveTrackingCountUpdateEvent(true));
    }

    public void setUnseenChallengeCount(int unseenChallengeCount) {
        getSharedPrefs().edit().putInt(UNSEEN_CHALLENGE_COUNT, unseenChallengeCount).apply();
        eventBus.post(new UnseenChallengeCountUpdateEvent(true));
    }

    public void setPendingFriendshipCount(int pendingFriendshipCount) {
        getSharedPrefs().edit().putInt(PENDING_FRIENDSHIP_COUNT, pendingFriendshipCount).apply();
        eventBus.post(new PendingFriendshipCountUpdateEvent(true));
    }

    /**
     * Does nothing, and posts no event, when the count was never stored. Otherwise a stored 3
     * becomes 2 and an update event is posted; there is no lower bound, so a stored 0 becomes -1.
     */
    public void decrementPendingFriendshipCount() {
        Integer pendingFriendshipCount = getPendingFriendshipCount();
        if (pendingFriendshipCount == null) {
            return;
        }
        this.setPendingFriendshipCount(pendingFriendshipCount - 1);
    }
}
