/*
 * Launches an activity story, together with a string argument.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;

public interface ActivityStoryLauncher {
    void launch(ActivityStory activityStory, String str);
}
