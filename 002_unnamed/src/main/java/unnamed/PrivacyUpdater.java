/*
 * Suspending operations that set a privacy level on an activity status story or on a workout feed
 * story, with the outcome delivered through the given continuation.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.privacy.Privacy;

public interface PrivacyUpdater {
    Object updateStatusPrivacy_0E7RQCE(ActivityStory activityStory, Privacy.PrivacyLevel privacyLevel, Continuation2 continuation);

    Object updateWorkoutPrivacy_0E7RQCE(FeedStoryModel feedStoryModel, Privacy.PrivacyLevel privacyLevel, Continuation2 continuation);
}
