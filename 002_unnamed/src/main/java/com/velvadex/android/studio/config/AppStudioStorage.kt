/*
 * Adapts the studio's storage calls to the app's stores. The auto pause choice is read from its
 * setting storage. Every disconnection count, the failed connection attempts and the disconnection
 * timestamps are written to the record stats storage.
 */
package com.velvadex.android.studio.config

import com.velvadex.android.record.prefs.AutoPauseSettingStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import unnamed.StudioStorage

/**
 * The user's auto pause setting, and the shoe's disconnection counts and times kept in the
 * record stats.
 */
class AppStudioStorage(
    private val autoPauseSettingStorage: AutoPauseSettingStorage,
    private val recordStatsStorage: RecordStatsStorage
) : StudioStorage {

    override fun shouldUseAutopause(): Boolean = autoPauseSettingStorage.shouldUseAutoPause()

    /**
     * Clearing touches only the disconnection records; the auto pause setting stays as it is.
     */
    override fun clear() = recordStatsStorage.clearDisconnections()

    /**
     * Each update replaces the stored number with the given total rather than adding to it.
     */
    override fun updateConnectionAttemptsFailed(sum: Int) {
        recordStatsStorage.connectionAttemptsFailed = sum
    }

    override fun updateDeviceAsleepDisconnections(count: Int) {
        recordStatsStorage.deviceAsleepDisconnections = count
    }

    override fun updateOutOfRangeDisconnections(count: Int) {
        recordStatsStorage.outOfRangeDisconnections = count
    }

    override fun updateUnknownDisconnections(count: Int) {
        recordStatsStorage.unknownDisconnections = count
    }

    override fun updateLastDisconnectionTimeStamp() = recordStatsStorage.updateLastDisconnectionTimestamp()

    override fun clearLastDisconnectionTimestamp() = recordStatsStorage.clearLastDisconnectionTimestamp()

    override fun updateTotalTimeDisconnected() = recordStatsStorage.updateTotalTimeDisconnected()
}
