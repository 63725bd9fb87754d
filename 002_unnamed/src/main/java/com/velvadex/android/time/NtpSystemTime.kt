/*
 * Supplies wall-clock time corrected by an SNTP query, falling back to a system-minus-NTP
 * difference saved on an earlier run. initAsync must be called first. It seeds the cache from the
 * stored difference, then a background coroutine replaces the cache with the server time and its
 * reference value. currentTimeMillis then adds the elapsedRealtime passed since that reference, so
 * later changes to the device clock don't shift the result. fetchNtpTime writes the cache fields
 * and currentTimeMillis reads them under the instance lock.
 */
package com.velvadex.android.time

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.core.content.edit
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.record.prefs.RecordTimerStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.SdkInitializer

@Singleton
class NtpSystemTime @Inject constructor(
        @ApplicationContext private val context: Context,
        private val recordTimerStorage: RecordTimerStorage,
) : MmfSystemTime {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope. The scope is never
     * cancelled, so it lasts as long as this singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // NTP time cache
    private var hasNtpTime = false
    /**
     * A value of 0 means no anchor yet, and currentTimeMillis then returns the raw system time.
     */
    private var cachedNtpTime: Long = 0
    /**
     * This is the elapsedRealtime reading paired with cachedNtpTime. Together they form the anchor
     * that currentTimeMillis extrapolates from.
     */
    private var cachedNtpElapsedRealtime: Long = 0

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NTP_TIME, Context.MODE_PRIVATE)

    private fun loadFallback() {
        // The default of 0 makes the first-launch anchor equal the system time. Example: with
        // system 1,000,000 and a stored difference of 400, the anchor is 999,600.
        val previousClockDiff = preferences.getLong(KEY_LAST_CLOCK_DIFF, 0)
        // Left false so that fetchNtpTime still performs the network request.
        hasNtpTime = false
        cachedNtpTime = System.currentTimeMillis() - previousClockDiff
        cachedNtpElapsedRealtime = SystemClock.elapsedRealtime()
    }

    override fun currentTimeMillis(): Long {
        return synchronized(this) {
            if (cachedNtpTime == 0L) {
                System.currentTimeMillis()
            } else {
                // Example: an anchor of 999,600 taken at elapsed 5,000 gives 1,001,600 when read
                // at elapsed 7,000.
                val ntpElapsed = SystemClock.elapsedRealtime() - cachedNtpElapsedRealtime
                cachedNtpTime + ntpElapsed
            }
        }
    }

    fun hasNtpTime(): Boolean = hasNtpTime

    fun initAsync() {
        MmfLogger.debug(NtpSystemTime::class.java, "init NtpSystemTime using $NTP_SERVER")
        SdkInitializer.ensureInitialized()
        // use the last stored clock difference until the NTP request completes
        loadFallback()
        scope.launch {
            try {
                fetchNtpTime()
            } catch (e: Exception) {
                MmfLogger.error("NtpSystemTime failed.", e)
            }
        }
    }

    private fun fetchNtpTime(): Boolean {
        // Once a sync has succeeded, this returns true without another network call.
        return if (!hasNtpTime) {
            val sntpClient = SntpClient()
            if (sntpClient.requestTime(NTP_SERVER, NTP_REQUEST_TIMOUT)) {
                // While a workout is recording, the received time is discarded and the fallback
                // anchor stays, so readings keep one base and hasNtpTime stays false.
                if (recordTimerStorage.isRecordingWorkout) {
                    MmfLogger.debug(NtpSystemTime::class.java, "Already recording workout, skip NTP sync")
                    return false
                }
                synchronized(this) {
                    hasNtpTime = true
                    cachedNtpTime = sntpClient.ntpTime
                    cachedNtpElapsedRealtime = sntpClient.ntpTimeReference
                }
                // This is what loadFallback subtracts on the next start. Example: system 1,000,500
                // with corrected 1,000,100 stores 400.
                val currentClockDiff = System.currentTimeMillis() - currentTimeMillis()
                preferences.edit {
                    putLong(KEY_LAST_CLOCK_DIFF, currentClockDiff)
                }
                MmfLogger.debug("NtpSystemTime success. difference=" + (System.currentTimeMillis() - currentTimeMillis()))
                true
            } else {
                MmfLogger.debug("NtpSystemTime failed. difference=" + (System.currentTimeMillis() - currentTimeMillis()))
                false
            }
        } else {
            true
        }
    }

    companion object {
        private const val NTP_SERVER = "2.android.pool.ntp.org"
        private const val NTP_REQUEST_TIMOUT = 10000
        private const val PREFS_NTP_TIME = "ntpSystemTime"

        private const val KEY_LAST_CLOCK_DIFF = "lastSystemClockDiff"
    }
}
