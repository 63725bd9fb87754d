package unnamed

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.workout.Workout
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate

/**
 * One row of the activity feed: a story from the server or, with [isLocalWorkout], a workout
 * that is not uploaded yet. [detailFocus] and [detailSource] go to the story details screen.
 */
data class FeedStoryItem(
    val story: ActivityStoryImpl?,
    val workout: Workout? = null,
    val isLocalWorkout: Boolean = false,
    val fitnessSessionTemplate: UacfFitnessSessionTemplate? = null,
    val profileRef: EntityRef<*>? = null,
    val routineId: String? = null,
    val detailFocus: String? = null,
    val detailSource: String? = null
) {
    /** The story a report is about; local workouts have none. */
    val reportTarget: ActivityStory? get() = story
}
