/*
 * Feeds speed readings from the aggregating base handler into the studio manager's speed emitter,
 * keeping the latest value so persist can store it later.
 */
package unnamed

import io.uacf.studio.StudioManager

class CurrentSpeedMonitor(private val manager: StudioManager) :
    AggregatingEventHandler() {
    /**
     * Holds the last non-null reading from aggregateLast and stays at 0 until one arrives.
     */
    private var speed = 0f

    override fun getMonitorName(): String {
        return "CurrentSpeedMonitor"
    }

    override fun getPointName(): String {
        return SensorType.SPEED.id
    }

    override fun getValueName(): String {
        return FieldName.SPEED.id
    }

    /**
     * Writes whatever aggregateLast last stored, or 0 if no reading has come in.
     */
    override suspend fun persist() {
        manager.speedDataEmitter.persistSpeed(speed)
    }

    override suspend fun aggregateLast(value: Number?, allNulls: Boolean) {
        // A null value is skipped, so the stored speed and the emitter keep their previous
        // reading.
        value?.let {
            speed = it.toFloat()
            manager.speedDataEmitter.updateCurrentSpeed(speed)
        }
    }

    override suspend fun aggregateMax(value: Number?) {
        value?.let {
            manager.speedDataEmitter.updateMaxSpeed(it.toFloat())
        }
    }
}
