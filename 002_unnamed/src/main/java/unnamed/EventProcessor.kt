package unnamed

/**
 * A monitor that processes each studio event of its parents: [onMonitor] takes every event and
 * hands the studio events to [process].
 */
abstract class EventProcessor : MonitorSource() {

    abstract fun getName(): String

    abstract suspend fun process(event: StudioEvent)

    override fun monitorName(): String = getName()

    override suspend fun onEvent(event: StudioEvent) {
        onMonitor(event)
    }

    open suspend fun onMonitor(data: SessionData) {
        if (data is StudioEvent) {
            process(data)
        }
    }
}
