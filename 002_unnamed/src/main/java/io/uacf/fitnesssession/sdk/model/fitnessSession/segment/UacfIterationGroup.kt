/*
 * Segment node for an iteration group: it holds one iteration rule and a mutable list of children,
 * which may be plain segments, segment groups or further iteration groups, and it can list that
 * whole tree flat.
 */
package io.uacf.fitnesssession.sdk.model.fitnessSession.segment

import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import kotlinx.parcelize.Parcelize
import unnamed.EntityIdProvider

/**
 * A group whose children were repeated by [iterationRuleTarget].
 *
 * @property [childrenSegmentTypes] List of child segments
 */
@Parcelize
data class UacfIterationGroup(
        override val id: String,
        override val templateId: String?,
        override val name: String?,
        override val instructions: String?,
        override val notes: String? = null,
        override val startDate: String? = null,
        override val endDate: String? = null,
        override val userEstimatedDurationSeconds: Int? = null,
        val iterationRuleTarget: IterationRule,
        var childrenSegmentTypes: List<UacfSegmentType>
) : UacfSegmentType {

    /**
     * Entity id for this segment type, reached through the class itself rather than through an
     * instance.
     */
    companion object : EntityIdProvider {
        override val entityId = "fitness-session-iteration-group"
    }

    /** Pre-order, as UacfSegmentGroup.flattenChildren. */
    fun flattenChildren(): ArrayList<UacfSegmentType> {
        // Each child is added before its own descendants, recursing into both group kinds; each
        // child appears once whatever the rule's repeatCount is. Example: children [A, G(B, C), D]
        // give [A, G, B, C, D].
        val allChildren = ArrayList<UacfSegmentType>()
        childrenSegmentTypes.forEach {
            allChildren.add(it)
            if (it is UacfSegmentGroup) {
                allChildren.addAll(it.flattenChildren())
            } else if (it is UacfIterationGroup) {
                allChildren.addAll(it.flattenChildren())
            }
        }
        return allChildren
    }
}
