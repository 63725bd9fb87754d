/*
 * Listener that wraps a function and defines equality and hashing by that function, so wrappers
 * around the same function compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateWrapper(
    private val delegate: ListenerFunction
) : Listener, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = delegate

    override fun equals(other: Any?): Boolean {
        if (other is Listener && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
