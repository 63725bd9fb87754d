package unnamed

/** The id that this device is known by to the platform SDKs (rollouts, client events). */
interface DeviceIdProvider {
    fun deviceId(): String
}
