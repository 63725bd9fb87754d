package unnamed

/**
 * A monitor of the data points of its parents: each live event reaches [onMonitor] (by default
 * [process]), and the event it keeps with [recordEvent] comes back to [onRestore] when the studio
 * is restored. Its subclasses name it by [name] or by [monitorName]; each overrides one of the two.
 */
abstract class StudioMonitor : MonitorSource() {

    open val monitorName: String get() = name

    open val name: String get() = monitorName

    override fun monitorName(): String = monitorName

    override suspend fun onEvent(event: StudioEvent) {
        onMonitor(event)
    }

    open suspend fun onMonitor(event: StudioEvent) {
        process(event)
    }

    open suspend fun process(dataPoint: DataPoint) {
    }

    open suspend fun onRestore(event: StudioEvent) {
    }

    /**
     * Keeps [event] on the tape as the monitor's last event.
     */
    suspend fun recordEvent(event: StudioEvent) {
        recordEvent(monitorName, event)
    }

    override suspend fun restore(tape: Tape) {
        tape.getLastStudioEvent(monitorName)?.let { onRestore(it) }
    }
}
