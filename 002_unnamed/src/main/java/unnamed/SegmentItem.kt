package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel2

/**
 * A set row of the routine details list with the stats it shows (the adapter's [ActiveSetHolder]).
 */
interface SegmentItem : RoutineItem {
    val segment: UacfTemplateSegment
    val statDataList: List<RoutineDetailsViewModel2.StatData>?
}
