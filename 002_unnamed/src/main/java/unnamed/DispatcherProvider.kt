package unnamed

import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/** The coroutine dispatchers that work is moved to, injected so that tests can swap them. */
interface DispatcherProvider {
    val main: CoroutineDispatcher

    val io: CoroutineDispatcher

    val default: CoroutineDispatcher

    /** One background thread: work sent here runs one piece at a time, in the order sent. */
    val fifo: CoroutineDispatcher
        get() = FifoDispatcher.dispatcher
}

/** The one background thread behind [DispatcherProvider.fifo]. */
private object FifoDispatcher {
    val dispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}

/** The app's dispatchers: Android's main thread, the IO pool and the default pool. */
class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider {
    override val main: CoroutineDispatcher = Dispatchers.Main

    override val io: CoroutineDispatcher = Dispatchers.IO

    override val default: CoroutineDispatcher = Dispatchers.Default
}
