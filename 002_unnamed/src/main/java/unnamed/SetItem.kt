package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment

/**
 * A set of an exercise, named by the exercise (segment group) it belongs to.
 */
class SetItem(private val exerciseId: String, val segment: UacfTemplateSegment) : RoutineItem {
    fun getExerciseId(): String = exerciseId
}
