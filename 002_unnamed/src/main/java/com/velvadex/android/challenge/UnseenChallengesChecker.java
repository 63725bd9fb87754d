package com.velvadex.android.challenge;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache;
import com.velvadex.android.checker.Checker;
import com.velvadex.android.checker.FeatureChecker;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.group.GroupListRef;
import com.ua.zenvenix.group.GroupManager;
import com.ua.zenvenix.group.GroupViewType;
import com.ua.zenvenix.internal.brandchallenge.BrandChallenge;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeListRef;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeManager;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnseenChallengesChecker extends Checker {

    private static final String PREF_NAME = "unseenChallenges";
    private static final String PREF_KEY_SEEN_BRAND_CHALLENGE_IDS = "seenBrandChallengeIds";
    private static final String PREF_KEY_SEEN_FRIEND_CHALLENGE_IDS = "seenFriendChallengeIds";
    private static final String PREF_KEY_SERVER_BRAND_CHALLENGE_IDS = "serverBrandChallengeIds";
    private static final String PREF_KEY_SERVER_FRIEND_CHALLENGE_IDS = "serverFriendChallengeIds";
    /**
     * The throttle interval is 8 hours, which is 28,800,000 ms.
     */
    private static final long THROTTLE_MILLIS = TimeUnit.HOURS.toMillis(8);

    @Inject
    GroupManager groupManager;

    @Inject
    BrandChallengeManager brandChallengeManager;

    @Inject
    UserManager userManager;

    @Inject
    FeatureChecker featureChecker;

    @Inject
    ChallengeHelper challengeHelper;

    @Inject
    NotificationBadgeCache notificationBadgeCache;

    private final Object lock = new Object();
    /**
     * -1 means no check has completed yet; every code path in blockingTask sets a value of 0 or
     * more.
     */
    private int unseenCount = -1;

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
    @SuppressLint("CommitPrefEdits")
    protected void blockingTask() {
        // Shares a lock with markChallengeIdsSeen so the seen and server id sets are not changed
        // in the middle of a count.
        synchronized (lock) {
            if (userManager.isAuthenticated()) {
                SharedPreferences preferences = getPreferences();
                try {
                    // Either server call can throw UaException; if the friend call fails, the
                    // brand result is discarded and nothing is saved.
                    Set<String> brandIds = getBrandChallengeIdsFromServer();
                    Set<String> friendIds = getFriendChallengeIdsFromServer();

                    // calculate new unseen count
                    unseenCount = calculateUnseenCount(brandIds, friendIds);

                    // save the server ids to preferences so the count can be recalculated without a network request
                    preferences.edit().putStringSet(PREF_KEY_SERVER_BRAND_CHALLENGE_IDS, brandIds)
                            .putStringSet(PREF_KEY_SERVER_FRIEND_CHALLENGE_IDS, friendIds).commit();
                } catch (UaException e) {
                    // if failed to access server, just get existing count from cache
                    // which might not be perfectly up-to-date
                    if (notificationBadgeCache.getUnseenChallengeCount() != null) {
                        // get existing challenge count if available
                        unseenCount = notificationBadgeCache.getUnseenChallengeCount();
                    } else {
                        // Falls back to 0 only when the cache holds no earlier count.
                        unseenCount = 0;
                    }
                    MmfLogger.warn("Failed to check for unseen challenges", e);
                }
            } else {
                // user isn't logged in so this feature isn't available
                unseenCount = 0;
            }
        }
    }

    @Override
    public void postExecuteTask() {
        // Runs after blockingTask and passes the count to the badge cache.
        MmfLogger.debug("UnseenChallengesChecker Unseen challenges count update: " + unseenCount);

        // notify listeners about updated count below
        notificationBadgeCache.setUnseenChallengeCount(unseenCount);
    }

    /**
     * This does not take the lock and leaves the badge cache unchanged until postExecuteTask runs
     * again.
     */
    public void clearCachedValues() {
        // reset unseen count back to empty state and clear
        // the ids of all the challenges we knew about on the server
        unseenCount = 0;
        // The clear() method comes from Checker.
        clear();
    }

    /**
     * Marks the last known challenge ids as "seen" to the user
     *
     * @param ids the challenge ids to mark as "seen"
     */
    public void markBrandChallengeIdsSeen(@NonNull Set<String> ids) {
        markChallengeIdsSeen(PREF_KEY_SEEN_BRAND_CHALLENGE_IDS, ids);
    }

    /**
     * Marks the last known group challenge ids as "seen" to the user
     *
     * @param ids the challenge ids to mark as "seen"
     */
    public void markFriendChallengeIdsSeen(@NonNull Set<String> ids) {
        markChallengeIdsSeen(PREF_KEY_SEEN_FRIEND_CHALLENGE_IDS, ids);
    }

    /**
     * Merges the given ids into the stored seen set and then recalculates the badge count from the
     * saved server ids, with no network request.
     */
    private void markChallengeIdsSeen(String seenIdsPrefName, @NonNull Set<String> ids) {
        synchronized (lock) {
            // get existing set of ids
            Set<String> seenIds = getPreferences().getStringSet(seenIdsPrefName, null);

            // add new ids to a copy of the existing set
            if (seenIds != null) {
                // The set returned by getStringSet must not be modified, so a copy is changed
                // instead.
                seenIds = new HashSet<>(seenIds);
                seenIds.addAll(ids);
            } else {
                // When nothing is stored yet, the caller's set is saved as it is.
                seenIds = ids;
            }

            // save ids to preferences file so they don't show as unseen anymore
            getPreferences().edit().putStringSet(seenIdsPrefName, seenIds).apply();

            // NOTIFY: the observers of the count of unseen challenges
            notificationBadgeCache.setUnseenChallengeCount(calculateUnseenCount());
        }
    }

    /**
     * @param brandServerIds set containing brand challenges server ids
     * @param friendServerIds set containing friend challenges server ids
     * @return a count of unseen brand and friend challenges
     */
    private int calculateUnseenCount(Set<String> brandServerIds, Set<String> friendServerIds) {
        int unseenCount = 0;
        SharedPreferences preferences = getPreferences();

        // check unseen brand challenges
        if (brandServerIds != null) {
            Set<String> brandSeenIds = preferences.getStringSet(PREF_KEY_SEEN_BRAND_CHALLENGE_IDS, null);
            if (brandSeenIds == null) {
                // if there are no seen ids, then all ids should count as unseen
                unseenCount += brandServerIds.size();
            } else {
                for (String serverId : brandServerIds) {
                    if (!brandSeenIds.contains(serverId)) {
                        unseenCount++;
                    }
                }
            }
        }

        // check unseen friend challenges
        if (friendServerIds != null) {
            Set<String> friendSeenIds = preferences.getStringSet(PREF_KEY_SEEN_FRIEND_CHALLENGE_IDS, null);
            if (friendSeenIds == null) {
                // if there are no seen ids, then all ids should count as unseen
                unseenCount += friendServerIds.size();
            } else {
                for (String serverId : friendServerIds) {
                    if (!friendSeenIds.contains(serverId)) {
                        unseenCount++;
                    }
                }
            }
        }

        return unseenCount;
    }

    /**
     * Calculates the unseen count based on the resources stored in preferences
     *
     * @return the current count of all unseen brand and friend challenges
     */
    private int calculateUnseenCount() {
        SharedPreferences preferences = getPreferences();
        Set<String> brandServerIds = preferences.getStringSet(PREF_KEY_SERVER_BRAND_CHALLENGE_IDS, null);
        Set<String> friendServerIds = preferences.getStringSet(PREF_KEY_SERVER_FRIEND_CHALLENGE_IDS, null);
        return calculateUnseenCount(brandServerIds, friendServerIds);
    }

    private Set<String> getBrandChallengeIdsFromServer() throws UaException {
        // retrieve brand challenges from server
        BrandChallengeListRef brandChallengeListRef = BrandChallengeListRef.getBuilder()
                .setActive(true).setJoined(false).setUser(userManager.getCurrentUserRef().getId()).build();
        EntityList<BrandChallenge> brandChallengeEntityList = brandChallengeManager.fetchChallengeList(brandChallengeListRef);

        // iterate over them and save ids for comparison
        Set<String> brandServerIds = null;
        if (brandChallengeEntityList != null) {
            brandServerIds = new HashSet<>(brandChallengeEntityList.getSize());
            for (BrandChallenge challenge : brandChallengeEntityList.getAll()) {
                // Challenges that are not enabled on mobile are left out of the count.
                if (challengeHelper.isMobileEnabled(challenge)) {
                    brandServerIds.add(challenge.getRef().getId());
                }
            }
        }

        return brandServerIds;
    }

    private Set<String> getFriendChallengeIdsFromServer() throws UaException {
        // retrieve pending group challenges from server
        EntityListRef<Group> groupListRef = GroupListRef.getBuilder()
                .setUser(userManager.getCurrentUserRef().getId()).setGroupViewType(GroupViewType.INVITED).build();

        Set<String> friendServerIds = new HashSet<>();
        // Follows the next-page refs until the last page, or until a fetch returns null.
        while (groupListRef != null) {
            EntityList<Group> groupEntityList = groupManager.fetchGroupList(groupListRef);
            if (groupEntityList == null) {
                break;
            }

            // iterate over them and save ids for comparison
            for (Group groupChallenge : groupEntityList.getAll()) {
                friendServerIds.add(groupChallenge.getRef().getId());
            }

            // set the group ref for the next page
            groupListRef = groupEntityList.getNextPage();
        }

        return friendServerIds;
    }
}
