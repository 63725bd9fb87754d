/*
 * Converts segment groups between the session form and the template form. One form is loaded into
 * the inherited builder state, and the other is built from that state. Loading copies the group's
 * fields and installs a children list; the build methods then read that state, so a load must come
 * before a build. Each child is dispatched on its runtime type to a fresh nested converter or
 * builder, which recurses for nested groups. A child of any unmatched type is dropped by
 * mapNotNull. Session builds fill a blank key with a new unique key and keep it in the builder.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentType
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType

/**
 * Converts segment groups types
 */
class SegmentGroupConverter : BaseSegmentGroupBuilder() {
    /**
     * Static form, also callable from Java. It copies the group's fields, then gives the builder a
     * new ArrayList of the group's children rather than the group's own list.
     */
    companion object {
        @JvmStatic
        fun loadFromSegmentGroup(segmentGroupBuilder: SegmentGroupConverter, segmentGroup: UacfSegmentGroup) {
            segmentGroupBuilder.copyFromSegmentGroup(segmentGroup)
            segmentGroupBuilder.setChildren(ArrayList(segmentGroup.childrenSegmentTypes))
        }
    }

    /**
     * Instance form that loads into this converter through the companion function.
     */
    fun loadFromSegmentGroup(segmentGroup: UacfSegmentGroup) = loadFromSegmentGroup(this, segmentGroup)

    /**
     * A template group always gets a freshly created key, never the builder's key, and
     * session-only values such as id, notes and dates are not passed. Iteration groups among the
     * children match no branch and are dropped. The unchecked cast relies on toMutableList
     * returning an ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildTemplateGroup(): UacfTemplateSegmentGroup {
        return UacfTemplateSegmentGroup(
            KeyBuilder.createUniqueKey(UacfTemplateSegmentGroup.Companion),
            getName(),
            getInstructions(),
            getUserEstimatedDurationSeconds(),
            getChildren().mapNotNull { segment ->
                when (segment) {
                    is UacfSegmentGroup ->
                        SegmentGroupConverter()
                            .apply {
                                // Inside apply, this is the new child converter, so the
                                // two-argument companion function loads the child into it.
                                loadFromSegmentGroup(this, segment)
                            }.buildTemplateGroup()
                    is UacfSegment ->
                        SegmentBuilderConverter()
                            .apply {
                                loadFromSegment(segment)
                            }.buildTemplateSegment()
                    else -> null
                }
            }.toMutableList() as ArrayList<UacfTemplateSegmentType>
        )
    }

    /**
     * Children are rebuilt one by one: nested groups recurse through new converters, iteration
     * groups are copied through IterationGroupBuilder, and segments go through
     * SegmentBuilderConverter.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildSegmentGroup(): UacfSegmentGroup {
        // The generated key is stored back, so a second build from the same converter reuses it. A
        // blank key gets a new unique key on the first build and that same key on the next.
        if (getKey().isBlank()) {
            setKey(KeyBuilder.createUniqueKey(UacfSegmentGroup.Companion))
        }
        return UacfSegmentGroup(
            getKey(),
            getSegmentGroupId(),
            getName(),
            getInstructions(),
            getNotes(),
            getStartDate(),
            getEndDate(),
            getUserEstimatedDurationSeconds(),
            getChildren().mapNotNull { segment ->
                when (segment) {
                    is UacfSegmentGroup ->
                        SegmentGroupConverter()
                            .apply {
                                loadFromSegmentGroup(this, segment)
                            }.buildSegmentGroup()
                    is UacfIterationGroup ->
                        IterationGroupBuilder()
                            .apply {
                                copyFromGroup(segment)
                            }.toIterationGroup()
                    is UacfSegment ->
                        SegmentBuilderConverter()
                            .apply {
                                loadFromSegment(segment)
                            }.buildSegment()
                    else -> null
                }
            }.toMutableList() as ArrayList<UacfSegmentType>
        )
    }

    /**
     * Copies the fields of the template [group] and converts each of its
     * children into its session counterpart.
     */
    fun loadFromTemplateGroup(group: UacfTemplateSegmentGroup): SegmentGroupConverter {
        // Template fields are copied first; the children list set below then replaces whatever
        // children the builder held.
        copyFromTemplateGroup(group)

        setChildren(
            ArrayList(
                group.childrenSegmentGroup.mapNotNull { child ->
                    when (child) {
                        is UacfTemplateSegmentGroup ->
                            SegmentGroupConverter()
                                .apply {
                                    // A nested template group is fully converted while loading, so
                                    // its flat build only has to wrap children that are already
                                    // session types.
                                    loadFromTemplateGroup(child)
                                }.buildFlatSegmentGroup()
                        is UacfTemplateIterationGroup -> IterationGroupBuilder()
                            .apply {
                                loadTemplate(child)
                            }.buildIterationGroup()
                        is UacfTemplateSegment -> SegmentBuilderConverter()
                            .apply {
                                loadFromTemplateSegment(child)
                            }.buildFlatSegment()
                        else -> null
                    }
                }
            )
        )

        // Returning this lets a caller chain a build call directly after loading.
        return this
    }

    /**
     * Builds the group from the current children as they are,
     * without converting them.
     */
    fun buildFlatSegmentGroup(): UacfSegmentGroup {
        // Same key rule as buildSegmentGroup: a blank key is replaced and the new key is kept.
        if (getKey().isBlank()) {
            setKey(KeyBuilder.createUniqueKey(UacfSegmentGroup.Companion))
        }
        return UacfSegmentGroup(
            getKey(),
            getSegmentGroupId(),
            getName(),
            getInstructions(),
            getNotes(),
            getStartDate(),
            getEndDate(),
            getUserEstimatedDurationSeconds(),
            getChildren()
        )
    }
}
