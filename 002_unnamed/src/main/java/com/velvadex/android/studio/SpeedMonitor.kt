package com.velvadex.android.studio

import io.uacf.studio.StudioManager
import unnamed.AggregatingEventHandler
import unnamed.FieldName
import unnamed.SensorType

class SpeedMonitor (private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val name: String = "SpeedUiUpdater"

    override val pointName: String = SensorType.SPEED.id

    override val valueName: String = FieldName.SPEED.id

    override suspend fun aggregateLast(last: Number?, shouldAggregate: Boolean) {
        last?.let {
            // Kept in the field so onFinish can report the most recent speed.
            speed = it.toFloat()
            studioManager.speedDataEmitter.emitCurrentSpeed(speed)
        }
    }

    override suspend fun aggregateMax(max: Number?) {
        max?.let {
            // This local shadows the field, so a max value never changes the speed onFinish
            // reports.
            val speed = it.toFloat()
            studioManager.speedDataEmitter.emitMaxSpeed(speed)
        }
    }

    override suspend fun onFinish() {
        // If no last value was ever stored, this reports the initial 0f.
        studioManager.speedDataEmitter.emitPaceSpeed(speed)
    }

    var speed: Float = 0f
}
