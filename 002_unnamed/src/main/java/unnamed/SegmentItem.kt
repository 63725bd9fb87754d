package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2

/**
 * A set row of the routine details list with the stats it shows.
 */
class SegmentItem(
    val segment: UacfTemplateSegment,
    var statDataList: List<RoutineDetailsViewModel2.StatData>? = null
) : RoutineItem
