/*
 * Mutable segment fields that copyFrom fills from a UacfTemplateSegmentType.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

abstract class TemplateSegmentState {
    var id = ""

    var name: String? = null

    var userEstimatedDurationSeconds: Int? = null

    var instructions: String? = null

    fun copyFrom(templateSegment: UacfTemplateSegmentType, includeIdentifiers: Boolean) {
        // When includeIdentifiers is false, id keeps its current value, which is empty for a new
        // instance. The other fields are always overwritten, even with null.
        if (includeIdentifiers) {
            id = templateSegment.id
        }
        name = templateSegment.name
        userEstimatedDurationSeconds = templateSegment.userEstimatedDurationSeconds
        instructions = templateSegment.instructions
    }
}
