/*
 * Serializable rule that pairs a condition type and a logic operator with the expressions it
 * joins.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Condition(val type: ConditionType, val function: LogicOperator, val expressions: List<Expression>)
