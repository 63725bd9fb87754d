/*
 * Zero-arity function singleton that builds a new ProviderPair from the Providers and
 * BooleanSerializer instances on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ZeroArgFactory(arity: Int) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any {
        return ProviderPair(Providers.INSTANCE, BooleanSerializer.INSTANCE)
    }

    companion object {
        @JvmField
        val INSTANCE = ZeroArgFactory(0)
    }
}
