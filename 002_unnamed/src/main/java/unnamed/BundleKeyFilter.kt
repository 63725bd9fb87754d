/*
 * Predicate over bundle keys: invoke casts its argument to String and returns true when the bundle
 * lacks that key, in either mode.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BundleKeyFilter(@JvmField val bundle: Bundle, @JvmField val mode: Byte) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any?
        = when(mode) {
        0.toByte() -> !bundle.containsKey(p1 as String)
        else -> !bundle.containsKey(p1 as String)
    }
}
