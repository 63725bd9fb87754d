package unnamed

import com.google.gson.annotations.SerializedName

/** The analytics attributes that an inbox notification carries; kept as JSON in the analytic_data column. */
data class AnalyticData(@SerializedName("data") val data: Map<String, Any?>? = null)
