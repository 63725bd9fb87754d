package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseWorkTask<I, O>(val dispatcherProvider: DispatcherProvider) {

    open val taskDispatcher: CoroutineDispatcher = Dispatchers.IO

    open val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + mainDispatcher) }

    var isRunning = false

    var isCancelled = false

    open fun onPreExecute() {

    }

    abstract suspend fun doWork(input: I?): O?

    open fun onSuccess(result: O?) {
        clear()
    }

    open fun onCancelled(){

    }

    open fun onError(e: Exception) {
        clear()
    }

    open fun clear() {
        // Guarded because onSuccess, onError and cancelTask all call clear, so the scope is
        // cancelled at most once.
        if (scope.isActive) {
            scope.cancel(null)
        }
    }

    fun cancelTask() {
        // The scope is cancelled before the flag is set and onCancelled runs.
        clear()
        isCancelled = true
        onCancelled()
    }

    /**
     * Launches a task in a separate coroutine and executes it.
     *
     * @method {execute} executes the task on the given coroutineDispatcher
     *
     * @param input be used to send execution specific values from
     */
    @JvmOverloads
    fun execute(input: I? = null) {
        try {
            isRunning = true
            scope.launch {
                onPreExecute()
                // doWork runs on dispatcherProvider.io, not taskDispatcher, while onPreExecute and
                // result handling stay on the scope's dispatcher.
                val result = try {
                    withContext(dispatcherProvider.io) {
                        doWork(input)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed task reports to onError, as a failure to schedule it does.
                    onError(e)
                    isRunning = false
                    return@launch
                }
                onSuccess(result)
                isRunning = false
            }
        } catch (e: Exception) {
            onError(e)
            isRunning = false
        }
    }
}
