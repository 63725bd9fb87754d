/*
 * Continuation with an empty context that keeps whatever it is resumed with in result; owner and
 * value are plain public slots with no logic here.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker

class CoroutineResumer(marker: DefaultConstructorMarker?)
: CoroutineHolder(marker), Continuation2 {
    @JvmField
    var owner: Job? = null
    @JvmField
    var value: Unit? = null
    @JvmField
    var parent: Continuation2? = null
    @JvmField
    var result: Any? = null

    override fun getContext(): CoroutineContext {
        return EmptyCoroutineContext
    }

    override fun resumeWith(result: Any?) {
        // The parent link is dropped before the result is stored, so a resumed instance holds only
        // its result.
        parent = null
        this.result = result
    }
}
