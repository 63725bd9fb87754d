package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

/**
 * Tracks which round a segment is currently on.
 */
class SegmentRoundState(
    val segmentType: UacfTemplateSegmentType,
    val currentRound: Int = -1
) : ActivityItemData
