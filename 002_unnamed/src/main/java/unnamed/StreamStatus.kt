/*
 * Stream states serialized through StreamStatusSerializer; LIVE uses the serial name live.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Current status of the stream.
 */
@Serializable(with = StreamStatusSerializer::class)
public enum class StreamStatus {
    @SerialName("live")
    LIVE,

    UNKNOWN;

    public companion object
}
