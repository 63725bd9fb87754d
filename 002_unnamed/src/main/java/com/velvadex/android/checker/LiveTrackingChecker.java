/*
 * Counts the live-tracking sessions returned for the current user that belong to other users, and
 * passes the count to NotificationBadgeCache. blockingTask fetches pages of sessions scoped to the
 * current user, skips those whose user id equals the current user's, and collects the rest in
 * liveTrackingList. postExecuteTask reads that list's size, so it relies on blockingTask having
 * run first. The overrides require login, return a one-minute recheck value and name the
 * preferences store.
 */
package com.velvadex.android.checker;

import com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.UaNetworkFailedException;
import com.ua.zenvenix.premium.livetracking.LiveTracking;
import com.ua.zenvenix.premium.livetracking.LiveTrackingListRef;
import com.ua.zenvenix.premium.livetracking.LiveTrackingManager;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LiveTrackingChecker extends Checker{

    private static final String PREF_NAME = "liveTracking";
    /**
     * One minute is 60,000 ms.
     */
    private static final long THROTTLE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    @Inject UserManager userManager;
    @Inject LiveTrackingManager liveTrackingManager;
    @Inject NotificationBadgeCache notificationBadgeCache;

    /**
     * State shared between blockingTask, which fills it, and postExecuteTask, which reads its
     * size.
     */
    private List<LiveTracking> liveTrackingList;

    @Inject
    public LiveTrackingChecker() { }

    @Override
    protected boolean isUserAuthenticationRequired() {
        return true;
    }

    @Override
    protected long getRecheckDurationInMillis() {
        return THROTTLE_MILLIS;
    }

    @Override
    protected String getPreferencesName() {
        return PREF_NAME;
    }

    @Override
    public void postExecuteTask() {
        super.postExecuteTask();
        int liveTrackingCount = liveTrackingList.size();
        notificationBadgeCache.setLiveTrackingCount(liveTrackingCount);
    }

    @Override
    protected void blockingTask() {
        // Assigned before the try, so the list is non-null even when an exception is caught before
        // any page is fetched.
        liveTrackingList = new ArrayList<>();
        try {
            // This id is compared with each session's user id to drop the current user's own
            // sessions.
            String currentUserId = userManager.getCurrentUserRef().getId();
            List<EntityRef<User>> userRefs = new ArrayList<>();

            LiveTrackingListRef liveTrackingListRef = LiveTrackingListRef.getBuilder().setUser(userManager.getCurrentUserRef()).build();

            // A do-while loop, so the first page is always requested.
            do {
                EntityList<LiveTracking> liveTrackingEntityList = liveTrackingManager.fetchLiveTrackerList(liveTrackingListRef);
                // A null or empty page ends paging, because the next ref is set to null.
                if (liveTrackingEntityList != null && !liveTrackingEntityList.isEmpty()) {
                    for (LiveTracking liveTracking : liveTrackingEntityList.getAll()) {
                        // Example: if a page holds sessions from users "u1" and "u2" and the
                        // current id is "u1", only the "u2" session is kept.
                        if (!liveTracking.getUserRef().getId().equals(currentUserId)) {
                            liveTrackingList.add(liveTracking);
                            userRefs.add(liveTracking.getUserRef());
                        }
                    }
                    // getNextPage's result is cast to the list-ref type. A null value ends the
                    // loop.
                    liveTrackingListRef = (LiveTrackingListRef) liveTrackingEntityList.getNextPage();
                } else {
                    liveTrackingListRef = null;
                }
            }
            while (liveTrackingListRef != null);

        } catch (UaNetworkFailedException ex) {
            // Network failures are caught before the general UaException and logged as a warning
            // with only the message.
            MmfLogger.warn("LiveTrackingChecker: network failed fetching tracking list. " + ex.getMessage());
        } catch (UaException ex) {
            // Other API errors are logged with the exception. The list keeps the sessions gathered
            // before the failure.
            MmfLogger.error("LiveTrackingChecker: Error fetching tracking list.", ex);
        }
    }
}
