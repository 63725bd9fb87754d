package com.velvadex.android.studio

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.studio.util.StorageMonitor

class SpeedMonitor (private val studioManager: StudioManager) : StorageMonitor() {
    override fun dataType(): String {
        return DataType.SPEED.id
    }

    override fun field(): String {
        return Field.SPEED.id
    }

    override suspend fun onStoreLast(last: Number?) {
        last?.let {
            // Kept in the field so onComplete can report the most recent speed.
            speed = it.toFloat()
            studioManager.recordTimer.recordStatsManager.setCurSpeedMetersPerSec(speed)
        }
    }

    override suspend fun onStoreMax(start: Long, end: Long, max: Number?) {
        max?.let {
            // This local shadows the field, so a max value never changes the speed onComplete
            // reports.
            val speed = it.toFloat()
            studioManager.speedDataEmitter.updateMaxSpeed(speed)
        }
    }

    override suspend fun onComplete() {
        // If no last value was ever stored, this reports the initial 0f.
        studioManager.speedDataEmitter.updatePaceSpeed(speed)
    }

    var speed: Float = 0f
}
