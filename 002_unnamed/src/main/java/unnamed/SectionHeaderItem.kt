package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

/**
 * The header row of a named segment group or an iteration group in the plan routine list.
 */
class SectionHeaderItem(val segment: UacfTemplateSegmentType) : ActivityItemData
