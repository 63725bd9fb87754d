/*
 * Actions on an ActivityStory: commenting, liking and unliking, plus a Flow2 exposed as the story
 * refresh signal.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;

public interface StoryActionHandler {
    void createComment(String str, ActivityStory activityStory);

    void createLike(ActivityStory activityStory);

    void deleteLike(ActivityStory activityStory);

    Flow2 getStoryRefreshSignal();
}
