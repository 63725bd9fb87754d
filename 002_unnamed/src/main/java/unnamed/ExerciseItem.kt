package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup

/**
 * An exercise row of the routine details list: the group that holds the exercise's sets.
 */
class ExerciseItem(val group: UacfTemplateSegmentGroup) : RoutineItem
