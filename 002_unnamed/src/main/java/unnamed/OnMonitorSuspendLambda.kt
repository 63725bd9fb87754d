package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body used by [TimeSeriesMonitor] while monitoring: runs one monitoring pass. */
fun onMonitorBlock(monitor: TimeSeriesMonitor): suspend CoroutineScope.() -> Unit = {
    monitor.runMonitoring()
}
