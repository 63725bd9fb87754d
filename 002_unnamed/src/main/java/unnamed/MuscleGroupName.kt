package unnamed

import io.uacf.fitnesssession.internal.model.activity.ActivityName

/**
 * A muscle group's name has the same shape as an activity's: the name and whether it is primary.
 */
typealias MuscleGroupName = ActivityName
