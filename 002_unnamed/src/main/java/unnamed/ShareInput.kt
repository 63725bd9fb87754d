/*
 * Immutable input for sharing a workout, with an optional activity story.
 */
package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

data class ShareInput(
    val workoutId: String,
    val activityStory: ActivityStory?,
    val analyticsKey: String,
    val fromFeed: Boolean
)
