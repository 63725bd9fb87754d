package com.velvadex.android.time

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.record.prefs.RecordTimerStorage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * Until an NTP answer comes (and never while a workout records), the app's clock is the device clock
 * less the difference stored at the last NTP sync, and it runs on with the monotonic clock.
 */
@RunWith(RobolectricTestRunner::class)
class NtpSystemTimeTest {

    @Test
    fun theStoredClockDifferenceShiftsTheDeviceClock() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("ntpSystemTime", Context.MODE_PRIVATE).edit().putLong("lastSystemClockDiff", 3_600_000L).commit()
        val storage = RecordTimerStorage(context).apply { setIsRecordingWorkout(true) }
        val time = NtpSystemTime(context, storage)

        time.initAsync()
        assertEquals((System.currentTimeMillis() - 3_600_000L).toDouble(), time.currentTimeMillis().toDouble(), 1_000.0)
        val before = time.currentTimeMillis()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        assertEquals(before + 5_000L, time.currentTimeMillis())
        assertFalse(time.hasNtpTime())
    }
}
