package unnamed

class DataTableMonitor(private val logHarness: LogHarness) : MonitorBase() {
    override fun getMonitorName(): String {
        return "DataTableMonitor"
    }

    /**
     * Logging assumes the harness is a WorkoutFileHarness; any other harness throws a cast
     * exception.
     */
    override suspend fun emit(thought: TableEvent) {
        (this.logHarness as WorkoutFileHarness).log(thought)
    }
}
