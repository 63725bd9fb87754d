package unnamed

/**
 * Configures the Running Speed and Cadence servlet with device information.
 */
class RscDeviceConfigurator : SimulatedDeviceConfig {

    private lateinit var deviceAddress: String
    private var atlasVersion: Int = 2

    /** Registers the device characteristics, or registers this config when the device is not there yet. */
    override fun configure(registry: DeviceRegistry, options: ConfigOptions) {

        // Until the device exists in the registry, this config is registered under the address to
        // be applied later.
        val servlet = registry.findDevice(deviceAddress)
        if (servlet == null) {
            registry.register(deviceAddress, this)
        } else {
            servlet.putCharacteristic("SERVICE", AtlasServiceCharacteristic(atlasVersion))
            servlet.putCharacteristic(CharacteristicUuid.BATTERY_LEVEL.uuid.toString(),
                StaticValueCharacteristic().apply {
                    // Battery level is reported as a fixed 100.
                    value = byteArrayOf(100)
                })
            servlet.putCharacteristic(CharacteristicUuid.SERIAL_NUMBER_STRING.uuid.toString(),
                StaticValueCharacteristic().apply {
                    value = deviceAddress.toByteArray()
                })
            servlet.putCharacteristic(CharacteristicUuid.HARDWARE_REVISION_STRING.uuid.toString(),
                StaticValueCharacteristic().apply {
                    // Hardware revision depends on the Atlas version; any version other than 1 to
                    // 3 leaves the value null.
                    value = when (atlasVersion) {
                        1 -> "n/a Hz"
                        2 -> "UBC01-F101-H1000"
                        3 -> "UBC01-F101-H2000"
                        else -> null
                    }?.toByteArray()
                })
            servlet.putCharacteristic(CharacteristicUuid.RSC_FEATURE.toString(), FeatureCharacteristic(2.toByte()))
            servlet.putCharacteristic(CharacteristicUuid.RSC_MEASUREMENT.toString(), MeasurementCharacteristic())
            // 36865 is expanded by UuidUtils.fromShortId into a full UUID for the custom
            // characteristic.
            servlet.putCharacteristic(UuidUtils.fromShortId(36865).toString(), CustomCharacteristic())
        }
    }

    /** Reads the device address and Atlas version from the config map. */
    override fun readConfig(map: Map<*, *>) {
        // A missing address falls back to an all-zero address, and a missing version to 2.
        deviceAddress = map["deviceAddress"] as String? ?: "00:00:00:00:00:00"
        atlasVersion = map.getInt("atlasVersion", 2)
    }
}
