package unnamed;

import java.util.List;

/**
 * The strings and ints a feed card uses for friend suggestions. Also two lookups that derive a
 * FriendshipStatus and an untyped List of suggestions from a FeedStoryModel.
 */
public interface FeedFriendCardFormatter {
    String getAddedLabel();

    String getAddLabel();

    int getAddFriendIconRes();

    int getBrandMarkRes();

    int getDefaultFriendAvatarRes();

    String getFindFriendsCtaBody();

    String getFindFriendsCtaButton();

    String getFindFriendsCtaTitle();

    int getFriendRequestedIconRes();

    String getRequestSentLabel();

    int getRequestedLabelColor();

    String getSuggestedFriendsTitle();

    FriendshipStatus friendship(FeedStoryModel storyModel);

    List suggestedFriends(FeedStoryModel storyModel);
}
