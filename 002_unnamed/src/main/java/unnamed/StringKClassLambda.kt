/*
 * Zero-arity lambda in which each call builds a new KTypeSerializer for String, using the shared
 * Providers instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StringKClassLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return KTypeSerializer(String::class, Providers.instance)
    }

    companion object {
        @JvmField
        val instance = StringKClassLambda(0)
    }
}
