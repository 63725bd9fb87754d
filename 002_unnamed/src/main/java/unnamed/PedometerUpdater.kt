package unnamed

import io.uacf.studio.StudioManager

/**
 * Hands the workout's step total, the pedometer aggregate's sum, on to the run steps of the
 * studio's data emitter.
 */
class PedometerUpdater(private val studioManager: StudioManager) : AggregatingEventHandler() {

    private var numSteps = 0

    override val monitorName: String get() = "PedometerUpdater"

    override val pointName: String get() = SensorType.STEPS.id

    override val valueName: String get() = FieldName.STEPS.id

    /**
     * A null sum leaves the last total in place.
     */
    override fun aggregateSum(value: Number?) {
        if (value != null) {
            numSteps = value.toInt()
        }
    }

    override suspend fun persist() {
        studioManager.coreStudioDataEmitter.updateRunSteps(numSteps)
    }
}
