/*
 * Builds the web API's resource URLs on one base URL. Each build method calls the static getUrl
 * with a path template and either a reference or null. When a reference with an href is passed,
 * that href is used as it stands. Otherwise the template is filled with the entity's id. The base
 * URL is the only state. It is read on every build, so setBaseUrl changes every URL built
 * afterwards but none built before. Methods that pass null ignore any href the reference carries
 * and always build the path from its id.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The web API's URLs on one base URL. The base URL is a setting: the app's builder passes its
 * server's, and the default is read from the system property "zenvenix.api.base_url".
 */
public class BaseUrlBuilder implements ResourceConverter {

    /**
     * The system property the no-argument constructor reads; if it is unset, the base URL starts
     * out null.
     */
    public static final String BASE_URL_PROPERTY = "zenvenix.api.base_url";

    public static final String ROUTE = "/v7.2/route/%s/";
    public static final String ROUTE_LIST = "/v7.2/route/";
    public static final String ROUTE_BOOKMARK = "/v7.2/route_bookmark/%s/";
    public static final String ROUTE_BOOKMARK_LIST = "/v7.2/route_bookmark/";
    public static final String USER = "/v7.2/user/%s/";
    public static final String USER_LIST = "/v7.2/user/";
    /**
     * Has no placeholder: the signed-in user is named by the path itself rather than by an id.
     */
    public static final String USER_SELF = "/v7.2/user/self/";
    public static final String USER_GEAR = "/v7.2/usergear/%s/";
    public static final String USER_GEAR_LIST = "/v7.2/usergear/";
    public static final String DATA_SOURCE = "/v7.2/data_source/%s/";
    public static final String DATA_SOURCE_LIST = "/v7.2/data_source/";
    public static final String ACTIVITY_TYPE = "/v7.2/activity_type/%s/";
    public static final String ACTIVITY_TYPE_LIST = "/v7.2/activity_type/";
    public static final String WORKOUT = "/v7.2/workout/%s/";
    public static final String WORKOUT_LIST = "/v7.2/workout/";
    public static final String NOTIFICATION_REGISTRATION = "/v7.2/notification_registration/%s/";
    public static final String NOTIFICATION_REGISTRATION_LIST = "/v7.2/notification_registration/";
    public static final String NOTIFICATION_SUBSCRIPTION = "/v7.2/notification_subscription/%s/";
    public static final String NOTIFICATION_SUBSCRIPTION_LIST = "/v7.2/notification_subscription/";
    public static final String REMOTE_CONNECTION = "/v7.2/remoteconnection/%s/";
    public static final String REMOTE_CONNECTION_LIST = "/v7.2/remoteconnection/";
    public static final String REMOTE_CONNECTION_TYPE_LIST = "/v7.2/remoteconnectiontype/";
    public static final String USER_STATS = "/v7.2/user_stats/%s/";
    /**
     * Also the path inside getUrlTemplate's string, which adds the size query to it.
     */
    public static final String USER_PROFILE_PHOTO = "/v7.2/user_profile_photo/%s/";
    public static final String ACTIVITY_STORY = "/v7.2/activity_story/%s/";
    public static final String ACTIVITY_STORY_LIST = "/v7.2/activity_story/";
    public static final String MODERATION_ACTION_LIST = "/v7.2/moderation_action/";
    public static final String COMPOSITION = "/v7.2/composition/%s/";
    public static final String FRIENDSHIP = "/v7.2/friendship/%s/";
    public static final String FRIENDSHIP_LIST = "/v7.2/friendship/";
    public static final String SUGGESTED_FRIENDS_LIST = "/v7.2/suggested_friends/";
    public static final String GROUP = "/v7.2/group/%s/";
    public static final String GROUP_LIST = "/v7.2/group/";
    public static final String GROUP_USER = "/v7.2/group_user/%s/";
    public static final String GROUP_USER_LIST = "/v7.2/group_user/";
    public static final String GROUP_INVITE_LIST = "/v7.2/group_invite/";
    public static final String GROUP_LEADERBOARD_LIST = "/v7.2/group_leaderboard/";

    /**
     * Read at each build rather than captured at construction. A null base makes every build that
     * reaches the base throw IllegalArgumentException; only an absolute href avoids it.
     */
    private String baseUrl;

    public BaseUrlBuilder(String endpoint) {
        this.baseUrl = endpoint;
    }

    public BaseUrlBuilder() {
        // System.getProperty returns null for an unset property. Builds then fail until setBaseUrl
        // is called with a real base.
        this(System.getProperty(BASE_URL_PROPERTY));
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The reference's href when it has one, else the path filled with the arguments (%s or
     * {name} placeholders, in order), on the base URL.
     */
    public static URL getUrl(Reference reference, String baseUrl, String path, Object... args) {
        // A null reference and a reference without an href take the same path, so list methods
        // given a null list ref build the bare collection URL.
        String relative = reference != null ? reference.getHref() : null;
        if (relative == null) {
            // Returns null only when there is neither an href nor a template; every caller here
            // passes a template.
            if (path == null) {
                return null;
            }
            relative = path;
            // Each argument fills the earliest placeholder left, in order. Arguments beyond the
            // placeholders change nothing, and String.valueOf turns a null argument into the text
            // "null".
            for (Object arg : args) {
                String value = String.valueOf(arg);
                int open = relative.indexOf('{');
                // The closing brace is searched only after the opening one, so a stray "}" earlier
                // in the path is not matched.
                int close = open < 0 ? -1 : relative.indexOf('}', open);
                int format = relative.indexOf("%s");
                // When both kinds are present, whichever comes first is filled. For "/a/{x}/%s/"
                // with "1", the "{x}" is replaced first, giving "/a/1/%s/".
                if (format >= 0 && (open < 0 || format < open)) {
                    relative = relative.substring(0, format) + value + relative.substring(format + 2);
                } else if (close > open) {
                    relative = relative.substring(0, open) + value + relative.substring(close + 1);
                }
            }
        }
        try {
            return relative.startsWith("http") ? new URL(relative) : new URL(baseUrl + relative);
        } catch (MalformedURLException e) {
            // The checked MalformedURLException is rethrown unchecked, so the ResourceConverter
            // methods can return a URL without declaring it.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public URL buildCreateRouteUrl() {
        return getUrl(null, getBaseUrl(), ROUTE_LIST);
    }

    @Override
    public URL buildGetRouteUrl(Reference reference) {
        // Passes null, so any href on the reference is ignored and the URL is always ROUTE with
        // the id. The reference itself must not be null, because getId is called on it first.
        return getUrl(null, getBaseUrl(), ROUTE, reference.getId());
    }

    @Override
    public URL buildGetRouteUrl(EntityListRef entityListRef) {
        // A list ref's href, which may carry paging or filter queries, wins over the bare
        // collection path.
        return getUrl(entityListRef, getBaseUrl(), ROUTE_LIST);
    }

    @Override
    public URL buildUpdateRouteUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), ROUTE, reference.getId());
    }

    @Override
    public URL buildDeleteRouteUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), ROUTE, reference.getId());
    }

    @Override
    public URL buildCreateRouteBookmarkUrl() {
        return getUrl(null, getBaseUrl(), ROUTE_BOOKMARK_LIST);
    }

    @Override
    public URL buildDeleteRouteBookmarkUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), ROUTE_BOOKMARK, reference.getId());
    }

    @Override
    public URL buildFetchRouteBookmarkUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), ROUTE_BOOKMARK, reference.getId());
    }

    @Override
    public URL buildFetchRouteBookmarkListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), ROUTE_BOOKMARK_LIST);
    }

    @Override
    public URL buildCreateUserUrl() {
        return getUrl(null, getBaseUrl(), USER_LIST);
    }

    @Override
    public URL buildGetCurrentUserUrl() {
        return getUrl(null, getBaseUrl(), USER_SELF);
    }

    @Override
    public URL buildGetUserUrl(Reference reference) {
        // Reading uses the reference's href when it has one, while saving (buildSaveUserUrl)
        // always builds the path from the id. The two can therefore differ for the same reference.
        return getUrl(reference, getBaseUrl(), USER, reference.getId());
    }

    @Override
    public URL buildGetUserPageUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), USER_LIST);
    }

    @Override
    public URL buildSaveUserUrl(Reference reference) {
        // Ignores the href, so a query the reference's link carries is not sent with the save.
        return getUrl(null, getBaseUrl(), USER, reference.getId());
    }

    @Override
    public URL buildCreateUserGearUrl() {
        return getUrl(null, getBaseUrl(), USER_GEAR_LIST);
    }

    @Override
    public URL buildPatchUserGearUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), USER_GEAR, reference.getId());
    }

    @Override
    public URL buildDeleteUserGearUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), USER_GEAR, reference.getId());
    }

    @Override
    public URL buildGetUserGearListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), USER_GEAR_LIST);
    }

    @Override
    public URL buildCreateDataSourceUrl() {
        return getUrl(null, getBaseUrl(), DATA_SOURCE_LIST);
    }

    /**
     * The ref's href when it has one (a user gear's "data_source" link).
     */
    @Override
    public URL buildGetDataSourceUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), DATA_SOURCE, reference.getId());
    }

    @Override
    public URL buildSaveDataSourceUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), DATA_SOURCE, reference.getId());
    }

    @Override
    public URL buildGetActivityTypeUrl(Reference reference) {
        // Uses the href when present; a null reference throws from getId before getUrl is reached.
        return getUrl(reference, getBaseUrl(), ACTIVITY_TYPE, reference.getId());
    }

    @Override
    public URL buildGetActivityTypeListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), ACTIVITY_TYPE_LIST);
    }

    @Override
    public URL buildCreateWorkoutUrl() {
        return getUrl(null, getBaseUrl(), WORKOUT_LIST);
    }

    @Override
    public URL buildSaveWorkoutUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), WORKOUT, reference.getId());
    }

    /**
     * The ref's href when it has one, so that an expanded ref keeps its query.
     */
    @Override
    public URL buildGetWorkoutByIdUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), WORKOUT, reference.getId());
    }

    @Override
    public URL buildDeleteWorkoutUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), WORKOUT, reference.getId());
    }

    @Override
    public URL buildGetWorkoutsListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), WORKOUT_LIST);
    }

    @Override
    public URL buildCreateNotificationRegistrationUrl() {
        return getUrl(null, getBaseUrl(), NOTIFICATION_REGISTRATION_LIST);
    }

    @Override
    public URL buildGetNotificationRegistrationUrl(Reference reference) {
        // Fetching follows the href, while patching and deleting a registration build the path
        // from the id.
        return getUrl(reference, getBaseUrl(), NOTIFICATION_REGISTRATION, reference.getId());
    }

    @Override
    public URL buildGetNotificationRegistrationPageUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), NOTIFICATION_REGISTRATION_LIST);
    }

    @Override
    public URL buildPatchNotificationRegistrationUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), NOTIFICATION_REGISTRATION, reference.getId());
    }

    @Override
    public URL buildDeleteNotificationRegistrationUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), NOTIFICATION_REGISTRATION, reference.getId());
    }

    @Override
    public URL buildGetNotificationSubscriptionUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), NOTIFICATION_SUBSCRIPTION, reference.getId());
    }

    @Override
    public URL buildGetNotificationSubscriptionPageUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), NOTIFICATION_SUBSCRIPTION_LIST);
    }

    @Override
    public URL buildPatchNotificationSubscriptionUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), NOTIFICATION_SUBSCRIPTION, reference.getId());
    }

    @Override
    public URL buildGetRemoteConnectionListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), REMOTE_CONNECTION_LIST);
    }

    @Override
    public URL buildDeleteRemoteConnectionUrl(Reference reference) {
        return getUrl(null, getBaseUrl(), REMOTE_CONNECTION, reference.getId());
    }

    @Override
    public URL buildGetRemoteConnectionTypeListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), REMOTE_CONNECTION_TYPE_LIST);
    }

    /** The ref's href carries the aggregation's parameters (UserStatsRef), so it is used as it stands. */
    @Override
    public URL buildGetUserStatsUrl(Reference reference) {
        // If the reference has no href, the URL is USER_STATS with the id and carries no
        // aggregation query.
        return getUrl(reference, getBaseUrl(), USER_STATS, reference.getId());
    }

    @Override
    public URL buildGetUserProfilePhotoUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), USER_PROFILE_PHOTO, reference.getId());
    }

    /** A user's profile picture of one size: the user's id, then the size's name (large, medium, small). */
    public String getUrlTemplate() {
        // Returns a String with two %s placeholders rather than a URL, and does not go through
        // getUrl, so it is not checked as a URL. Formatting it with "42" and "large" gives the
        // base plus "/v7.2/user_profile_photo/42/?size=large". A null base yields text beginning
        // with "null".
        return getBaseUrl() + USER_PROFILE_PHOTO + "?size=%s";
    }

    @Override
    public URL buildCreateActivityStoryUrl() {
        return getUrl(null, getBaseUrl(), ACTIVITY_STORY_LIST);
    }

    @Override
    public URL buildGetActivityStoryUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), ACTIVITY_STORY, reference.getId());
    }

    @Override
    public URL buildGetActivityFeedUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), ACTIVITY_STORY_LIST);
    }

    /**
     * A story's self link, which a patch of its attachments goes to.
     */
    @Override
    public URL buildRpcPatchActivityStoryUrl(Reference reference) {
        // Uses the same template and href rule as buildGetActivityStoryUrl, so a story's fetch and
        // its patch go to the same URL.
        return getUrl(reference, getBaseUrl(), ACTIVITY_STORY, reference.getId());
    }

    @Override
    public URL buildCreateModerationActionUrl() {
        return getUrl(null, getBaseUrl(), MODERATION_ACTION_LIST);
    }

    /**
     * The photo composition of the target (its id, e.g. "workout:42:photo:0"), on the API's path rather than the
     * target's own href.
     */
    @Override
    public URL buildCreateCompositionUrl(Reference reference) {
        // Passes null, so the id fills the %s even when the reference has an href of its own.
        return getUrl(null, getBaseUrl(), COMPOSITION, reference.getId());
    }

    @Override
    public URL buildCreateFriendshipUrl() {
        return getUrl(null, getBaseUrl(), FRIENDSHIP_LIST);
    }

    @Override
    public URL buildGetFriendshipListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), FRIENDSHIP_LIST);
    }

    @Override
    public URL buildPatchFriendshipUrl(Reference reference) {
        // Unlike routes and workouts, friendship patch and delete follow the reference's href when
        // it has one.
        return getUrl(reference, getBaseUrl(), FRIENDSHIP, reference.getId());
    }

    @Override
    public URL buildDeleteFriendshipUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), FRIENDSHIP, reference.getId());
    }

    @Override
    public URL buildGetSuggestedFriendsListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), SUGGESTED_FRIENDS_LIST);
    }

    @Override
    public URL buildCreateGroupUrl() {
        return getUrl(null, getBaseUrl(), GROUP_LIST);
    }

    @Override
    public URL buildFetchGroupUrl(Reference reference) {
        // All group calls that take a reference, including save, delete and patch, follow its href
        // first and fall back to GROUP with the id.
        return getUrl(reference, getBaseUrl(), GROUP, reference.getId());
    }

    @Override
    public URL buildDeleteGroupUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), GROUP, reference.getId());
    }

    @Override
    public URL buildPatchGroupUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), GROUP, reference.getId());
    }

    @Override
    public URL buildFetchGroupListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), GROUP_LIST);
    }

    @Override
    public URL buildSaveGroupUrl(Reference reference) {
        return getUrl(reference, getBaseUrl(), GROUP, reference.getId());
    }

    @Override
    public URL buildCreateGroupUserUrl() {
        return getUrl(null, getBaseUrl(), GROUP_USER_LIST);
    }

    @Override
    public URL buildDeleteGroupUserUrl(Reference reference) {
        // Deleting a membership follows the href, while buildGetGroupUserUrl lists the collection,
        // or the list ref's page.
        return getUrl(reference, getBaseUrl(), GROUP_USER, reference.getId());
    }

    @Override
    public URL buildGetGroupUserUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), GROUP_USER_LIST);
    }

    @Override
    public URL buildGetGroupInviteListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, getBaseUrl(), GROUP_INVITE_LIST);
    }

    /**
     * Invites are sent as a batch: a patch of the collection.
     */
    @Override
    public URL buildPatchGroupInviteListUrl() {
        // Takes no reference, so the URL is always the bare collection path, with no query.
        return getUrl(null, getBaseUrl(), GROUP_INVITE_LIST);
    }

    @Override
    public URL buildFetchGroupLeaderboardListUrl(EntityListRef entityListRef) {
        // A null list ref gives the bare leaderboard collection; a list ref with an href gives
        // that page as it stands.
        return getUrl(entityListRef, getBaseUrl(), GROUP_LEADERBOARD_LIST);
    }
}
