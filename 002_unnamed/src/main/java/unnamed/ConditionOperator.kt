/*
 * Lists the operators a condition can use, each read and written under its SerialName string
 * through UnknownIgnoringEnumSerializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(
    with = UnknownIgnoringEnumSerializer::class
)
enum class ConditionOperator {
    @SerialName(value = "equals")
    EQUALS,

    @SerialName(value = "notequals")
    NOT_EQUALS,

    @SerialName(value = "containsAnyString")
    CONTAINS_ANY_STRING,

    @SerialName(value = "containsNoneString")
    CONTAINS_NONE_STRING,
    /**
     * This constant has no SerialName.
     */
    UNKNOWN,
}
