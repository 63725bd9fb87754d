/*
 * Zero-arity lambda whose invoke builds a new StringKTypeKt for String with Providers.DEFAULT.
 * INSTANCE is the shared copy.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Lambda creating a [StringKTypeKt] for [String].
 */
class StringTypeProvider(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any = StringKTypeKt(String::class, Providers.DEFAULT)

    companion object {
        @JvmField
        val INSTANCE = StringTypeProvider(0)
    }
}
