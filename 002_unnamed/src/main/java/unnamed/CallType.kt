/*
 * Enum of call kinds, serialized by CallTypeSerializer; CALL carries the serial name "call".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CallTypeSerializer::class)
enum class CallType {
    @SerialName("call")
    CALL,

    UNKNOWN
}
