/*
 * Counts the pending friend requests sent to the current user and passes that count to the
 * navigation badge cache. blockingTask pages through every pending request addressed to the user
 * and collects them in pendingFriendships. postExecuteTask then hands the list size to
 * NotificationBadgeCache, so blockingTask has to run first. The other overrides supply the
 * settings the Checker base reads: login is required, the recheck value is eight hours, and the
 * preferences name is its own.
 */
package com.velvadex.android.checker;

import com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipListRef;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.friendship.FriendshipStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FriendsRequestChecker extends Checker{

    private static final String PREF_NAME = "friends_request";
    /**
     * Eight hours is 28,800,000 ms.
     */
    private static final long THROTTLE_MILLIS = TimeUnit.HOURS.toMillis(8);

    @Inject FriendshipManager friendshipManager;
    @Inject NotificationBadgeCache notificationBadgeCache;

    /**
     * Replaced with a new list on each blockingTask run, so counts from earlier runs never carry
     * over.
     */
    private List<Friendship> pendingFriendships;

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
        int pendingFriends = pendingFriendships.size();
        notificationBadgeCache.setPendingFriendshipCount(pendingFriends);
    }

    @Override
    protected void blockingTask() {
        try {
            // The list is reset before fetching, so if an exception stops paging midway it holds
            // only this run's partial results.
            pendingFriendships = new ArrayList<>();
            EntityList<Friendship> result;
            // The filter is requests sent to the current user with PENDING status, sorted by
            // sender name. Each page's getNextPage supplies the next ref, and the loop ends when
            // it returns null.
            for (EntityListRef<Friendship> pendingListRef = FriendshipListRef.getBuilder().setToUser(userManager.getCurrentUserRef())
                    .setFriendshipStatus(FriendshipStatus.PENDING).setOrderBy(FriendshipListRef.OrderBy.FROM_USER_FIRST_LAST_NAME).build();
                 pendingListRef != null;
                 pendingListRef = result.getNextPage()) {
                result = friendshipManager.fetchFriendList(pendingListRef);
                pendingFriendships.addAll(result.getAll());
            }
        } catch (UaException ex) {
            // The error is logged rather than rethrown, so pendingFriendships keeps whatever was
            // gathered before the failure.
            MmfLogger.error("FriendsRequestChecker blockingTask exception", ex);
        }
    }
}
