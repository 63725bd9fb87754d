package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The progress of a gait metric over recent workouts (CadenceStrideData): one point a workout, in
 * the server's order; the readers only ask whether there are any. Null when absent.
 */
class MetricProgress(
    @field:JsonField("points") val points: List<Any?>?
)
