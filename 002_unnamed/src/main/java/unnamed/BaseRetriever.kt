package unnamed

import com.velvadex.android.dal.workouts.timeseries.TimeSeriesResponse
import kotlinx.coroutines.withContext

/**
 * A read of the workouts database off the main thread: retrieveData runs on the IO dispatcher when
 * the task is executed, and its answer (or the failure) goes to the callback set before, on the main
 * dispatcher.
 */
abstract class BaseRetriever<I>(dispatcherProvider: DispatcherProvider) : BaseWorkTask<I, TimeSeriesResponse>(dispatcherProvider), TimeSeriesTask {

    private var callback: DataLoadCallback<TimeSeriesResponse>? = null

    fun setCallback(callback: DataLoadCallback<TimeSeriesResponse>?) {
        this.callback = callback
    }

    /** Reads the data for the input; runs on the IO dispatcher, or on the caller's thread when called directly. */
    abstract fun retrieveData(input: I?): TimeSeriesResponse?

    override suspend fun doWork(input: I?): TimeSeriesResponse? = try {
        retrieveData(input)
    } catch (e: Exception) {
        withContext(dispatcherProvider.main) { onError(e) }
        null
    }

    override fun onSuccess(result: TimeSeriesResponse?) {
        if (!isCancelled && result != null) {
            callback?.onDataReceived(result)
        }
        clear()
    }

    override fun onError(e: Exception) {
        if (!isCancelled) {
            callback?.onDataError(0)
        }
        callback = null
        clear()
    }

    override fun cancel() {
        callback = null
        cancelTask()
    }

    override fun clear() {
        isRunning = false
        super.clear()
    }
}
