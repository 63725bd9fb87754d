/*
 * Reports the studio's pause, resume and restore events to the record analytics manager. Pause and
 * resume look up the selected gear's device address and ask the device wrapper for that shoe's
 * state. They send that state with the record screen's class name as the source, along with the
 * current user. Restore passes straight through.
 */
package com.velvadex.android.studio.config

import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.analytics.RecordAnalyticsManager
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.gear.SelectedGearManager
import unnamed.StudioAnalytics

/**
 * Sends the studio's pause, resume and restore events, with the selected shoe's state and the
 * signed-in user.
 */
class AppStudioAnalytics(
    private val selectedGearManager: SelectedGearManager,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val recordEventAnalyticsManager: RecordAnalyticsManager,
    private val userManager: UserManager
) : StudioAnalytics {

    /**
     * byUser is passed on unchanged.
     */
    override fun sendPauseAnalytic(byUser: Boolean) {
        val atlasState = deviceManagerWrapper.getAtlasState(selectedGearManager.selectedGearDeviceAddress)
        recordEventAnalyticsManager.trackWorkoutPaused(
            RecordFragment::class.java.name,
            byUser,
            atlasState,
            userManager.currentUser
        )
    }

    /**
     * Same lookup as a pause, read afresh at each call, so a change of selected gear takes effect
     * at once.
     */
    override fun sendResumeAnalytic(byUser: Boolean) {
        val atlasState = deviceManagerWrapper.getAtlasState(selectedGearManager.selectedGearDeviceAddress)
        recordEventAnalyticsManager.trackWorkoutResumed(
            RecordFragment::class.java.name,
            byUser,
            atlasState,
            userManager.currentUser
        )
    }

    override fun trackWorkoutRestored() = recordEventAnalyticsManager.trackWorkoutRestored()
}
