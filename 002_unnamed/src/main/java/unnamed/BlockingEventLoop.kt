/*
 * Coroutine whose completion wakes its owner thread if it may be parked; it keeps that thread and
 * the EventLoopDispatcher it was built with.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(
    context: CoroutineContext,
    val thread: Thread,
    val scheduler: EventLoopDispatcher
) : BaseCoroutine(context, true) {

    /** If the current thread isn't [thread], unpark that thread. */
    override fun afterCompletion(state: Any?) {
        val currentThread = Thread.currentThread()
        // Completion on the owner thread needs no unpark, since that thread is running rather than
        // parked.
        if (currentThread != thread) LockSupport.unpark(thread)
    }
}
