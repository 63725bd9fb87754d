package unnamed

import com.ua.dalnelia.ble.feature.running.model.RscMeasurement

/** Hears the running speed and cadence samples of a pod's RSC feature (AtlasWriteTarget.listeners). */
fun interface RscMeasurementListener {
    fun onRscMeasured(measurement: RscMeasurement)
}
