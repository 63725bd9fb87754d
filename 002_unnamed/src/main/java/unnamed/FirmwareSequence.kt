package unnamed


import com.ua.logging.tags.UaLogTags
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
     * Each pass resets the result's metadata to 0.
     */
    override fun process(service: ServiceContext, result: ServiceResult) {
        result.metadata.reset(0)
    }

    override fun processObject(service: ServiceContext, result: Any) {
        process(service, result as ServiceResult)
    }

    override fun onMemoryLevel(level: Int) {
        if (level == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds the service list: device info and Atlas services always come first, then
     * firmware-dependent ones are appended in a fixed order.
     */
    override fun createState(): ServiceResult {
        val s = ServiceResult()
        val firmwareVersion = this.currentFirmwareVersion
        val entries: MutableList<ServiceContext?> = mutableListOf<ServiceContext?>(
            StandardServices.createDeviceInfoService(),
            AtlasServices.createAtlasService(this.atlasVersion)
        )
        // Further services are added only for firmware newer than the listed versions
        if ("1.9" != firmwareVersion) {
            // Only firmware exactly "1.9" skips this block, so it keeps just the two base
            // services.
            try {
                if (VersionUtils.compareVersions("0.2.26", firmwareVersion) < 0) {
                    entries.add(StandardServices.createRunningSpeedService())
                    entries.add(StandardServices.createBatteryService())
                    entries.add(AtlasServices.createAtlasLegacyService(this.atlasVersion))
                    entries.add(AtlasServices.createAtlasDataService(this.atlasVersion))
                }
                // Example: "1.0" is newer than 0.2.26 but not 1.9, giving six services. "2.0"
                // passes both checks, giving eight, with device info listed twice.
                if (VersionUtils.compareVersions("1.9", firmwareVersion) < 0) {
                    entries.add(StandardServices.createDeviceInfoService())
                    entries.add(AtlasServices.createAtlasStatusService())
                }
            } catch (e: IllegalArgumentException) {
                // An unparsable version is logged, and any services added before the failure stay
                // in the list.
                Logger.e(
                    Collections.singletonList(UaLogTags.GENERAL),
                    TAG,
                    StringUtils.format("Unable to parse firmware version: ", firmwareVersion),
                    e
                )
            }
        }
        s.entries = entries
        s.version = 8
        return s
    }
}
