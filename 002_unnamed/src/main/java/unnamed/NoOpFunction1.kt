/*
 * Shared one-argument function that ignores its input and always returns null.
 */
package unnamed

internal object NoOpFunction1 : Function1<Any?, Any?> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Any?): Any? {
        return null
    }
}
