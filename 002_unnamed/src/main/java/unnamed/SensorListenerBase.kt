/*
 * Registers one sensor listener on start and removes it on unregister. sensor doubles as the
 * registered flag, so repeated register calls do nothing until unregister clears it.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

abstract class SensorListenerBase : BaseEventTracker() {

    var listener: SensorEventListener? = null

    /**
     * Must be set before start, before register and before unregister with a held sensor, or the
     * access throws.
     */
    lateinit var sensorManager: SensorManager

    private var sensor: Sensor? = null

    override fun start() {
        register()
    }

    abstract fun createListener(): SensorEventListener

    abstract val sensorType: Int

    abstract val sensorDelay: Int

    fun unregister() {
        if (sensor != null) {
            // The listener passed here is the instance that was registered.
            listener?.let { sensorManager.unregisterListener(it) }
            listener = null
            sensor = null
        }
    }

    fun register() {
        // A sensorType of -1 turns registration off. A new listener is made for each registration,
        // and the final 0 asks for no batching delay.
        if (sensor == null && sensorType != -1) {
            sensor = sensorManager.getDefaultSensor(sensorType)
            val newListener = createListener()
            listener = newListener
            sensorManager.registerListener(
                newListener,
                sensor,
                sensorDelay,
                0
            )
        }
    }
}
