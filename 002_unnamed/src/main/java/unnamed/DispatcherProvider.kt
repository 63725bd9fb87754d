package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers that work is moved to, injected so that tests can swap them. */
interface DispatcherProvider {
    val main: CoroutineDispatcher

    val io: CoroutineDispatcher

    val default: CoroutineDispatcher
}
