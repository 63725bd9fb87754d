package unnamed

import unnamed.AtlasFlowType.*
import unnamed.LoggingCategory.GENERAL

open class ConfigurationFactory: BaseFactory<Configuration>() {
    fun createConfiguration(jsonType: String): Configuration? {
        // The first enum entry whose typeName matches wins; an unknown type logs an error and
        // yields null.
        val classId = AtlasFlowType.values()
                .firstOrNull { it.typeName == jsonType }
            ?: run {
                Logger3.error(listOf(GENERAL), TAG, "type was null")
                return null
            }
        return when (classId) {
            FIRMWARE_HAPPY_PATH -> FirmwareHappyPathConfigurator()
            OOBE -> RscDeviceConfigurator()
            SCAN -> ScanConfigurator()
            WORKOUT_DOWNLOAD -> WorkoutDownloadConfigurator()
            LIFETIME_STATS -> LifetimeStatsConfig()
            TETHERED_LIFETIME_STATS -> TetheredLifetimeStatsConfig()
            else -> {
                Logger3.warning(
                    listOf(GENERAL),
                    TAG,
                    "unexpected configuration type: $classId"
                )
                null
            }
        }
    }

    companion object {
        private val TAG = "bd0"
    }
}
