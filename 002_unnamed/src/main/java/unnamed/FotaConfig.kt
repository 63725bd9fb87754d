/*
 * Builds the service behaviors for one simulated device. loadFromMap fills the fields from a
 * config map, and writeServices then installs behaviors on the holder's entry for deviceAddress.
 * loadFromMap must run first, because deviceAddress and startFirmwareVersion are lateinit. The
 * MockFotaHandler takes a snapshot of the config values at install time. If the holder has no
 * entry for the address yet, nothing is installed and this config registers itself as a listener
 * for that address instead.
 */
package unnamed

class FotaConfig : FotaServiceConfigurable
{
    companion object
    {
        // 28677 is 0x7005 and 28678 is 0x7006, so neither is in writeAssignedNumbers; each gets
        // its own behavior.
        const val FOTA_MACP_NUM = 28677
        const val FOTA_MODE_NUM = 28678
        private const val FOTA_OFF_BYTE: Byte = 0x02
    }

    // Each number gets an empty ValueBehavior in writeServices.
    private val writeAssignedNumbers = intArrayOf(0x7002, 0x70F0, 0x70F1, 0x70F2, 0x70F3, 0x70F4, 0x70F5, 0x70F6)

    private lateinit var deviceAddress: String
    private lateinit var startFirmwareVersion: String
    private var atlasVersion: Int = 2
    // 0x2DC6C4 is 3000004 and 0x12F is 303, the same defaults loadFromMap uses.
    private var model = 0x2DC6C4
    private var color: Short = 0x12F
    private var testMode: Byte = 0
    private var fotaErrorInjectionState = 0
    private var fotaFirmwareVersionUpdateList: ArrayList<String>? = null

    override fun writeServices(stateHolder: SharedStateHolder, pending: PendingPair)
    {
        stateHolder.findByKey(deviceAddress)?.let()
        {
            it.putBehavior("SERVICE", AtlasServiceHandler(atlasVersion))

            val firmwareRevision = ValueBehavior()
            firmwareRevision.value = startFirmwareVersion.toByteArray(Charsets.UTF_8)
            it.putBehavior(ControlPointType.FIRMWARE_REVISION_STRING.uuid.toString(), firmwareRevision)

            // empty behaviours for the writable characteristics
            for (number in writeAssignedNumbers)
            {
                it.putBehavior(AtlasServiceFactory.assignedNumberUuid(number).toString(), ValueBehavior())
            }

            // mode characteristic set to OFF
            val fotaMode = ValueBehavior()
            fotaMode.value = byteArrayOf(FOTA_OFF_BYTE)
            it.putBehavior(AtlasServiceFactory.assignedNumberUuid(FOTA_MODE_NUM).toString(), fotaMode)
            // Later changes to the fields do not reach this handler.
            it.putBehavior(AtlasServiceFactory.assignedNumberUuid(FOTA_MACP_NUM).toString(), MockFotaHandler(pending, startFirmwareVersion, deviceAddress, atlasVersion, model, color, testMode, fotaErrorInjectionState, fotaFirmwareVersionUpdateList))
        }  ?: let()
        {
            stateHolder.addListener(deviceAddress, this)
        }
    }

    override fun loadFromMap(config: Map<String, Any?>)
    {
        deviceAddress = ConfigParser.getStringOption("deviceAddress", "00:00:00:00:00:00", config)
        atlasVersion = ConfigParser.getIntOption(config, "atlasVersion", 2)
        model = ConfigParser.getIntOption(config, "modelNum", 3000004)
        // toShort and toByte keep only the low bits, so a colorCode of 70000 becomes 4464 and a
        // testMode of 300 becomes 44.
        color = ConfigParser.getIntOption(config, "colorCode", 303).toShort()
        testMode = ConfigParser.getIntOption(config, "testMode", 0).toByte()
        startFirmwareVersion = ConfigParser.getStringOption("startFirmwareVersion", "", config)
        @Suppress("UNCHECKED_CAST")
        fotaFirmwareVersionUpdateList = config["fotaVersionUpdateList"] as? ArrayList<String>
        fotaErrorInjectionState = ConfigParser.getIntOption(config, "fotaErrorInjection", 0)
    }
}
