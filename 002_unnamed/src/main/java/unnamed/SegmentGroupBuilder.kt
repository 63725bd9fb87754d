package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

/**
 * This class allows us to set different properties for a template segment group.
 */
class SegmentGroupBuilder : TemplateSegmentState() {

    private var childrenTemplateSegmentTypes: MutableList<UacfTemplateSegmentType> = mutableListOf()

    fun addChildType(segmentType: UacfTemplateSegmentType): Boolean {
        return childrenTemplateSegmentTypes.add(segmentType)
    }

    fun buildGroup(): UacfTemplateSegmentGroup {
        if (id.isBlank()) {
            // The generated id is stored on the builder, so later buildGroup calls reuse it.
            id = KeyBuilder.createUniqueKey(UacfTemplateSegmentGroup)
        }

        // Blank instructions are passed on as null.
        return UacfTemplateSegmentGroup(id, name, instructions?.takeIf { !it.isBlank() }, userEstimatedDurationSeconds, childrenTemplateSegmentTypes)
    }

    fun getChildrenTemplateSegmentTypes(): List<UacfTemplateSegmentType> {
        // Returns the backing list itself, so later addChildType calls show through it.
        return childrenTemplateSegmentTypes
    }

    fun findLastSegment(): UacfTemplateSegment? {
        // Only direct children are searched; segments inside nested groups are not. Gives null
        // when none exist.
        return childrenTemplateSegmentTypes.filterIsInstance<UacfTemplateSegment>().lastOrNull()
    }

    /**
     * Takes a group, converts its children into to builders, preserving their hierarchy and merges the parent values.
     * Return the modified builder.
     */
    fun expandChildren(templateSegmentGroup: UacfTemplateSegmentGroup, overridePlaceholderOnly: Boolean): SegmentGroupBuilder {

        // Copy the parent's values
        this.copyFrom(templateSegmentGroup, overridePlaceholderOnly)

        // Visit each of the children. Convert to a builder, expand, and then convert to a type.
        this.childrenTemplateSegmentTypes = templateSegmentGroup.childrenSegmentGroup.mapNotNull {
            // Nested groups expand recursively with the same overridePlaceholderOnly flag;
            // children of any other type are dropped.
            when (it) {
                is UacfTemplateSegmentGroup -> SegmentGroupBuilder().apply { this.expandChildren(it, overridePlaceholderOnly) }.buildGroup()
                is UacfTemplateIterationGroup -> IterationGroupSegment().apply { this.applyGroup(it, overridePlaceholderOnly) }.buildGroup()
                is UacfTemplateSegment -> SegmentStatTargets().apply { this.applySegment(it, overridePlaceholderOnly) }.build()
                else -> null
            }
        }.toMutableList()

        return this
    }

    /**
     * Adds the provided template segment type to the group.
     */
    fun appendToGroup(segment: UacfTemplateSegmentType) {
        // Building first may assign a fresh id. The children are then replaced by the built
        // group's list after p adds the segment.
        val group = this.buildGroup()
        group.childrenSegmentGroup += segment

        this.childrenTemplateSegmentTypes = group.childrenSegmentGroup.toMutableList()
    }
}
