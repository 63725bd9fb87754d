/*
 * Close and emit are routed by case index. Cases 0 and 1 ignore close and send values through the
 * holder's sender, while other cases pass both calls to the CloseHandler owner.
 */
package unnamed

class ScopedResource(
    val caseIndex: Byte,
    val owner: Any?
) : ErrorSink {

    override fun close() {
        when (caseIndex.toInt()) {
            0, 1 -> return
            else -> (owner as CloseHandler).dispatch(this, 1) as Unit
        }
    }

    suspend fun emitSuspend(value: Any?) {
        when (caseIndex.toInt()) {
            0, 1 -> (owner as VkHolderAdapter).sender.send(value)
            else -> (owner as CloseHandler).dispatchSuspending(this, arrayOf(value)) as Unit
        }
    }

    private fun cleanup() {
    }

    private fun reset() {
    }
}
