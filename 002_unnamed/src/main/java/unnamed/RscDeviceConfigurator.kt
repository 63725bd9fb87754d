package unnamed

/**
 * Configures the Running Speed and Cadence servlet with device information.
 */
class RscDeviceConfigurator : FotaServiceConfigurable {

    private lateinit var deviceAddress: String
    private var atlasVersion: Int = 2

    /** Registers the device characteristics, or registers this config when the device is not there yet. */
    override fun writeServices(registry: SharedStateHolder, options: PendingPair) {

        // Until the device exists in the registry, this config is registered under the address to
        // be applied later.
        val servlet = registry.findByKey(deviceAddress)
        if (servlet == null) {
            registry.addListener(deviceAddress, this)
        } else {
            servlet.putBehavior("SERVICE", AtlasServiceHandler(atlasVersion))
            servlet.putBehavior(ControlPointType.BATTERY_LEVEL.uuid.toString(),
                ValueBehavior().apply {
                    // Battery level is reported as a fixed 100.
                    value = byteArrayOf(100)
                })
            servlet.putBehavior(ControlPointType.SERIAL_NUMBER_STRING.uuid.toString(),
                ValueBehavior().apply {
                    value = deviceAddress.toByteArray()
                })
            servlet.putBehavior(ControlPointType.HARDWARE_REVISION_STRING.uuid.toString(),
                ValueBehavior().apply {
                    // Hardware revision depends on the Atlas version; any version other than 1 to
                    // 3 leaves the value null.
                    value = when (atlasVersion) {
                        1 -> "n/a Hz"
                        2 -> "UBC01-F101-H1000"
                        3 -> "UBC01-F101-H2000"
                        else -> null
                    }?.toByteArray()
                })
            servlet.putBehavior(ControlPointType.RSC_FEATURE.uuid.toString(), ValueBehavior().apply {
                // The RSC feature flags (16 bits): total distance supported.
                value = byteArrayOf(2.toByte(), 0)
            })
            servlet.putBehavior(ControlPointType.RSC_MEASUREMENT.uuid.toString(), MeasurementCharacteristic())
            // 36865 is expanded by UuidUtils.fromShortId into a full UUID for the custom
            // characteristic.
            servlet.putBehavior(UuidUtils.fromShortId(36865).toString(), ValueBehavior())
        }
    }

    /** Reads the device address and Atlas version from the config map. */
    override fun loadFromMap(map: Map<String, Any?>) {
        // A missing address falls back to an all-zero address, and a missing version to 2.
        deviceAddress = map["deviceAddress"] as String? ?: "00:00:00:00:00:00"
        atlasVersion = ConfigParser.getIntOption(map, "atlasVersion", 2)
    }
}
