/*
 * Operator enum serialized through LogicOperatorSerializer, with AND named "and".
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable(with = LogicOperatorSerializer::class)
enum class LogicOperator {
    @SerialName("and")
    AND,
    UNKNOWN
}
