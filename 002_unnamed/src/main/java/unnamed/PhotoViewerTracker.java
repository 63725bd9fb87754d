/*
 * Callbacks for recording actions in a photo viewer on activity stories: comments, likes and
 * unlikes, share taps, deletion, dismissal and swipes between positions.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;

public interface PhotoViewerTracker {
    void trackComment(ActivityStory activityStory);

    void trackPhotoViewerDismissed();

    void trackPhotoDeleted();

    void trackLike(ActivityStory activityStory);

    void trackUnlike(String storyUrn);

    void trackShareTapped(ActivityStory activityStory);

    void trackSwipe(int newPosition, int lastPosition, String screenName);
}
