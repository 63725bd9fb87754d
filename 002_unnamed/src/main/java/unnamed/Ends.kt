/*
 * Ends a step; without a result, it holds FailureResult(NoConversationResultException.EMPTY).
 */
package unnamed

data class Ends(
    override val newAccessLevel: AccessBase? = null,
    override val events: List<Any> = emptyList(),
    override val supplementaryActions: List<Any> = emptyList(),
    val result: Result = FailureResult(NoConversationResultException.EMPTY)
) : EndsBase(events, supplementaryActions)
