package unnamed

/**
 * A running read of a recording's time series, as its caller holds it to stop it or drop it.
 */
interface TimeSeriesTask {

    /** Stops the read; its callback hears nothing more. */
    fun cancel()

    /** Drops the task's work once it is no longer wanted. */
    fun clear()
}
