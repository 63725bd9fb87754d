/*
 * Builds UacfIterationGroup objects in two ways: by rebuilding an existing group, or by expanding
 * a template. copyFromGroup loads the state and children of an existing group, and
 * toIterationGroup then produces a new group, rebuilding each child through a matching converter
 * or builder. loadTemplate fills the state from a template and appends one converted copy of the
 * template's child per repeat. buildIterationGroup then wraps the current children without
 * converting them. Both build methods assign a unique key when the key is blank.
 */
package unnamed

import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentType
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import unnamed.EntityIdGenerator.Companion.createUniqueKey

/**
 * Helper class to build [UacfIterationGroup]. [toIterationGroup] builds a group from a copied one,
 * and [loadTemplate] converts a UacfTemplateIterationGroup into its common counterpart.
 */
class IterationGroupBuilder: BaseSegmentGroupBuilder() {

    /**
     * Defaults to a single ROUND repetition until copyFromGroup or loadTemplate replaces it.
     */
    private var iterationRuleTarget: IterationRule = IterationRule(SegmentIterationType.ROUND, 1)

    fun copyFromGroup(group: UacfIterationGroup) {
        copyFromIterationGroup(group)
        this.iterationRuleTarget = group.iterationRuleTarget
        // The children are handed over as a new mutable list, so the list given to setChildren is
        // not the source group's own list object.
        setChildren(group.childrenSegmentTypes.toMutableList())
    }

    @Suppress("UNCHECKED_CAST")
    fun toIterationGroup(): UacfIterationGroup {
        // A blank key means none has been set yet, so one is generated and stored, and later
        // builds reuse the same id.
        if (getKey().isBlank()) {
            setKey(UacfIterationGroup.createUniqueKey())
        }
        return UacfIterationGroup(
            id = getKey(),
            startDate = getStartDate(),
            endDate = getEndDate(),
            instructions = getInstructions(),
            name = getName(),
            notes = getNotes(),
            userEstimatedDurationSeconds = getUserEstimatedDurationSeconds(),
            templateId = getSegmentGroupId(),
            childrenSegmentTypes = getChildren().mapNotNull { it ->
                when (it) {
                    is UacfSegmentGroup -> SegmentGroupConverter().run {
                        // Nested groups, iteration groups and segments are each rebuilt by a fresh
                        // converter or builder. Nested iteration groups recurse through
                        // copyFromGroup and toIterationGroup, and any other child type maps to
                        // null and is dropped by mapNotNull.
                        loadFromSegmentGroup(it)
                        buildSegmentGroup()
                    }

                    is UacfIterationGroup -> IterationGroupBuilder().run {
                        copyFromGroup(it)
                        toIterationGroup()
                    }

                    is UacfSegment -> SegmentBuilderConverter().run { loadFromSegment(it); buildSegment() }

                    else -> null
                }
            }.toMutableList() as ArrayList<UacfSegmentType>,
            iterationRuleTarget = iterationRuleTarget
        )
    }


    /**
     * Returns this builder so a call can be chained straight into buildIterationGroup, as the
     * recursive call below does.
     */
    fun loadTemplate(template: UacfTemplateIterationGroup): IterationGroupBuilder {
        copyFromTemplateIterationGroup(template)
        this.iterationRuleTarget = template.iterationRule
        val currentChildren = template.child
        // each repetition adds a newly converted copy of the first child
        repeat(iterationRuleTarget.repeatCount) {
            // A null template child adds nothing on any pass, and a repeatCount of zero or less
            // runs no pass at all. With a count of 3 and a segment child, three separately
            // converted segments are appended.
            currentChildren?.let {
                when (it) {
                    is UacfTemplateSegmentGroup -> SegmentGroupConverter().apply {
                        loadFromTemplateGroup(it)
                    }.buildFlatSegmentGroup()

                    is UacfTemplateIterationGroup -> IterationGroupBuilder().apply {
                        // Nested template iteration groups expand their own repeats, so an outer
                        // count of 2 around an inner count of 3 gives two inner groups of three
                        // copies each.
                        loadTemplate(it)
                    }.buildIterationGroup()

                    is UacfTemplateSegment -> SegmentBuilderConverter().apply {
                        loadFromTemplateSegment(it)
                    }.buildFlatSegment()

                    else -> null
                }
            }?.also { newChild ->
                getChildren().add(newChild)
            }
        }

        // Children accumulate on top of any already present, so calling loadTemplate twice on one
        // builder appends twice.
        return this
    }

    // builds the group from the current children as they are, without converting them
    fun buildIterationGroup(): UacfIterationGroup {
        if (getKey().isBlank()) {
            setKey(UacfIterationGroup.createUniqueKey())
        }
        // The arguments are positional, so their order must match the parameter order of the
        // UacfIterationGroup constructor.
        return UacfIterationGroup(
            getKey(),
            getSegmentGroupId(),
            getName(),
            getInstructions(),
            getNotes(),
            getStartDate(),
            getEndDate(),
            getUserEstimatedDurationSeconds(),
            iterationRuleTarget,
            getChildren()
        )
    }

}
