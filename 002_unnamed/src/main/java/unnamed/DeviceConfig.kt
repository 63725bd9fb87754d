/*
 * Reads mock scanner settings from a string-keyed map and installs them on a new MockBleScanner
 * when a session exists. loadFromMap must run before writeServices, since it sets the lateinit
 * deviceAddress that writeServices reads. When there is no session yet, writeServices parks this
 * config in pending.second and builds nothing.
 */
package unnamed

class DeviceConfig : FotaServiceConfigurable {

    private var atlasVersion: Int = 2
    private var color: Short = 303
    private var deviceName: String? = null
    private var modelNumber: Int = 3000004
    private var rssi: Int = -50
    private var scanRecord: ByteArray = ByteArray(0)
    private var testMode: Byte = 0
    lateinit var deviceAddress: String

    private var scanDelay: Long = 300

    override fun loadFromMap(map: Map<String, Any?>) {
        this.deviceAddress = ConfigParser.getStringOption("deviceAddress", "00:00:00:00:00:00", map)
        this.atlasVersion = ConfigParser.getIntOption(map, "atlasVersion", 2)
        val stringOption = ConfigParser.getStringOption("startFirmwareVersion", "", map)
        this.deviceName = ConfigParser.buildDeviceName(this.atlasVersion, this.deviceAddress, stringOption)
        this.rssi = ConfigParser.getIntOption(map, "rssi", -50)
        this.scanDelay = ConfigParser.getLongOption(300, map)
        // Model, color, test mode and the manufacturer scan record are read only for atlasVersion
        // 2 or higher with a start firmware other than "1.9". Otherwise scanRecord keeps its
        // previous value, which is empty by default.
        if (this.atlasVersion >= 2 && stringOption != "1.9") {
            this.modelNumber = ConfigParser.getIntOption(map, "modelNum", 3000004)
            this.color = ConfigParser.getIntOption(map, "colorCode", 303).toShort()
            this.testMode = ConfigParser.getIntOption(map, "testMode", 0).toByte()
            this.scanRecord = ConfigParser.buildManufacturerData(this.atlasVersion, this.modelNumber, this.color, this.testMode) ?: ByteArray(0)
        }
    }

    override fun writeServices(holder: SharedStateHolder, pending: PendingPair) {
        val session = pending.first
        if (session == null) {
            pending.second = this
            return
        }
        val mockBleScanner = MockBleScanner()
        mockBleScanner.deviceAddress = deviceAddress
        mockBleScanner.setDeviceName(deviceName)
        mockBleScanner.rssi = rssi
        mockBleScanner.setScanRecord(scanRecord)
        mockBleScanner.scanDelay = scanDelay
        // The scanner is attached only after all fields are copied onto it.
        session.state = mockBleScanner
    }
}
