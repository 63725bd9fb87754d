package unnamed

import io.uacf.studio.StudioManager

/**
 * Hands the workout's distance, the sum of the distance aggregate, to the studio's core data
 * emitter, whose distance flow the studio's data listeners read beside the pace.
 */
class PaceUpdater(private val studioManager: StudioManager) : MonitorSource() {

    override fun monitorName(): String = "PaceUpdater"

    override suspend fun onEvent(event: StudioEvent) {
        if (event !is FunctionDataPoint) {
            return
        }
        event.dataValueFor(FieldName.DISTANCE, SensorType.DISTANCE, AggregateFunction.SUM)?.getFloatValue()?.let {
            studioManager.coreStudioDataEmitter.updateDistance(it)
        }
    }
}
