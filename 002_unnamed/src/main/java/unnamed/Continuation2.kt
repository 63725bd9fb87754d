/*
 * Callback contract that exposes a coroutine context and accepts one untyped resume value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Continuation2<in T> {

    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
