/*
 * Carries an optional updated ActivityStory and a flag for all photos having been removed.
 */
package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

data class WorkoutPhotoListResultPayload(
    val updatedActivityStory: ActivityStory?,
    val allPhotosRemoved: Boolean
)
