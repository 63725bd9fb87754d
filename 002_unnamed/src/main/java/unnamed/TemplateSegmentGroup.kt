/*
 * Builds a Gson-serializable tree of a routine template's segments from either a transfer object
 * or the SDK model. Each secondary constructor turns every child into a nested group, an iteration
 * group or a segment, and nested groups recurse through the same constructor, so the tree is as
 * deep as its source. Only the @Expose fields are written, under their serialized names. The
 * transfer-object path picks a child's kind from its entity id and drops unmatched children. The
 * SDK path picks it from the child's runtime type.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup

/**
 * Template segment group: its children are further [TemplateSegmentGroup]s, [TemplateSegment]s and
 * [TemplateIterationGroup]s.
 */
data class TemplateSegmentGroup(
    @SerializedName(value = "id") @Expose val id: String,
    @SerializedName(value = "name") @Expose val name: String?,
    @SerializedName(value = "instructions") @Expose val instructions: String?,
    @SerializedName(value = "user_estimated_duration_seconds") @Expose val userEstimatedDurationSeconds: Int?,
    @SerializedName(value = "children") @Expose val children: List<EmptyHolder>
) : EmptyHolder() {

    /** Types each child node by the entity kind its id names; nodes of another kind are dropped. */
    constructor(segmentGroup: TemplateSegmentTypeTO) : this(
        segmentGroup.id,
        segmentGroup.name,
        segmentGroup.instructions,
        segmentGroup.userEstimatedDurationSeconds,
        segmentGroup.childrenSegmentGroup.orEmpty().mapNotNull { child ->
            when {
                // The first prefix that matches wins, so the order of these three checks decides
                // the kind of an id whose start matches more than one entity id; an id matching
                // none becomes null and mapNotNull drops it.
                child.entityId.startsWith(UacfTemplateSegmentGroup.entityId) -> TemplateSegmentGroup(child)
                child.entityId.startsWith(UacfTemplateIterationGroup.entityId) -> TemplateIterationGroup(child)
                child.entityId.startsWith(UacfTemplateSegment.entityId) -> TemplateSegment(child)
                else -> null
            }
        }
    )

    /**
     * The when has no else branch and is used as a value, so it compiles only if these three types
     * cover every child. Segments are rebuilt field by field: stat targets that toStatTarget turns
     * into null are dropped, and a null statTargets list stays null.
     */
    constructor(segmentGroup: UacfTemplateSegmentGroup) : this(
        segmentGroup.id,
        segmentGroup.name,
        segmentGroup.instructions,
        segmentGroup.userEstimatedDurationSeconds,
        segmentGroup.childrenSegmentGroup.map { child ->
            when (child) {
                is UacfTemplateSegmentGroup -> TemplateSegmentGroup(child)
                is UacfTemplateIterationGroup -> TemplateIterationGroup(child)
                is UacfTemplateSegment -> TemplateSegment(child.id, child.activityId, child.activity, child.name,
                    child.instructions, child.userEstimatedDurationSeconds, child.statTargets?.mapNotNull { it.toStatTarget() })
            }
        }
    )
}
