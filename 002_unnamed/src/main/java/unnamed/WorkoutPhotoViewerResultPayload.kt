package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/**
 * Result payload describing photo changes.
 *
 * @param updatedActivityStory The updated ActivityStory, or null
 * @param feedPosition The feed position, or null
 * @param privacyUpdated Whether any photo's privacy setting was updated
 * @param allPhotosRemoved Whether all photos were removed from the workout
 */
data class WorkoutPhotoViewerResultPayload(
    val updatedActivityStory: ActivityStory?,
    val feedPosition: Int?,
    val privacyUpdated: Boolean,
    val allPhotosRemoved: Boolean,
)
