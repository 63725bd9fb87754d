package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A gait coaching analysis of one workout (cadence or stride length, CadenceStrideData): value is
 * the share of the workout spent in the target range, e.g. 0.734 for 73 %. Null when absent.
 * The target range graph draws its ranges (each the lower bound, upper bound and average of a
 * stretch of the workout, with the share of that stretch spent in range, 0 to 1) between the
 * target's lower and upper range, over the workout's duration in seconds.
 */
class MetricAnalysis(
    @field:SerializedName("value") val value: Float?,
    @field:SerializedName("ranges") val ranges: List<List<Double>> = emptyList(),
    @field:SerializedName("percents") val percents: List<Float>? = null,
    @field:SerializedName("lower_range") val lowerRange: Float = 0f,
    @field:SerializedName("upper_range") val upperRange: Float = 0f,
    @field:SerializedName("workout_duration") val workoutDuration: Int = 0
)
