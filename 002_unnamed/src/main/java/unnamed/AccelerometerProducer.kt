/*
 * Registers through SensorListenerBase with the given SensorManager, sensor type and id. Each
 * reading becomes a TimedDataPoint stamped with the coordinator's system time and emitted in the
 * producer's scope. The event queue tracker is then told the system time.
 */
package unnamed

import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.uacf.studio.datapoint.base.DataPoint
import kotlinx.coroutines.launch

/**
 * Brings the phone's accelerometer into the studio: each reading of the sensor [sensorType] is
 * an accelerometer point of its x, y and z axes.
 */
class AccelerometerProducer(
    sensorManager: SensorManager,
    private val studioSystemCoordinator: StudioSystemCoordinator,
    override val sensorType: Int,
    id: String,
    private val studioEventQueueCoordinator: EventQueueTimestampTracker
) : SensorListenerBase() {

    /**
     * Uses the platform's normal sampling rate.
     */
    override val sensorDelay: Int = SensorManager.SENSOR_DELAY_NORMAL

    /**
     * Fills the fields that the base class declares.
     */
    init {
        this.sensorManager = sensorManager
        this.id = id
    }

    override fun createListener(): SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // values[0], [1] and [2] are the sensor's x, y and z. A field the type lacks is
            // skipped by ?.
            val axes = DataPoint(studioDataType = CoachingType.ACCELEROMETER).apply {
                getValueForField(GaitCoachingField.X_AXIS)?.setFloatValue(event.values[0])
                getValueForField(GaitCoachingField.Y_AXIS)?.setFloatValue(event.values[1])
                getValueForField(GaitCoachingField.Z_AXIS)?.setFloatValue(event.values[2])
            }
            // With no scope, the reading is dropped. The time is read when the coroutine runs, not
            // from the sensor event.
            scope?.launch {
                emit(TimedDataPoint(studioSystemCoordinator.systemTime(), CoachingType.ACCELEROMETER, axes))
                // Runs only after the point has been emitted.
                studioEventQueueCoordinator.emitSystemTime()
            }
        }

        // Accuracy changes are ignored.
        override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {
        }
    }
}
