package unnamed

import com.google.gson.annotations.SerializedName

/** A metric's average and its lower and upper bound over the analysed stretch of a workout. */
class InsightSample(
    @field:SerializedName("average") val average: Double,
    @field:SerializedName("lower") val lower: Double,
    @field:SerializedName("upper") val upper: Double
)
