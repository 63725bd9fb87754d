/*
 * Gson transfer model for an iteration group segment, which carries an iteration rule target and a
 * list of child segment entries and maps to JSON names such as template_id and children. It can be
 * built in two ways. One constructor takes a generic SegmentTypeTO and fills its missing values
 * with defaults. The other takes an SDK UacfIterationGroup, whose child segment types go through
 * the private mapper at the end of the file.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentType

data class IterationGroup(
    @SerializedName("id") @Expose private var id: String,
    @SerializedName("template_id") @Expose private var templateId: String?,
    @SerializedName("notes") @Expose private var notes: String?,
    @SerializedName("start") @Expose private var startTime: String?,
    @SerializedName("end") @Expose private var endTime: String?,
    @SerializedName("iteration_rule_target") @Expose private var iterationRuleTarget: IterationRule,
    @SerializedName("name") @Expose private var name: String?,
    @SerializedName("user_estimated_duration_seconds")@Expose private var userEstimatedDurationSeconds: Int?,
    @SerializedName("instructions") @Expose private var instructions: String?,
    @SerializedName("children") @Expose private var childrenSegmentGroupTO: List<SegmentTypeTO>,
) : BaseSegmentTO() {

    /**
     * Builds from a generic SegmentTypeTO. A null iteration rule becomes IterationRule(ROUND, 1)
     * and null children become an empty list, because both of those properties are non-null here.
     */
    constructor(segmentTypeTO: SegmentTypeTO) : this(
        id = segmentTypeTO.id,
        templateId = segmentTypeTO.templateId,
        notes = segmentTypeTO.notes,
        startTime = segmentTypeTO.startTime,
        endTime = segmentTypeTO.endTime,
        iterationRuleTarget = segmentTypeTO.iterationRuleTarget ?: IterationRule(SegmentIterationType.ROUND, 1),
        name = segmentTypeTO.name,
        userEstimatedDurationSeconds = segmentTypeTO.userEstimatedDurationSeconds,
        instructions = segmentTypeTO.instructions,
        childrenSegmentGroupTO = segmentTypeTO.childrenSegmentGroup ?: emptyList(),
    )

    /**
     * Builds from the SDK model, taking the start and end times from startDate and endDate and
     * converting the children with toSegmentTypeTOs.
     */
    constructor(iterationGroup: UacfIterationGroup) : this(
        id = iterationGroup.id,
        templateId = iterationGroup.templateId,
        notes = iterationGroup.notes,
        startTime = iterationGroup.startDate,
        endTime = iterationGroup.endDate,
        iterationRuleTarget = iterationGroup.iterationRuleTarget,
        name = iterationGroup.name,
        userEstimatedDurationSeconds = iterationGroup.userEstimatedDurationSeconds,
        instructions = iterationGroup.instructions,
        childrenSegmentGroupTO = iterationGroup.childrenSegmentTypes.toSegmentTypeTOs()
    )
}

/**
 * Converts each SDK segment type through the SegmentTypeTO constructor that matches its concrete
 * kind: segment group, iteration group or single segment. Any other subtype is dropped, so three
 * inputs with one unknown kind give a new ArrayList of two.
 */
private fun Iterable<UacfSegmentType>.toSegmentTypeTOs() = mapNotNullTo(ArrayList()) { type ->
    when (type) {
        is UacfSegmentGroup -> SegmentTypeTO(type)
        is UacfIterationGroup -> SegmentTypeTO(type)
        is UacfSegment -> SegmentTypeTO(type)
        else -> null
    }
}
