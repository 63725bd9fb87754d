package unnamed

/**
 * A connection's battery service (BleDeviceConnection.getHandler(BatteryServiceFeature::class.java)):
 * reads the battery level. No pod's connection adds one yet, so the shoe set-up skips the battery read.
 */
interface BatteryServiceFeature : com.ua.dalnelia.BleDeviceFeature {
    fun readBatteryLevel(callback: BatteryLevelCallback)
}
