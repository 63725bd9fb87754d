/*
 * Collector that stops a flow at the first value matching the predicate, storing that value in the
 * sink before it aborts.
 */
package unnamed

internal class FlowEmitter<T>(
    private val block: suspend (T) -> Boolean,
    val sink: FilterTheme<T>,
    private val mode: Byte
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (mode) {
            0.toByte() -> if (block(value)) {
                sink.value = value
                // Throwing with this collector as the owner ends collection after the first match,
                // so later values are never seen.
                throw AbortFlowException(this)
            }

            else -> if (block(value)) {
                sink.value = value
                throw AbortFlowException(this)
            }
        }
    }
}
