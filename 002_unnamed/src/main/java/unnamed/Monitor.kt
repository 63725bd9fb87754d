package unnamed

/**
 * A monitor that reads every event of its parents through the hook its subclass overrides. Its
 * subclasses name it by [name] or by [monitorName]; each overrides one of the two.
 */
abstract class Monitor : MonitorSource() {

    open val name: String get() = monitorName()

    override fun monitorName(): String = name

    override suspend fun onEvent(event: StudioEvent) {
        process(event)
        processWhenNotRecording(event)
        filterAndEmit(event)
        onDataPoint(event)
        onEvent(event as DataEvent)
    }

    open suspend fun onEvent(event: DataEvent) {
    }

    open suspend fun process(event: DataEvent) {
    }

    /**
     * Its subclass tells whether a workout is recording.
     */
    open suspend fun processWhenNotRecording(dataEvent: DataEvent) {
    }

    open suspend fun filterAndEmit(dataEvent: DataEvent) {
    }

    open suspend fun onDataPoint(dataEvent: DataEvent) {
    }
}
