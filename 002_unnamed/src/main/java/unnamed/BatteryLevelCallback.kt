package unnamed

import com.ua.dalnelia.core.features.battery.BatteryMeasurement

/** The answer of a battery level read (BatteryServiceFeature.readBatteryLevel); null when the read failed. */
interface BatteryLevelCallback {
    fun onBatteryLevelRead(measurement: BatteryMeasurement?)
}
