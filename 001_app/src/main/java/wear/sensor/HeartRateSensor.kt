/*
 * Reads the device heart-rate sensor and forwards each reading both to the current workout
 * listener and to the remote manager. start registers at the fastest delay; null events and other
 * sensor types are ignored.
 */
package wear.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

import app.wear.messaging.WearRemoteManager
import app.model.summary.LocalHeartRate
import app.workout.stats.WorkoutListener

class HeartRateSensor(val sensorManager: SensorManager, private val wearRemoteManager: WearRemoteManager) : SensorEventListener {

    val logTag: String = HeartRateSensor::class.java.simpleName

    /**
     * One instance is changed and reused for every reading, so receivers get the same object each
     * time.
     */
    val latestHeartRate = LocalHeartRate()
    val heartRateSensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE)

    fun start() {
        sensorManager.registerListener(this, heartRateSensor, SensorManager.SENSOR_DELAY_FASTEST)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) {
            return
        }
        if (event.sensor?.type == Sensor.TYPE_HEART_RATE) {
            latestHeartRate.bpm = event.values[0]
            listener?.onLocalHeartRate(latestHeartRate)
            wearRemoteManager.sendHeartRate(latestHeartRate)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Log.d(logTag, "onAccuracyChanged - accuracy: $accuracy")
    }

    companion object {
        /**
         * Static slot filled by ActivityViewModel.register; while null, readings go only to the
         * remote manager.
         */
        var listener: WorkoutListener? = null
    }
}
