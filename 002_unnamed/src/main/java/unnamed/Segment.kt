/*
 * Gson-mapped record of a segment, holding ids, a name, instructions, notes, an estimated duration
 * in seconds, start and end strings, and lists of stat targets and stats under snake_case JSON
 * keys. Expose marks every field, so a Gson instance that honours Expose reads and writes all of
 * them. A secondary constructor builds a new Segment from another one's values, and equals,
 * hashCode and toString all cover the same eleven fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget

class Segment(
        @field:SerializedName(value = "id")
        @field:Expose
        var id: String,
        @field:SerializedName(value = "template_id")
        @field:Expose
        var templateId: String?,
        @field:SerializedName(value = "activity_id")
        @field:Expose
        var activityId: String,
        @field:SerializedName(value = "name")
        @field:Expose
        var name: String?,
        @field:SerializedName(value = "instructions")
        @field:Expose
        var instructions: String?,
        @field:SerializedName(value = "user_estimated_duration_seconds")
        @field:Expose
        var userEstimatedDurationSeconds: Int?,
        @field:SerializedName(value = "stat_targets")
        @field:Expose
        var statTargets: List<StatTarget>?,
        @field:SerializedName(value = "notes")
        @field:Expose
        var notes: String?,
        @field:SerializedName(value = "start")
        @field:Expose
        var startTime: String?,
        @field:SerializedName(value = "end")
        @field:Expose
        var endTime: String?,
        @field:SerializedName(value = "stats")
        @field:Expose
        var statData: List<Stat>?) : EmptyHolder() {

    /**
     * Values are passed through as they are, so the new segment shares the same statTargets and
     * statData list objects as the source.
     */
    constructor(uacfSegment: Segment) : this(uacfSegment.id, uacfSegment.templateId, uacfSegment.activityId, uacfSegment.name, uacfSegment.instructions, uacfSegment.userEstimatedDurationSeconds, uacfSegment.statTargets, uacfSegment.notes, uacfSegment.startTime, uacfSegment.endTime, uacfSegment.statData)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Past this check, other is a non-null Segment, so the cast and the !! below cannot fail.
        if (other == null || other !is Segment) return false

        val segment = other as Segment?

        if (id != segment!!.id) return false
        if (templateId != segment.templateId) return false
        if (activityId != segment.activityId) return false
        if (name != segment.name) return false
        if (instructions != segment.instructions) return false
        if (userEstimatedDurationSeconds != segment.userEstimatedDurationSeconds) return false
        // List fields compare through the list's own equals, so for standard lists equal size and
        // equal elements in order decide the result.
        if (statTargets != segment.statTargets) return false
        if (notes != segment.notes) return false
        if (startTime != segment.startTime) return false
        if (endTime != segment.endTime) return false
        return if (statData != segment.statData) false else true
    }

    override fun hashCode(): Int {
        // Folds all fields in the same order as equals, with null counting as 0, so equal segments
        // get equal hashes; e.g. an id hash of 5 and a null templateId give 31*5+0 = 155 after two
        // steps.
        var result = id.hashCode()
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + activityId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + (userEstimatedDurationSeconds?.hashCode() ?: 0)
        result = 31 * result + (statTargets?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (statData?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by property name, with lists shown through their own toString.
     */
    override fun toString(): String {
        return "Segment(id=$id, " +
                "templateId=$templateId, " +
                "activityId=$activityId, " +
                "name=$name, " +
                "instructions=$instructions, " +
                "userEstimatedDurationSeconds=$userEstimatedDurationSeconds, " +
                "statTargets=$statTargets, " +
                "notes=$notes, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "statData=$statData)"
    }

}
