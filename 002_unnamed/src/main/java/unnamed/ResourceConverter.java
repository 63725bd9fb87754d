/*
 * Declares one URL builder per web API operation, grouped by resource: routes and route bookmarks,
 * users, user gear, data sources, activity types, workouts, notification registrations and
 * subscriptions, remote connections and their types, user stats and photos, activity stories and
 * the feed, moderation, friendships and groups. Methods that take a Reference address a single
 * entity, and those that take an EntityListRef address a page of a list. Those with no argument
 * build a URL that cannot depend on any entity. The remote connection URL classes call methods of
 * these names on their urlBuilder.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;

import java.net.URL;

/**
 * Builds the web API's URLs for the SDK's network stores.
 */
public interface ResourceConverter {

    URL buildCreateRouteUrl();

    /**
     * The two overloads differ by argument: a Reference gives one route's URL, and an
     * EntityListRef gives a page of routes.
     */
    URL buildGetRouteUrl(Reference reference);

    URL buildGetRouteUrl(EntityListRef entityListRef);

    URL buildUpdateRouteUrl(Reference reference);

    URL buildDeleteRouteUrl(Reference reference);

    URL buildCreateRouteBookmarkUrl();

    URL buildDeleteRouteBookmarkUrl(Reference reference);

    URL buildFetchRouteBookmarkUrl(Reference reference);

    URL buildFetchRouteBookmarkListUrl(EntityListRef entityListRef);

    URL buildCreateUserUrl();

    /**
     * Unlike buildGetUserUrl, this takes no reference, so the URL cannot name a particular user by
     * reference.
     */
    URL buildGetCurrentUserUrl();

    URL buildGetUserUrl(Reference reference);

    URL buildGetUserPageUrl(EntityListRef entityListRef);

    URL buildSaveUserUrl(Reference reference);

    URL buildCreateUserGearUrl();

    URL buildPatchUserGearUrl(Reference reference);

    URL buildDeleteUserGearUrl(Reference reference);

    URL buildGetUserGearListUrl(EntityListRef entityListRef);

    URL buildCreateDataSourceUrl();

    URL buildGetDataSourceUrl(Reference reference);

    URL buildSaveDataSourceUrl(Reference reference);

    URL buildGetActivityTypeUrl(Reference reference);

    URL buildGetActivityTypeListUrl(EntityListRef entityListRef);

    URL buildCreateWorkoutUrl();

    URL buildSaveWorkoutUrl(Reference reference);

    URL buildGetWorkoutByIdUrl(Reference reference);

    URL buildDeleteWorkoutUrl(Reference reference);

    URL buildGetWorkoutsListUrl(EntityListRef entityListRef);

    URL buildCreateNotificationRegistrationUrl();

    URL buildGetNotificationRegistrationUrl(Reference reference);

    URL buildGetNotificationRegistrationPageUrl(EntityListRef entityListRef);

    URL buildPatchNotificationRegistrationUrl(Reference reference);

    URL buildDeleteNotificationRegistrationUrl(Reference reference);

    URL buildGetNotificationSubscriptionUrl(Reference reference);

    URL buildGetNotificationSubscriptionPageUrl(EntityListRef entityListRef);

    URL buildPatchNotificationSubscriptionUrl(Reference reference);

    /**
     * This builder and the next two have the names that the remote connection and remote
     * connection type URL classes call.
     */
    URL buildGetRemoteConnectionListUrl(EntityListRef entityListRef);

    URL buildDeleteRemoteConnectionUrl(Reference reference);

    URL buildGetRemoteConnectionTypeListUrl(EntityListRef entityListRef);

    URL buildGetUserStatsUrl(Reference reference);

    URL buildGetUserProfilePhotoUrl(Reference reference);

    URL buildCreateActivityStoryUrl();

    URL buildGetActivityStoryUrl(Reference reference);

    URL buildGetActivityFeedUrl(EntityListRef entityListRef);

    URL buildRpcPatchActivityStoryUrl(Reference reference);

    URL buildCreateModerationActionUrl();

    /**
     * Unlike the other create builders, this one takes a Reference.
     */
    URL buildCreateCompositionUrl(Reference reference);

    URL buildCreateFriendshipUrl();

    URL buildGetFriendshipListUrl(EntityListRef entityListRef);

    URL buildPatchFriendshipUrl(Reference reference);

    URL buildDeleteFriendshipUrl(Reference reference);

    URL buildGetSuggestedFriendsListUrl(EntityListRef entityListRef);

    URL buildCreateGroupUrl();

    URL buildFetchGroupUrl(Reference reference);

    URL buildDeleteGroupUrl(Reference reference);

    URL buildPatchGroupUrl(Reference reference);

    URL buildFetchGroupListUrl(EntityListRef entityListRef);

    URL buildSaveGroupUrl(Reference reference);

    URL buildCreateGroupUserUrl();

    URL buildDeleteGroupUserUrl(Reference reference);

    URL buildGetGroupUserUrl(EntityListRef entityListRef);

    URL buildGetGroupInviteListUrl(EntityListRef entityListRef);

    /**
     * Unlike the other patch builders, this one takes no reference.
     */
    URL buildPatchGroupInviteListUrl();

    URL buildFetchGroupLeaderboardListUrl(EntityListRef entityListRef);
}
