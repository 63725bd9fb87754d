package unnamed

/**
 * A connection's battery service (BleDeviceConnection.getHandler(BatteryServiceFeature::class.java)):
 * reads the battery level (BatteryServiceReader, made when discovery finds the Battery Level characteristic).
 */
interface BatteryServiceFeature : com.ua.dalnelia.BleDeviceFeature {
    fun readBatteryLevel(callback: BatteryLevelCallback)
}
