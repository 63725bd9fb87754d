/*
 * Decides when an app start counts as a new analytics session and reports it. trackSessionStart
 * compares the current time with the last timestamp kept in private SharedPreferences. If more
 * than five minutes have passed and no workout is being recorded, it sends a session_started event
 * and starts an advertising work task. The timestamp is then stored on every call.
 * updateSessionTime refreshes the timestamp without any check, and setSessionTimeout switches the
 * analytics timeout between one day while recording and five minutes otherwise.
 */
package com.velvadex.android.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppConfig
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.user.UserLocationStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider

@Singleton
class SessionStartedManager @Inject constructor() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    @ApplicationContext
    lateinit var context: Context
    @Inject
    lateinit var recordTimer: RecordTimer
    @Inject
    lateinit var userLocationStore: UserLocationStore
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    fun setSessionTimeout(isRecording: Boolean) {
        analyticsManager.setSessionTimeout(if (isRecording) ONE_DAY_IN_MILLIS else FIVE_MINUTES)
    }

    fun trackSessionStart() {
        val currentTimeStamp = System.currentTimeMillis()
        // With no stored value the default 0 makes the difference the whole epoch time, so the
        // first call always counts as a new session unless recording. Example: stamp 10:00:00 and
        // call at 10:04:00 gives 240000 ms, which is not over 300000, so no event is sent.
        val timeStampDifference = currentTimeStamp - sharedPref.getLong(LAST_TIMESTAMP, 0)

        if (timeStampDifference > FIVE_MINUTES && !recordTimer.isRecordingWorkout) {
            sendSessionStartedEvent()

            MySendAdvertisingEvent(dispatcherProvider).execute()
        }

        // Written even when the event was skipped, so each call restarts the five-minute window
        // from now.
        sharedPref.edit().putLong(LAST_TIMESTAMP, currentTimeStamp).apply()
    }

    fun updateSessionTime() {
        sharedPref.edit().putLong(LAST_TIMESTAMP, System.currentTimeMillis()).apply()
    }

    /**
     * Opened on first use, which needs the injected context to be set first.
     */
    private val sharedPref : SharedPreferences by lazy {
        context.getSharedPreferences(SESSION_PREF_NAME, Context.MODE_PRIVATE)
    }

    private fun sendSessionStartedEvent() {
        // Any failure while building metadata or tracking is reported, not thrown, so
        // trackSessionStart still stores the timestamp.
        try {
            val metadata = mapOf("version" to appConfig.versionName,
                "os_version" to Build.VERSION.RELEASE,
                "os_name" to "android",
                "app_name" to "milenex")
            analyticsManager.trackGenericEvent("session_started", metadata)
            analyticsManager.trackEventForFirebase("Session Started Event")
        } catch (e: Exception) {
            MmfLogger.reportError(SessionStartedManager::class.java, "SessionStartedManager failed to send session_started.", e)
        }
    }

    inner class MySendAdvertisingEvent(dispatcherProvider: DispatcherProvider) : BaseWorkTask<Void, Void?>(dispatcherProvider) {

        override suspend fun doWork(input: Void?): Void? {
            return null
        }

        override fun onSuccess(output: Void?) {
            clear()
        }

        override fun onError(exception: Exception) {
            MmfLogger.error(SessionStartedManager::class.java, "Error sending advertising event")
        }
    }

    companion object {
        /**
         * 300000 ms, computed as Int and widened; the value fits in Int.
         */
        private val FIVE_MINUTES = (5 * 60 * 1000).toLong()
        /**
         * 86400000 ms, which also fits in Int before widening.
         */
        private val ONE_DAY_IN_MILLIS = (1000 * 60 * 60 * 24).toLong()
        /**
         * Key for the last session timestamp, visible module-wide.
         */
        internal const val LAST_TIMESTAMP = "lastTimestamp"
        private const val SESSION_PREF_NAME = "analyticsSession"
    }
}
