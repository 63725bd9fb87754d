package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/**
 * Input data describing a workout and its photos.
 */
data class Input(
    val activityStory: ActivityStory?,
    val photoAttachments: List<*>,
    val pendingUris: List<*>,
    val workoutName: String,
    val workoutDate: String,
    val activityTypeIconRes: Int,
    val isCurrentUsersWorkout: Boolean,
)
