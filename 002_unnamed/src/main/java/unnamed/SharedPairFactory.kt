/*
 * Each call returns a new ValuePair holding Providers.shared in both slots.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object SharedPairFactory : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return Providers.shared.let { ValuePair(it, it) }
    }
}
