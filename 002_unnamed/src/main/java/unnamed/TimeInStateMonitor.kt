package unnamed

/**
 * A monitor of one form coaching time field, [trackedField], read from its parents' events as a
 * long (milliseconds) and handed to [onTimeDelta].
 */
abstract class TimeInStateMonitor(private val layer: TimeInStateMonitoringLayer) : MonitorSource() {

    typealias TimeInStateMonitoringLayer = StudioField.FieldType

    abstract fun trackedField(): GaitCoachingField

    override suspend fun onEvent(event: StudioEvent) {
        if (layer != StudioField.FieldType.LONG) {
            return
        }
        coachingValue(event, trackedField())?.getLongValue()?.let { onTimeDelta(it) }
    }

    abstract fun onTimeDelta(timeDelta: Long)
}
