/*
 * Identifiers for user actions in a feed, such as clicking stories, comments, images, likes or
 * profiles, and privacy, friend and group actions.
 */
package unnamed;

/**
 * Action identifiers for actions performed in the Feed.
 */
public enum FeedAction {
    STORY_CLICKED,
    STORY_DETAILS_CLICKED,
    COMMENT_CLICK,
    OPTION_CLICK,
    IMAGE_CLICKED,
    LIKE_CLICKED,
    DISLIKE_CLICKED,
    SHARE_CLICKED,
    PRIVACY_ERROR,
    PRIVACY_CLICKED,
    FRIEND_REQUESTED,
    JOIN_GROUP,
    SAVE_FITNESS_SESSION,
    VIEW_FITNESS_SESSION,
    FIND_AND_INVITE_FRIENDS,
    PROFILE_CLICKED,
    LIKES_SUMMARY_CLICKED,
    HERO_IMAGE_CLICKED;
}
