/*
 * Builds one JSON-mapped node from a template segment, iteration group or segment group. Each kind
 * fills part of the shared fields: a segment its activity and stat targets, an iteration group a
 * single child and an iteration rule, and a segment group a list of children. The typed
 * constructors recurse into nested groups, so converting a root group builds the whole tree in one
 * call.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup

/**
 * [TemplateSegmentTypeTO] is used for JSON conversion and holds an internal shape of [UacfTemplateSegment],
 * [UacfTemplateSegmentGroup] and [UacfTemplateIterationGroup]
 */
class TemplateSegmentTypeTO {

    /**
     * Setters are private, so code outside this class can read these fields but not reassign them.
     */
    @SerializedName("id")
    @Expose
    var id: String
        private set

    @SerializedName("activity_id")
    @Expose
    var activityId: String?
        private set

    var activity: UacfFitnessSessionActivity?
        private set

    @SerializedName("name")
    @Expose
    var name: String?
        private set

    @SerializedName("instructions")
    @Expose
    var instructions: String?
        private set

    @SerializedName("user_estimated_duration_seconds")
    @Expose
    var userEstimatedDurationSeconds: Int?
        private set

    @SerializedName("stat_targets")
    @Expose
    var statTargets: List<StatTarget>?
        private set

    /**
     * The typed constructors set this only from an iteration group's single child.
     */
    @SerializedName("child")
    @Expose
    var childTO: TemplateSegmentTypeTO?
        private set

    @SerializedName("children")
    @Expose
    var childrenSegmentGroup: List<TemplateSegmentTypeTO>?
        private set

    /**
     * The typed constructors copy this only from an iteration group; segments and segment groups
     * leave it null.
     */
    @SerializedName("iteration_rule")
    @Expose
    var iterationRule: IterationRule?
        private set

    /**
     * The entity kind that the node's id names: ids are KeyBuilder keys, "underarmour:<entityId>:<unique id>".
     */
    val entityId: String
        get() = id.split(":").getOrElse(1) { "" }

    /**
     * Every other constructor delegates here; all fields but id default to null, so each typed
     * constructor passes only what its kind has.
     */
    constructor(id: String,
                activityId: String? = null,
                activity: UacfFitnessSessionActivity? = null,
                name: String? = null,
                instructions: String? = null,
                userEstimatedDurationSeconds: Int? = null,
                statTargets: List<StatTarget>? = null,
                childTO: TemplateSegmentTypeTO? = null,
                childrenSegmentGroup: List<TemplateSegmentTypeTO>? = null,
                iterationRule: IterationRule? = null ) {
        this.id = id
        this.activityId = activityId
        this.activity = activity
        this.name = name
        this.instructions = instructions
        this.userEstimatedDurationSeconds = userEstimatedDurationSeconds
        this.statTargets = statTargets
        this.childTO = childTO
        this.childrenSegmentGroup = childrenSegmentGroup
        this.iterationRule = iterationRule
    }

    /**
     * Stat targets are converted one by one and conversions that return null are dropped, so three
     * targets with one null conversion give a list of two; a null list stays null.
     */
    constructor(segment: UacfTemplateSegment) : this(
            segment.id, segment.activityId, segment.activity, segment.name, segment.instructions,
            segment.userEstimatedDurationSeconds,
            statTargets = segment.statTargets?.mapNotNull{ it.toStatTarget() }
    )

    /**
     * The child is converted by its runtime type, recursing for nested groups; a child of any
     * other type, or none, leaves childTO null.
     */
    constructor(iterationGroup: UacfTemplateIterationGroup) : this(
            iterationGroup.id,
            name = iterationGroup.name, instructions = iterationGroup.instructions,
            childTO = when (val child = iterationGroup.child) {
                is UacfTemplateSegmentGroup -> TemplateSegmentTypeTO(child)
                is UacfTemplateSegment -> TemplateSegmentTypeTO(child)
                else -> null
            },
            iterationRule = iterationGroup.iterationRule
    )

    /**
     * Children keep their order and any child of neither kind is dropped, so the list can be
     * shorter than the source but is never null here.
     */
    constructor(segmentGroup: UacfTemplateSegmentGroup) : this(
            segmentGroup.id, name = segmentGroup.name, instructions = segmentGroup.instructions,
            userEstimatedDurationSeconds = segmentGroup.userEstimatedDurationSeconds,
            childrenSegmentGroup = segmentGroup.childrenSegmentGroup.mapNotNull {
                when (it) {
                    is UacfTemplateSegmentGroup -> TemplateSegmentTypeTO(it)
                    is UacfTemplateSegment -> TemplateSegmentTypeTO(it)
                    else -> null
                }
            }
    )

    /**
     * Nested childTO and childrenSegmentGroup compare through this same method, so two trees are
     * equal only when every nested node matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateSegmentTypeTO) return false

        if (id != other.id) return false
        if (activityId != other.activityId) return false
        if (activity != other.activity) return false
        if (name != other.name) return false
        if (instructions != other.instructions) return false
        if (userEstimatedDurationSeconds != other.userEstimatedDurationSeconds) return false
        if (statTargets != other.statTargets) return false
        if (childTO != other.childTO) return false
        if (childrenSegmentGroup != other.childrenSegmentGroup) return false
        if (iterationRule != other.iterationRule) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with a 31 multiplier and 0 for null, so equal
     * nodes hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (activityId?.hashCode() ?: 0)
        result = 31 * result + (activity?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + (userEstimatedDurationSeconds?.hashCode() ?: 0)
        result = 31 * result + (statTargets?.hashCode() ?: 0)
        result = 31 * result + (childTO?.hashCode() ?: 0)
        result = 31 * result + (childrenSegmentGroup?.hashCode() ?: 0)
        result = 31 * result + (iterationRule?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested nodes print through their own toString, so a deep tree gives one long string.
     */
    override fun toString(): String {
        return "TemplateSegmentTypeTO(" +
                "id=$id, " +
                "activityId=$activityId, " +
                "activity=$activity, " +
                "name=$name, " +
                "instructions=$instructions, " +
                "userEstimatedDurationSeconds=$userEstimatedDurationSeconds, " +
                "statTargets=$statTargets, " +
                "childTO=$childTO, " +
                "childrenSegmentGroup=$childrenSegmentGroup, " +
                "iterationRule=$iterationRule" +
                ")"
    }
}
