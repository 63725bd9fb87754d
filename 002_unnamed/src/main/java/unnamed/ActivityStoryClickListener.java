/*
 * Single-method callback handed the ActivityStoryActor for each click.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStoryActor;

public interface ActivityStoryClickListener {
    void onClick(ActivityStoryActor activityStoryActor);
}
