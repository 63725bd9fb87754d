/*
 * Declares the analytics events raised from feed screens, covering tab views, refreshes, privacy
 * choices, challenges, friend requests and actions on stories, most of them tagged with the
 * FeedScreen where they happened.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.privacy.Privacy;

public interface AnalyticsTracker {

    public void trackTabShown(final FeedScreen feedScreen, final String s, final String s2);

    public void trackFeedRefreshed(final FeedScreen feedScreen, final String s, final String s2);

    public void trackWorkoutOptionsOpened();

    public void trackPrivacySelected(final Privacy.a privacyLevel);

    public void trackChallengeJoined(final FeedStoryModel feedStoryModel);

    public void trackFriendRequested(final String s);

    public void trackStoryReported(final FeedStoryModel feedStoryModel, final boolean b, final FeedScreen feedScreen, final int n);

    /**
     * Unlike the other story callbacks, deletion takes an ActivityStory rather than a
     * FeedStoryModel.
     */
    public void trackStoryDeleted(final ActivityStory activityStory, final FeedScreen feedScreen);

    public void trackStoryAction(final FeedStoryModel feedStoryModel, final StoryAction storyAction, final FeedScreen feedScreen, final int n);

    public void trackHeroImageTapped(final FeedStoryModel feedStoryModel, final FeedScreen feedScreen);

    public void trackRoutineSaveTapped(final FeedScreen feedScreen);
}
