/*
 * Measures two intervals with SystemClock.elapsedRealtime and sends each to AnalyticsManager at
 * most once per arming. setup stores the manager and arms the app-launch measurement, and sending
 * clears both flags. The record-finish measurement is armed by a nonzero start timestamp and
 * disarmed after sending.
 */
package com.velvadex.android.analytics

import android.os.SystemClock
import com.velvadex.android.common.MmfLogger

object PerformanceManager {
    private var isFreshStart = false
    private var isAppStartTimeValid = false

    /** start time of the app launch measurement */
    private var appStartTimestamp: Long = 0

    /** start time of the record finish measurement; 0 when not running */
    private var recordFinishTimestamp: Long = 0

    /** AnalyticsManager for sending analytics **/
    private var analyticsManager: AnalyticsManager? = null

    @JvmStatic
    fun setup(analyticsManager: AnalyticsManager) {
        this.analyticsManager = analyticsManager
        isFreshStart = true
        isAppStartTimeValid = true
    }

    /**
     * Dropping the flags discards any pending launch measurement until setup runs again.
     */
    @JvmStatic
    fun invalidateAppStartTimestamp() {
        isFreshStart = false
        isAppStartTimeValid = false
    }

    @JvmStatic
    fun startAppStartTimestamp() {
        appStartTimestamp = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun stopAppStartTimestamp() {
        // If started at 5000 ms and stopped at 6200 ms, 1200 is sent; without a prior start the
        // base is 0, giving the whole time since boot.
        val currentTimestamp = SystemClock.elapsedRealtime()
        sendAppStartTimestampAnalytics(currentTimestamp - appStartTimestamp)
    }

    @JvmStatic
    fun sendAppStartTimestampAnalytics(elapsedTime: Long) {
        // With no manager, nothing is sent and the armed state is left unchanged.
        if (analyticsManager == null) {
            MmfLogger.error(PerformanceManager::class.java,
                "Error: AnalyticsManager should be initialized on App start. Unable to send analytics.")
        } else if (isFreshStart && isAppStartTimeValid) {
            // Flags are cleared before tracking, so a repeated stop sends nothing.
            invalidateAppStartTimestamp()
            analyticsManager?.trackAppLaunchToRecordElapsedTime(elapsedTime)
        }
    }

    @JvmStatic
    fun startRecordFinishTimestamp() {
        recordFinishTimestamp = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun stopRecordFinishTimestamp() {
        val currentTimestamp = SystemClock.elapsedRealtime()
        sendRecordFinishTimestampAnalytics(currentTimestamp - recordFinishTimestamp)
    }

    @JvmStatic
    fun sendRecordFinishTimestampAnalytics(elapsedTime: Long) {
        if (analyticsManager == null) {
            MmfLogger.error(PerformanceManager::class.java,
                "Error: AnalyticsManager should be initialized on App start. Unable to send analytics.")
        } else if (recordFinishTimestamp != 0L) {
            recordFinishTimestamp = 0
            analyticsManager?.trackWorkoutFinishToSaveElapsedTime(elapsedTime)
        }
    }
}
