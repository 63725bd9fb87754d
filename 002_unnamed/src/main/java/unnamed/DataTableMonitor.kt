/*
 * Monitor that passes every event to its sink, which must be a WorkoutFileHarness or the cast
 * throws.
 */
package unnamed

class DataTableMonitor(private val logHarness: TrackingSink) : MonitorSource() {
    override fun monitorName(): String {
        return "DataTableMonitor"
    }

    override suspend fun onEvent(event: StudioEvent) {
        (this.logHarness as WorkoutFileHarness).log(event)
    }
}
