/*
 * Gson model of a fitness template segment; annotated fields map to snake_case JSON keys, while
 * activity has no Expose annotation, so a Gson set to require Expose skips it.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity

data class TemplateSegment(
    @SerializedName("id")
    @Expose
    val id: String,

    @SerializedName("activity_id")
    @Expose
    val activityId: String,

    val activity: UacfFitnessSessionActivity? = null,

    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("instructions")
    @Expose
    val instructions: String?,

    @SerializedName("user_estimated_duration_seconds")
    @Expose
    val userEstimatedDurationSeconds: Int?,

    @SerializedName("stat_targets")
    @Expose
    val statTargets: List<StatTarget>?
) : EmptyHolder() {

    /**
     * Copies every field from a TemplateSegmentTypeTO; activityId is forced non-null with !!, so a
     * source whose activityId is null throws NullPointerException during construction.
     */
    constructor(
        uacfSegment: TemplateSegmentTypeTO
    ) : this(
        uacfSegment.id,
        uacfSegment.activityId!!,
        uacfSegment.activity,
        uacfSegment.name,
        uacfSegment.instructions,
        uacfSegment.userEstimatedDurationSeconds,
        uacfSegment.statTargets
    )
}
