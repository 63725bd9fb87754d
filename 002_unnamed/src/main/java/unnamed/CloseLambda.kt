/*
 * A shared zero-argument function object; each call returns a new SingletonSerializer named
 * "close" for CloseEvent, with no annotations.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CloseLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? = SingletonSerializer("close", CloseEvent, arrayOf<Annotation>())

    companion object {
        @JvmField
        val instance = CloseLambda(0)
    }
}
