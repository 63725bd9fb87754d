package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel

/**
 * A set row of the routine details list with the stats it shows (the adapter's [ActiveSetHolder]).
 */
interface SegmentItem : RoutineItem {
    val segment: UacfTemplateSegment
    val statDataList: List<RoutineDetailsFragmentViewModel.StatData>?
}
