package unnamed

/**
 * Kind does not change the result: every value runs the block once and returns what it returns.
 */
class ScopedSuspendLambda(
    @JvmField val block: suspend () -> Any?,
    @JvmField val kind: Byte,
) : suspend (InteractorInput) -> Any? {

    // Both kinds run the wrapped block and return its result.
    override suspend fun invoke(scope: InteractorInput): Any? =
        when (kind.toInt()) {
            0 -> block()
            else -> block()
        }
}
