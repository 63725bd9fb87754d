package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ua.dalnelia.DeviceLog
import com.ua.logging.tags.UaLogTags

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Helpers for mock scanning specifications, advertisement data, device names and option maps. */
object ConfigParser {
    private val TAG = ConfigParser::class.java.simpleName

    private const val AUTO_DETECT_TEST_MODE: Byte = 0x99.toByte()
    private const val RESULT_SUCCESS: Byte = 0x00.toByte()
    private const val READ_ADVERTISEMENT_DATA_COMMAND: Byte = 0x2D.toByte() // '-'
    private const val BYTE_MASK = 0xFF

    /* V2 Bytes */
    private const val V2_MANUFACTURER_DATA_SIZE = 11
    private const val SAMPLE_SHOE_SIZE: Byte = 8
    private const val V2_DATA_VERSION: Byte = 1
    /* End V2 Bytes*/

    /* V2X bytes */
    private const val V2X_MANUFACTURER_DATA_SIZE = 14
    private const val V2X_NORMAL_DEVICE_STATUS: Byte = 19
    private const val V2X_PATCH_STATUS: Byte = 31
    private const val V2X_SELF_TEST_RESULT: Byte = 7
    /* End V2X bytes*/

    private const val COMPANY_CODE = 0x5541.toShort()
    private const val MANUFACTURER_DATA_CODE: Byte = -1
    private const val V2X_TAG = 0xFFFF.toShort()
    private const val DEVICE_ADVERTISED_NAME_PORTION_OF_DEVICE_ADDRESS = 8
    private const val V2X_CONFIGURED_MASK: Byte = 0x80.toByte()

    private val mockSpecGson: Gson = GsonBuilder().create()

    /**
     * Convert the json string into a flat spec object used for the configuration.
     *
     * @param specificationJson must match the [ScanningConfiguration] format
     * @return the flat version of the ScanningConfiguration or null if the json is null
     */
    @JvmStatic
    fun fromJson(specificationJson: String?): ScanningConfiguration? {
        if (specificationJson == null) {
            DeviceLog.debug(listOf(UaLogTags.VALIDATION), TAG, "spec was null")
            return null
        }
        return mockSpecGson.fromJson(specificationJson, ScanningConfiguration::class.java)
    }

    @JvmStatic
    fun toJson(specification: ScanningConfiguration?): String = mockSpecGson.toJson(specification)

    /** Creates the bytes that match the configuration for this test mode */
    @JvmStatic
    fun buildManufacturerData(
        hardwareVersion: Int,
        firmwareVersion: Int,
        batteryVoltage: Short,
        checksum: Byte
    ): ByteArray? {
        when {
            hardwareVersion == 2 -> {
                var byteBuffer = ByteBuffer.allocate(
                    V2_MANUFACTURER_DATA_SIZE + 1 // additional length byte
                )
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                byteBuffer.put(V2_MANUFACTURER_DATA_SIZE.toByte())
                byteBuffer.put(MANUFACTURER_DATA_CODE)
                byteBuffer.putShort(COMPANY_CODE)
                byteBuffer.put(V2_DATA_VERSION)
                byteBuffer.put(byteArrayOf())
                byteBuffer.putShort(batteryVoltage)
                byteBuffer.put(SAMPLE_SHOE_SIZE)
                byteBuffer.put(checksum)
                return byteBuffer.array()
            }
            hardwareVersion > 2 -> {
                val normalMode = checksum != AUTO_DETECT_TEST_MODE
                var byteBuffer = ByteBuffer.allocate(
                    V2X_MANUFACTURER_DATA_SIZE + 1 // additional length byte
                )
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                byteBuffer.put(V2X_MANUFACTURER_DATA_SIZE.toByte())
                byteBuffer.put(MANUFACTURER_DATA_CODE)
                byteBuffer.putShort(COMPANY_CODE)
                // Normal mode sets the configured flag on top of the device status
                byteBuffer.put(if (normalMode) (V2X_NORMAL_DEVICE_STATUS.toInt() or V2X_CONFIGURED_MASK.toInt()).toByte() else V2X_NORMAL_DEVICE_STATUS)

                byteBuffer.put(V2X_PATCH_STATUS)
                byteBuffer.put(V2X_SELF_TEST_RESULT)
                byteBuffer.put(byteArrayOf())

                byteBuffer.putShort(batteryVoltage)
                byteBuffer.put(SAMPLE_SHOE_SIZE)
                byteBuffer.putShort(V2X_TAG)
                return byteBuffer.array()
            }
            else -> return null
        }
    }

    /** Looks at the map of options and pulls out the value for key as a Boolean, defaulting to true */
    @JvmStatic
    fun getBooleanOption(key: String, options: Map<String, Any?>): Boolean {
        return options.get(key) as? Boolean ?: true
    }

    /**
     * Builds a name that is recognizable and will help the operator determine if it is a sample
     * shoe versus a normal data collection device.
     */
    @JvmStatic
    fun buildDeviceName(
        version: Int,
        deviceAddress: String,
        firmwareVersion: String?,
    ): String {
        val name = StringBuilder()
        when {
            firmwareVersion == "1.9" -> {
                name.append("EM9304 Bootloader")
            }
            version < 2 -> {
                return "Demo Footpod"
            }
            version == 2 -> {
                if (firmwareVersion != null && VersionUtils.compare("", firmwareVersion) <= 0) {
                    name.append("")
                } else {
                    name.append("Demo Footpod ")
                }
                for (i in (deviceAddress.length - DEVICE_ADVERTISED_NAME_PORTION_OF_DEVICE_ADDRESS) until deviceAddress.length) {
                    val charAt = deviceAddress[i]
                    if (charAt != ':') {
                        name.append(charAt)
                    }
                }
            }
            else -> {
                name.append("")
                val length = deviceAddress.length - DEVICE_ADVERTISED_NAME_PORTION_OF_DEVICE_ADDRESS
                for (i in length until deviceAddress.length) {
                    val charAt = deviceAddress[i]
                    if (charAt != ':') {
                        name.append(charAt)
                    }
                }
            }
        }
        return name.toString().trim()
    }

    /** Looks at the map of options and pulls out the value for key as an Int */
    @JvmStatic
    fun getIntOption(options: Map<String, Any?>, key: String, defaultValue: Int): Int {
        return options.get(key) as? Int
            ?: Math.round(options.get(key) as? Double ?: defaultValue.toDouble()).toInt()
    }

    /** Looks at the map of options and pulls out the "scanDelay" value as a Long */
    @JvmStatic
    fun getLongOption(defaultValue: Long, options: Map<String, Any?>): Long {
        return options.get("scanDelay") as? Long
            ?: Math.round(options.get("scanDelay") as? Double ?: defaultValue.toDouble())
    }

    /** Looks at the map of options and pulls out the value for key as a String */
    @JvmStatic
    fun getStringOption(key: String, defaultValue: String, options: Map<String, Any?>): String {
        return options.get(key) as? String ?: defaultValue
    }
}
