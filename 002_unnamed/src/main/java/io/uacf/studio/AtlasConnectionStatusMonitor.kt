/*
 * Watches Atlas data points for connection changes and keeps disconnection timing in studio
 * storage. Each point's status field picks the branch. A connected status folds the elapsed
 * disconnection time into a total and then clears the last disconnection timestamp. A point
 * carrying any disconnect-reason field stamps a new disconnection time instead. Points of other
 * types are ignored.
 */
package io.uacf.studio

import unnamed.AtlasDataPoint
import unnamed.StudioDataType
import unnamed.DataPoint
import unnamed.GaitCoachingField
import unnamed.StudioLog
import unnamed.StudioMonitor

internal class AtlasConnectionStatusMonitor(private val studioManager: StudioManager) : StudioMonitor() {
    override val name: String = "AtlasConnectionStatusMonitor"

    override suspend fun process(dataPoint: DataPoint) {
        if (dataPoint is AtlasDataPoint) {
            val status = dataPoint.getDataValueByField(GaitCoachingField.ATLAS_STATUS, StudioDataType.ATLAS_INFO)?.getIntValue()
            // A missing status makes the safe calls yield null, which fails this check, so such
            // points go to the disconnect branch.
            if (status == 2) {
                // Atlas Connected
                StudioLog.log(StudioManager::class, "Connected atlas shoe, update total time disconnected")
                studioManager.studioStorage.updateTotalTimeDisconnected()
                studioManager.studioStorage.clearLastDisconnectionTimestamp()
            } else {
                // Atlas Disconnected
                if (dataPoint.getDataValueByField(GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                    || dataPoint.getDataValueByField(GaitCoachingField.CONNECTION_LIMIT_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                    || dataPoint.getDataValueByField(GaitCoachingField.DEVICE_ASLEEP_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                    || dataPoint.getDataValueByField(GaitCoachingField.OUT_OF_RANGE_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null
                    || dataPoint.getDataValueByField(GaitCoachingField.UNKNOWN_REASON_DISCONNECTIONS, StudioDataType.ATLAS_DISCONNECT) != null) {
                    // Reached only when at least one of the five reason fields is present, so a
                    // point with neither status 2 nor any reason changes nothing.
                    StudioLog.log(StudioManager::class, "Disconnected atlas shoe, update timestamp disconnected")
                    studioManager.studioStorage.updateLastDisconnectionTimeStamp()
                }
            }
        }
    }
}
