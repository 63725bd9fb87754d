/*
 * Suspending wrapper that calls monitor.onRestore with null and returns its result.
 */
package unnamed

internal class OnRestoreContinuation(
    private val monitor: EnergyMonitor,
) {
    suspend public fun run(): Any? {
        return monitor.onRestore(null)
    }
}
