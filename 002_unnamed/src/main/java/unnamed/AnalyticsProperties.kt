/*
 * Serializable holder for six analytics string fields; toString labels them as Value(...) rather
 * than with the class name.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsProperties(
    val operatingSystemVersion: String,
    val channelName: String,
    val conversationType: String,
    val device: String,
    val userType: String,
    val source: String
) {
    override fun toString(): String =
        "Value(operatingSystemVersion=$operatingSystemVersion, channelName=$channelName, " +
            "conversationType=$conversationType, device=$device, userType=$userType, source=$source)"
}
