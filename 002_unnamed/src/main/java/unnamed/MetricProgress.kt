package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The progress of a gait metric over recent workouts (CadenceStrideData): one point a workout, in
 * the server's order, with the metric's largest and smallest value over them, and the samples of
 * the metric's average and bounds. Null when absent.
 */
class MetricProgress(
    @field:SerializedName("points") val points: List<GaitProgressWorkout>?,
    @field:SerializedName("max") val max: Float = 0f,
    @field:SerializedName("min") val min: Float = 0f,
    @field:SerializedName("samples") val samples: List<InsightSample>? = null
)
