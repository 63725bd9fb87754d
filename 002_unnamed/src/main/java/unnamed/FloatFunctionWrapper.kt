/*
 * Adapts a ValueFunction to FloatFunction by converting its Number result to Float.
 */
package unnamed

class FloatFunctionWrapper(val function: ValueFunction) : FloatFunction, DelegatingFunction {


    override val functionDelegate: FunctionDelegate get() = function

    /**
     * The cast throws ClassCastException if the wrapped function returns a non-Number.
     */
    override fun invoke(): Float = (function.invoke() as Number).toFloat()

    /**
     * Equality and hashing follow the wrapped delegate alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FloatFunction && other is DelegatingFunction) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

}
