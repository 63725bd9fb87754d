/*
 * Transport model for an iteration group, a template segment with one child repeated according to
 * its iteration rule. Gson fills it from JSON through the @SerializedName keys. @Expose matters
 * when Gson excludes unannotated fields. The secondary constructors build it from a generic
 * segment transport object or from the SDK's UacfTemplateIterationGroup. The SDK child is wrapped
 * in a TemplateSegmentTypeTO built by the group or the segment constructor.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup

/**
 * Template segment whose child is repeated according to its [iterationRule].
 */
data class TemplateIterationGroup(
    @SerializedName(value = "id") @Expose val id: String,
    @SerializedName(value = "child") @Expose val child: TemplateSegmentTypeTO,
    @SerializedName(value = "name") @Expose val name: String?,
    @SerializedName(value = "instructions") @Expose val instructions: String?,
    @SerializedName(value = "user_estimated_duration_seconds") @Expose val userEstimatedDurationSeconds: Int?,
    @SerializedName(value = "iteration_rule") @Expose val iterationRule: IterationRule
) : EmptyHolder() {

    /**
     * Throws NullPointerException if the source has no childTO or no iterationRule, since both are
     * required here.
     */
    constructor(segmentGroup: TemplateSegmentTypeTO) :
        this(
            segmentGroup.id,
            segmentGroup.childTO!!,
            segmentGroup.name,
            segmentGroup.instructions,
            segmentGroup.userEstimatedDurationSeconds,
            segmentGroup.iterationRule!!
        )

    constructor(iterationGroup: UacfTemplateIterationGroup) :
        this(
            iterationGroup.id,
            iterationGroup.child.let {
                // A child that is not a UacfTemplateSegmentGroup must be a UacfTemplateSegment, or
                // the cast throws ClassCastException.
                if (it is UacfTemplateSegmentGroup) {
                    TemplateSegmentTypeTO(it)
                } else {
                    TemplateSegmentTypeTO(it as UacfTemplateSegment)
                }
            },
            iterationGroup.name,
            iterationGroup.instructions,
            iterationGroup.userEstimatedDurationSeconds,
            iterationGroup.iterationRule
        )
}
