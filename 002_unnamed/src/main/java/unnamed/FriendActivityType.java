/*
 * Maps activity-feed event kinds to their lowercase wire strings and back. fromValue scans the
 * constants in declaration order, compares without regard to case and returns the first match, or
 * UNKNOWN when none matches.
 */
package unnamed;

public enum FriendActivityType {
    FRIEND_REQUEST_RECEIVED("friend_request_received"),
    FRIEND_REQUEST_ACCEPTED("friend_request_accepted"),
    FRIEND_LIVE("friend_is_live_tracking"),
    FRIEND_WORKOUT("friend_did_workout"),
    FRIEND_STATUS_PUBLISHED("friend_status_published"),
    FRIEND_REPOST_PUBLISHED("friend_repost_published"),
    FRIEND_MEDIA_STATUS_PUBLISHED("friend_media_status_published"),
    ACTIVITY_STORY_PUBLISHED("activity_story_published"),
    ACTIVITY_STORY_THREAD_REPLIED("activity_story_thread_replied"),
    ACTIVITY_STORY_COMMENTED_ON("activity_story_commented_on"),
    ACTIVITY_STORY_LIKED("activity_story_liked"),
    FACEBOOK_FRIEND_JOINED("facebook_friend_joined"),
    /**
     * The enum name and its wire string differ here: FOLLOWED_PAGE_PUBLISHED travels as
     * followed_page_posted_content.
     */
    FOLLOWED_PAGE_PUBLISHED("followed_page_posted_content"),
    FRIEND_CHALLENGE_INVITE("friend_challenge_invite"),
    FRIEND_CHALLENGE_NEW_MEMBER("friend_challenge_new_member"),
    FRIEND_CHALLENGE_START("friend_challenge_start"),
    FRIEND_CHALLENGE_UPDATE("friend_challenge_update"),
    FRIEND_CHALLENGE_END("friend_challenge_end"),
    FRIEND_CHALLENGE_RESTARTING("friend_challenge_restarting"),
    /**
     * Both brand constants have singular names, but their strings use the plural prefix
     * brand_challenges_.
     */
    BRAND_CHALLENGE_STARTED("brand_challenges_started"),
    BRAND_CHALLENGE_ENDED("brand_challenges_ended"),
    GAIT_COACHING_INSIGHT("gait_coaching_insight"),
    ACCOUNT_ACTIVITY("account_activity"),
    UNKNOWN("unknown");

    private String value;

    FriendActivityType(String value) {
        this.value = value;
    }

    /**
     * Null input returns UNKNOWN, because equalsIgnoreCase is false for null. Matching is on the
     * wire string, not the name: "Friend_Live" matches nothing and yields UNKNOWN, while
     * "FRIEND_IS_LIVE_TRACKING" yields FRIEND_LIVE.
     */
    public static FriendActivityType fromValue(String value) {
        for (FriendActivityType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public final String getValue() {
        return this.value;
    }
}
