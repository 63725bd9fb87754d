/*
 * Dispatches on type. Type 0 treats flow as a Flow2, collecting it into a ScopedCollector. Other
 * types forward each call to a ReflectiveCall with this as receiver: 1 for close and 2 for
 * currentValue.
 */
package unnamed

/**
 * Wraps either a [Flow2] (type 0) or a [ReflectiveCall] (any other type)
 * behind [SuspendableHandler].
 */
class WrappedFlow(
    val type: Byte,
    val flow: Any?
) : SuspendableHandler {

    private fun noOp() {}

    override suspend fun handleAsync(c: ScopedResource) {
        when (type.toInt()) {
            0 -> try {
                (flow as Flow2<Any?>).collect(ScopedCollector(c, 1.toByte()))
                // Even normal completion of collect ends in RetryException(0), so every exit
                // closes c and rethrows.
                throw RetryException(0)
            } catch (e: Throwable) {
                c.close()
                throw e
            }

            else -> (flow as ReflectiveCall).callSuspending(this, arrayOf<Any?>(c)) as Unit
        }
    }

    fun currentValue(): Any? {
        return when (type.toInt()) {
            0 -> (flow as Flow2<Any?>).value
            else -> (flow as ReflectiveCall).call(this, 2)
        }
    }

    override fun close() {
        when (type.toInt()) {
            // Type 0 needs nothing here, since handleAsync already closes its resource.
            0 -> {}
            else -> (flow as ReflectiveCall).call(this, 1) as Unit
        }
    }

    override fun toString(): String =
        when (type.toInt()) {
            0 -> (flow as Flow2<Any?>).toString()
            else -> super.toString()
        }
}
