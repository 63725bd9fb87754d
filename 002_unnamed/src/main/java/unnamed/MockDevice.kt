package unnamed

/**
 * A mocked shoe of the debug tool: its name and Bluetooth address, stored as "name/address"
 * (DeviceFilterConfig.mockedDevices; MockDeviceManager.createNewDeviceName gives that form).
 */
class MockDevice(val name: String, val address: String) {

    constructor(scheme: String) : this(scheme.substringBeforeLast('/'), scheme.substringAfterLast('/'))

    override fun toString(): String = "$name/$address"
}
