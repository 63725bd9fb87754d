package unnamed

import kotlinx.serialization.Serializable

/** Response holding wait time data. */
@Serializable data class WaitTimeDataResponse(val waitTimeData: WaitTimeData)
