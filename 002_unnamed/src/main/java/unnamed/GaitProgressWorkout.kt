package unnamed

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * One earlier workout of a metric's progress: its distance (metres), pace (seconds per metre) and
 * start, and the metric's average, steps per minute and spread in it.
 */
class GaitProgressWorkout(
    @field:SerializedName("total_distance") val totalDistance: Double,
    @field:SerializedName("total_pace") val totalPace: Double,
    @field:SerializedName("start_time") val startTime: Date,
    @field:SerializedName("average") val gaitAverageDistance: Double,
    @field:SerializedName("steps_per_minute") val stepsPerMinute: Double,
    @field:SerializedName("coefficient") val gaitAverageDistanceCoefficient: Double
)
