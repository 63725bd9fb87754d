/*
 * Builds the list of Bluetooth GATT services a device exposes, based on its firmware version
 * string and Atlas version. createState always starts with device-info and control services, then
 * appends further groups when the firmware compares newer than 0.2.26 or than 1.9. An exact "1.9"
 * skips both checks. process reports discovery with status 0 on the result's metadata, and
 * processObject routes untyped results to it by casting.
 */
package unnamed


import android.bluetooth.BluetoothGattService
import com.ua.logging.tags.UaLogTags
import com.ua.qualevel.core.fota.AtlasFotaUtil
import java.util.Collections

class FirmwareSequence(
    private val currentFirmwareVersion: String? = null,
    private val atlasVersion: Int
) : ServiceBuilderBase() {
    
    companion object {
        private val TAG =
            FirmwareSequence::class.java.simpleName
        const val FW_0_2_26: String = "0.2.26"
        const val FW_1_9: String = "1.9"
    }

    /**
     * Each discovery reports success (status 0).
     */
    override fun process(service: ServiceContext, result: ServiceResult) {
        result.metadata?.onServicesDiscovered(0)
    }

    override fun processObject(service: ServiceContext, result: Any) {
        // Any argument that is not a ServiceResult makes this cast throw ClassCastException.
        process(service, result as ServiceResult)
    }

    override fun onMemoryLevel(level: Int) {
        if (level == 0) {
            throw NullPointerException()
        }
    }

    override fun createState(): ServiceResult {
        val s = ServiceResult()
        val firmwareVersion = this.currentFirmwareVersion
        val entries: MutableList<BluetoothGattService> = mutableListOf(
            AtlasServiceFactory.createDeviceInfoService(),
            AtlasServiceFactory.createControlService(this.atlasVersion)
        )
        // Further services are added only for firmware newer than the listed versions
        if ("1.9" != firmwareVersion) {
            try {
                // A negative comparison means the firmware orders after 0.2.26; for example, "1.0"
                // adds these four services but not the later two.
                if (AtlasFotaUtil.compareVersions("0.2.26", firmwareVersion) < 0) {
                    entries.add(AtlasServiceFactory.createRunningSpeedService())
                    entries.add(AtlasServiceFactory.createBatteryService())
                    entries.add(AtlasServiceFactory.createDataService(this.atlasVersion))
                    entries.add(AtlasServiceFactory.createStatusService(this.atlasVersion))
                }
                // For "2.0" both blocks run, so the list holds six services and device info
                // appears twice.
                if (AtlasFotaUtil.compareVersions("1.9", firmwareVersion) < 0) {
                    entries.add(AtlasServiceFactory.createDeviceInfoService())
                    entries.add(AtlasServiceFactory.createAdvancedRscService())
                }
            } catch (e: IllegalArgumentException) {
                Logger3.error(
                    Collections.singletonList(UaLogTags.GENERAL),
                    TAG,
                    e,
                    "Unable to parse firmware version: " + firmwareVersion
                )
            }
        }
        s.entries = entries
        s.version = 8
        return s
    }
}
