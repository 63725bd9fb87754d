package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

/**
 * The GATT services a mocked pod offers (AtlasServiceHandler, FirmwareSequence): the standard device
 * information, running speed and cadence and battery services, and the pod's own control (firmware
 * update), data (device: date-time .. file download) and status (workout) services.
 */
object AtlasServiceFactory {
    private const val READ = BluetoothGattCharacteristic.PROPERTY_READ
    private const val WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE
    private const val NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY
    private const val PERMISSIONS = BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE

    @JvmStatic
    fun assignedNumberUuid(number: Int) = UuidUtils.fromShortId(number)

    @JvmStatic
    fun createDeviceInfoService(): BluetoothGattService = service(0x180A,
        ControlPointType.MANUFACTURER_NAME_STRING.uuid to READ, ControlPointType.MODEL_NUMBER_STRING.uuid to READ,
        ControlPointType.SERIAL_NUMBER_STRING.uuid to READ, ControlPointType.HARDWARE_REVISION_STRING.uuid to READ,
        ControlPointType.FIRMWARE_REVISION_STRING.uuid to READ, ControlPointType.SOFTWARE_REVISION_STRING.uuid to READ)

    @JvmStatic
    fun createRunningSpeedService(): BluetoothGattService = service(0x1814,
        ControlPointType.RSC_FEATURE.uuid to READ, ControlPointType.RSC_MEASUREMENT.uuid to NOTIFY)

    @JvmStatic
    fun createBatteryService(): BluetoothGattService = service(0x180F, ControlPointType.BATTERY_LEVEL.uuid to READ)

    /** The firmware update characteristics FotaConfig serves: 0x7002, the control point 0x7005, the mode 0x7006, 0x70F0-0x70F6. */
    @JvmStatic
    fun createControlService(atlasVersion: Int): BluetoothGattService = service(0x7000,
        *(intArrayOf(0x7002, 0x7005, 0x7006) + (0x70F0..0x70F6).toList())
            .map { assignedNumberUuid(it) to if (it == 0x7005) WRITE or NOTIFY else READ or WRITE }.toTypedArray())

    @JvmStatic
    fun createDataService(atlasVersion: Int): BluetoothGattService = service(0x4000,
        *listOf(AtlasCharacteristic.ATLAS_V2_DATETIME, AtlasCharacteristic.ATLAS_V2_SETUP, AtlasCharacteristic.ATLAS_V2_STANDBY,
            AtlasCharacteristic.ATLAS_V2_LIFETIME_STATS, AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION, AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD)
            .map { it.uuid to when (it) {
                // The file download answers its request's notification enable before the file comes.
                AtlasCharacteristic.ATLAS_V2_FILE_NOTIFICATION -> NOTIFY
                AtlasCharacteristic.ATLAS_V2_FILE_DOWNLOAD -> READ or WRITE or NOTIFY
                else -> READ or WRITE
            } }.toTypedArray())

    @JvmStatic
    fun createStatusService(atlasVersion: Int): BluetoothGattService = service(0x4200,
        AtlasCharacteristic.ATLAS_V2_WORKOUT_STATE.uuid to (READ or WRITE), AtlasCharacteristic.ATLAS_V2_WORKOUT_DATA.uuid to (READ or WRITE),
        AtlasCharacteristic.ATLAS_V2_WORKOUT_FILE.uuid to READ)

    /** The advanced RSC service of the newer pod firmware (0x9000): its notifying measurement 0x9001. */
    @JvmStatic
    fun createAdvancedRscService(): BluetoothGattService = service(0x9000,
        AtlasCharacteristic.ATLAS_V2_5_ADVANCED_RSC_MEASUREMENT.uuid to (READ or WRITE or NOTIFY))

    /** A primary service; each notifying characteristic carries the client configuration descriptor that turns it on. */
    private fun service(shortId: Int, vararg characteristics: Pair<java.util.UUID, Int>): BluetoothGattService {
        val service = BluetoothGattService(UuidUtils.fromShortId(shortId), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        for ((uuid, properties) in characteristics) {
            val characteristic = BluetoothGattCharacteristic(uuid, properties, PERMISSIONS)
            if (properties and NOTIFY != 0) {
                characteristic.addDescriptor(BluetoothGattDescriptor(GattDescriptorUuid.CLIENT_CONFIG_CHAR.uuid,
                    BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            }
            service.addCharacteristic(characteristic)
        }
        return service
    }
}
