package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serialized segment group record; its children are further [SegmentGroup]s and [Segment]s.
 */
class SegmentGroup(
        @field:SerializedName(value = "id") @field:Expose var id: String,
        @field:SerializedName(value = "template_id") @field:Expose var templateId: String?,
        @field:SerializedName(value = "name") @field:Expose var name: String?,
        @field:SerializedName(value = "instructions") @field:Expose var instructions: String?,
        @field:SerializedName(value = "notes") @field:Expose var notes: String?,
        @field:SerializedName(value = "start") @field:Expose var startDate: String?,
        @field:SerializedName(value = "end") @field:Expose var endDate: String?,
        @field:SerializedName(value = "user_estimated_duration_seconds") @field:Expose var userEstimatedDurationSeconds: Int?,
        @field:SerializedName(value = "children") @field:Expose var children: List<EmptyHolder>) : EmptyHolder()
