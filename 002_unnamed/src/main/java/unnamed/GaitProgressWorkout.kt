package unnamed

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

/**
 * One earlier workout of a metric's progress: its distance (metres), pace (seconds per metre) and
 * start, and the metric's average, steps per minute and spread in it.
 */
class GaitProgressWorkout(
    @field:JsonField("total_distance") val totalDistance: Double,
    @field:JsonField("total_pace") val totalPace: Double,
    @field:JsonField("start_time") val startTime: Date,
    @field:JsonField("average") val gaitAverageDistance: Double,
    @field:JsonField("steps_per_minute") val stepsPerMinute: Double,
    @field:JsonField("coefficient") val gaitAverageDistanceCoefficient: Double
)
