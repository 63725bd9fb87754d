/*
 * Adapts a one-argument function into a ValueObserver that forwards each onChanged value to it.
 * Equality and hash code both come from the function delegate, so two adapters around the same
 * function compare equal.
 */
package unnamed

class FunctionAdapter2(
    val function: Function1<Any?, Unit>,
    val kind: Byte
) : ValueObserver<Any?>, FunctionDelegateHolder {

    override fun equals(other: Any?): Boolean {
        // Any object that is both a ValueObserver and a FunctionDelegateHolder can be equal, not
        // only another FunctionAdapter2.
        if (other is ValueObserver<*> && other is FunctionDelegateHolder) {
            val thisFn = functionDelegate
            val otherFn = other.functionDelegate
            return thisFn == otherFn
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind.toInt()) {
            0 -> function as ObserverCallback
            else -> function
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        return when (kind.toInt()) {
            0 -> (function as ObserverCallback).invoke(value)
            else -> function.invoke(value)
        }
    }
}
