/*
 * Runs caller blocks on a StatementFactory's connection: runTransaction goes through
 * executeWithMode, which begins a transaction in the requested mode, runs the block and then ends
 * the transaction, while useNamedResource opens a named resource and closes it once the block
 * finishes.
 */
package unnamed

class TransactionalConnection(
    private val connection: StatementFactory,
) : SessionOperations, Describable {
    override suspend fun runTransaction(
        mode: ReplyState,
        block: suspend InteractorInput.() -> Any?,
    ) = executeWithMode(mode, block)

    override suspend fun useNamedResource(
        name: String,
        block: AbstractStatement2.() -> Any?,
    ) = connection.open(name).use { resource -> block(resource) }

    override suspend fun isReady() = connection.connection.inTransaction()

    override fun describe() = connection

    suspend fun <T> executeWithMode(
        mode: ReplyState,
        block: suspend InteractorInput.() -> T,
    ): T {
        val instance = connection.connection
        instance.inTransaction()
        when (mode) {
            ReplyState.DEFERRED -> {
                instance.beginDeferredTransaction()
            }
            ReplyState.IMMEDIATE -> {
                instance.beginImmediateTransaction()
            }
            ReplyState.EXCLUSIVE -> {
                instance.beginExclusiveTransaction()
            }
        }
        try {
            val result = InteractorInput(1, this@TransactionalConnection).block()
            // Reached only when the block returns normally; if it throws, the finally block ends
            // the transaction without this success mark.
            instance.setTransactionSuccessful()
            return result
        } finally {
            instance.endTransaction()
            instance.inTransaction()
        }
    }
}
