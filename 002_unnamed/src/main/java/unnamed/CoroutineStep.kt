/*
 * Runs one of two behaviours, chosen by kind. When kind is zero, it collects a Flow2 into a
 * ScopedCollector and then closes the scope. Any other kind hands both handleAsync and close to a
 * CloseHandler payload. The payload's type must match kind, or the casts throw.
 */
package unnamed

class CoroutineStep(
    val kind: Byte,
    val payload: Any
) : ScopedResourceRunner {

    override suspend fun handleAsync(scope: ScopedResource) {
        if (kind.toInt() != 0) {
            (payload as CloseHandler).handle(this, arrayOf<Any?>(scope)) as Unit
        } else {
            val flow = payload as Flow2<*>
            try {
                flow.collect(ScopedCollector(scope, 0))
            } finally {
                // The scope is closed even when collection throws or is cancelled.
                scope.close()
            }
        }
    }

    override fun close() {
        if (kind.toInt() != 0) {
            (payload as CloseHandler).release(this, 1) as Unit
        }
    }

    override fun toString(): String =
        if (kind.toInt() != 0) super.toString() else payload.toString()
}
