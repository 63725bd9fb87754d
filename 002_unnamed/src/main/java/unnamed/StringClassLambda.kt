/*
 * On each invoke, builds a new KTypeSerializer for Kotlin's String class with
 * Providers.defaultSerializer, and instance is one shared callable.
 */
package unnamed

import kotlin.jvm.internal.Reflection

class StringClassLambda : Function0<Any> {
    override fun invoke(): Any {
        return KTypeSerializer(
            Reflection.getOrCreateKotlinClass(String::class.java),
            Providers.defaultSerializer
        )
    }

    companion object {
        @JvmField
        val instance = StringClassLambda()
    }
}
