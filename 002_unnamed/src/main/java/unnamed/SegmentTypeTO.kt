/*
 * Builds a Gson-serializable tree of transfer objects from SDK segment models: segment groups,
 * iteration groups and single segments. Each secondary constructor copies the fields its source
 * type carries and passes null for the rest, so one class shape covers all three kinds. Group
 * constructors convert their children through segmentTypesOf, which calls back into these
 * constructors and so recurses down the whole tree. Segment constructors end the recursion with
 * null children and convert their stat targets and stats through the companion helpers.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentType
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget

data class SegmentTypeTO(@SerializedName("id") @Expose val id: String,
                                  @SerializedName("template_id") @Expose val templateId: String? = null,
                                  @SerializedName("activity_id") @Expose val activityId: String? = null,
                                  @SerializedName("name") @Expose val name: String? = null,
                                  @SerializedName("instructions") @Expose val instructions: String? = null,
                                  @SerializedName("user_estimated_duration_seconds") @Expose val userEstimatedDurationSeconds: Int?,
                                  @SerializedName("stat_targets") @Expose val statTargets: List<StatTarget>? = null,
                                  @SerializedName("notes") @Expose val notes: String? = null,
                                  @SerializedName("start") @Expose val startTime: String? = null,
                                  @SerializedName("end") @Expose val endTime: String? = null,
                                  @SerializedName("iteration_rule_target") @Expose val iterationRuleTarget: IterationRule? = null,
                                  @SerializedName("stats") @Expose val statData: List<Stat>? = null,
                                  @SerializedName("children") @Expose val childrenSegmentGroup: List<SegmentTypeTO>? = null) {

    /**
     * A segment group has no activity, stat targets, iteration rule or stats of its own, so those
     * stay null. Its children always become a non-null list, which is empty when the group has
     * none.
     */
    constructor(segmentGroup: UacfSegmentGroup) : this(segmentGroup.id,
            segmentGroup.templateId,
            null,
            segmentGroup.name,
            segmentGroup.instructions,
            segmentGroup.userEstimatedDurationSeconds,
            null,
            segmentGroup.notes,
            segmentGroup.startDate,
            segmentGroup.endDate,
            null,
            null,
            segmentTypesOf(segmentGroup.childrenSegmentTypes))

    /**
     * Same mapping as the group constructor, except that the iteration rule target is kept.
     */
    constructor(uacfIterationGroup: UacfIterationGroup) : this(uacfIterationGroup.id,
            uacfIterationGroup.templateId,
            null,
            uacfIterationGroup.name,
            uacfIterationGroup.instructions,
            uacfIterationGroup.userEstimatedDurationSeconds,
            null,
            uacfIterationGroup.notes,
            uacfIterationGroup.startDate,
            uacfIterationGroup.endDate,
            uacfIterationGroup.iterationRuleTarget,
            null,
            segmentTypesOf(uacfIterationGroup.childrenSegmentTypes))

    /**
     * A segment is a leaf: children stay null. Stat targets and stats are null only when the
     * source lists are null.
     */
    constructor(uacfSegment: UacfSegment) : this(uacfSegment.id,
            uacfSegment.templateId,
            uacfSegment.activityId,
            uacfSegment.name,
            uacfSegment.instructions,
            uacfSegment.userEstimatedDurationSeconds,
            statTargetsOf(uacfSegment.statTargets),
            uacfSegment.notes,
            uacfSegment.startDate,
            uacfSegment.endDate,
            null,
            statsOf(uacfSegment.stats),
            null)

    companion object {
        // Checks each child's runtime type in the order group, iteration group, segment, so a type
        // matching more than one takes the first branch. Unknown subtypes are dropped: for
        // children [group, segment, other] the result holds two objects, in input order.
        private fun segmentTypesOf(types: Iterable<UacfSegmentType>): List<SegmentTypeTO> {
            val segmentTypes = mutableListOf<SegmentTypeTO>()

            for (type in types) {
                val segmentType: SegmentTypeTO? = when (type) {
                    is UacfSegmentGroup -> SegmentTypeTO(type)
                    is UacfIterationGroup -> SegmentTypeTO(type)
                    is UacfSegment -> SegmentTypeTO(type)
                    else -> null
                }
                if (segmentType != null) segmentTypes.add(segmentType)
            }
            return segmentTypes
        }

        // Keeps null apart from empty: null input gives null, while an input whose conversions all
        // yield null gives an empty list.
        private fun statTargetsOf(statTargets: Iterable<UacfStatTarget>?): List<StatTarget>? {
            if (statTargets == null) return null

            val sdkStatTargets = mutableListOf<StatTarget>()
            for (each in statTargets) {
                val statTarget = each.toStatTarget()
                if (statTarget != null) sdkStatTargets.add(statTarget)
            }
            return sdkStatTargets
        }

        private fun statsOf(stats: Iterable<UacfStat>?): List<Stat>? {
            if (stats == null) return null

            val sdkStats = mutableListOf<Stat>()
            for (each in stats) {
                // Stats whose conversion yields null are skipped, so the result may be shorter
                // than the input.
                val statTarget = each.toStat()
                if (statTarget != null) sdkStats.add(statTarget)
            }
            return sdkStats
        }
    }
}
