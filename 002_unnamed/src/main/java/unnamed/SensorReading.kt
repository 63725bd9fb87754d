package unnamed

/**
 * A device's connection news as its wrapper reports it: the connection state (BluetoothProfile
 * STATE_*), the sensor type's id (HwSensorEnum), the device's address and serial number, and an
 * error code (0 for none).
 */
class SensorReading(
    val connectionState: Int,
    val deviceType: Int,
    val deviceAddress: String?,
    val serialNumber: String?,
    val error: Int
)
