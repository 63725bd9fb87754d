package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/** A metric's average and its lower and upper bound over the analysed stretch of a workout. */
class InsightSample(
    @field:JsonField("average") val average: Double,
    @field:JsonField("lower") val lower: Double,
    @field:JsonField("upper") val upper: Double
)
