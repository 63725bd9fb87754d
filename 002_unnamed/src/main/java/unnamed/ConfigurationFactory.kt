/*
 * Turns a type name string into a new FotaServiceConfigurable by matching it against each
 * AtlasFlowType constant's typeName. A name that matches nothing and a matched constant with no
 * mapping both return null, after an error log and a warning log respectively.
 */
package unnamed

import unnamed.AtlasFlowType.*
import com.ua.logging.tags.UaLogTags.GENERAL

open class ConfigurationFactory {
    fun createConfiguration(jsonType: String): FotaServiceConfigurable? {
        // If two constants share a typeName, firstOrNull picks the one declared first.
        val classId = AtlasFlowType.values()
                .firstOrNull { it.typeName == jsonType }
            ?: run {
                Logger3.error(listOf(GENERAL), TAG, "type was null")
                return null
            }
        // For example, a jsonType equal to SCAN's typeName returns a new DeviceConfig.
        return when (classId) {
            FIRMWARE_HAPPY_PATH -> FotaConfig()
            OOBE -> RscDeviceConfigurator()
            SCAN -> DeviceConfig()
            WORKOUT_DOWNLOAD -> MockWorkoutSource()
            LIFETIME_STATS -> LifetimeStatsConfig()
            TETHERED_LIFETIME_STATS -> TetheredLifetimeStatsConfig()
            else -> {
                Logger3.warn(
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
