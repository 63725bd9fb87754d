/*
 * Holds the editable state of an iteration group segment and turns it into a
 * UacfTemplateIterationGroup. applyGroup loads an existing group into this state, and buildGroup
 * builds a group from it. Until a group is applied, the rule is one round and the child type is
 * null.
 */
package unnamed

import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

class IterationGroupSegment: TemplateSegmentState() {
    private var childSegmentType: UacfTemplateSegmentType? = null
    private var iterationRule = IterationRule(SegmentIterationType.ROUND, 1)

    fun buildGroup(): UacfTemplateIterationGroup?{
        // A blank id gets a new unique key here, so later builds of the same segment keep that
        // key.
        if(id.isBlank())
            id = KeyBuilder.createUniqueKey(UacfTemplateIterationGroup)
        // With no child type, nothing is built: the message goes to Checks.report and the method
        // returns null.
        childSegmentType?.let {
            return UacfTemplateIterationGroup(
                id = id,
                name = name,
                instructions = instructions?.ifBlank { null },
                userEstimatedDurationSeconds = userEstimatedDurationSeconds,
                child = it,
                iterationRule = iterationRule
            )
        } ?: Checks.report("Child segment type cannot be null")
        return null
    }

    internal fun applyGroup(group: UacfTemplateIterationGroup, isForEdit: Boolean) {
        // Copies the shared segment fields first, then the group-specific child type and rule.
        copyFrom(group, isForEdit)
        childSegmentType = group.child
        iterationRule = group.iterationRule
    }
}
