/*
 * Serializable analytics record with hand-written value equality. Two events are equal only when
 * all seven fields match. hashCode folds the same seven fields in declaration order, so equal
 * events hash alike.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class AnalyticsEvent(
    val buid: String,
    val uuid: String,
    val version: String,
    val channel: String,
    val timestamp: String,
    val language: String,
    val userAction: UserAction
) {
    companion object{}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false

        if (buid != other.buid) return false
        if (uuid != other.uuid) return false
        if (version != other.version) return false
        if (channel != other.channel) return false
        if (timestamp != other.timestamp) return false
        if (language != other.language) return false
        if (userAction != other.userAction) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 before adding the next field's hash, so the
     * order of the fields affects the result.
     */
    override fun hashCode(): Int {
        var result = buid.hashCode()
        result = 31 * result + (uuid.hashCode())
        result = 31 * result + (version.hashCode())
        result = 31 * result + (channel.hashCode())
        result = 31 * result + (timestamp.hashCode())
        result = 31 * result + (language.hashCode())
        result = 31 * result + (userAction.hashCode())
        return result
    }

    override fun toString(): String {
        return "AnalyticsEvent(buid=$buid, uuid=$uuid, version=$version, channel=$channel, timestamp=$timestamp, language=$language, userAction=$userAction)"
    }
}
