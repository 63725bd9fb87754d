package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A gait coaching analysis of one workout (cadence or stride length, CadenceStrideData): value is
 * the share of the workout spent in the target range, e.g. 0.734 for 73 %. Null when absent.
 */
class MetricAnalysis(
    @field:JsonField("value") val value: Float?
)
