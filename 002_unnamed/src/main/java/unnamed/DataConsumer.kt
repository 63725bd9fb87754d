package unnamed

import com.velvadex.android.dataconsumer.DataListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Hands the values of one area's emitters to the listeners registered with it. The collection
 * that setupListeners starts in scope begins with the first registration and runs on the main
 * dispatcher.
 */
abstract class DataConsumer<T : DataListener>(dispatcherProvider: DispatcherProvider) {
    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
    protected val listeners: MutableList<T> = CopyOnWriteArrayList()
    private var listening = false

    protected abstract fun setupListeners()

    @Synchronized
    fun register(listener: T) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        initialize()
    }

    /** Starts the collection, once; callers that register before or after it both call it. */
    @Synchronized
    fun initialize() {
        if (!listening) {
            listening = true
            setupListeners()
        }
    }

    fun unregister(listener: T) {
        listeners.remove(listener)
    }
}
