/*
 * Tests the recording timer against a controllable clock and the core studio emitter, with every
 * other collaborator a real, locally built instance. Each test starts a Run workout, moves the
 * clock by adding to `now`, and pushes distance or workout-time updates through `core`. A
 * main-looper idle then lets the timer's queued work settle before the asserts read the timer's
 * times and the shared stats manager.
 */
package com.velvadex.android.record

import android.content.Context
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeAdapter
import com.ua.zenvenix.user.SignedInUserManager
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.record.prefs.RecordStatsStorage
import com.velvadex.android.record.prefs.RecordTimerStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CadenceDataEmitter
import unnamed.CoreStudioDataEmitter
import unnamed.DeviceDataEmitter
import unnamed.DispatcherProvider
import unnamed.HeartRateFlowHolder
import unnamed.LocationDataEmitter
import unnamed.SpeedFlows
import unnamed.StrideLengthDataEmitter

/**
 * The recording's timer as RecordManager drives it: the studio's distance and active time reach the
 * record stats, each tick works out the calories, and a pause stops the clock.
 */
@RunWith(RobolectricTestRunner::class)
class RecordTimerTest {

    /**
     * Only clock the timer sees, through the MmfSystemTime lambda, so each `now +=` moves the
     * recording forward by exactly that many milliseconds.
     */
    private var now = 1_000_000L
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * With all three dispatchers Unconfined, emitter updates reach their collectors on the calling
     * thread, so a value pushed in a test is handled before the next assert.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }
    private val core = CoreStudioDataEmitter(dispatchers)
    private val stats = RecordStatsManager()
    /**
     * The Run type has one mets_speed entry, 6 METs at speed 2.0, which is where the calorie
     * test's MET rate comes from.
     */
    private val run = GsonBuilder().registerTypeAdapter(ActivityType::class.java, ActivityTypeAdapter()).create()
        .fromJson("{\"name\":\"Run\",\"mets_speed\":[{\"speed\":2.0,\"mets\":6}]}", ActivityType::class.java)

    private val timer = RecordTimer().apply {
        recordEmitter = RecordEmitter(dispatchers)
        recordFormStatsManager = RecordFormStatsManager()
        recordSettingsStorage = RecordSettingsStorage(context)
        recordTimerStorage = RecordTimerStorage(context)
        powerManager = context.getSystemService(PowerManager::class.java)
        recordStatsManager = stats
        recordStatsStorage = RecordStatsStorage(context)
        locationDataEmitter = LocationDataEmitter(dispatchers)
        heartRateDataEmitter = HeartRateFlowHolder(Dispatchers.Unconfined)
        cadenceDataEmitter = CadenceDataEmitter()
        speedDataEmitter = SpeedFlows()
        strideLengthDataEmitter = StrideLengthDataEmitter()
        deviceDataEmitter = DeviceDataEmitter(Dispatchers.Unconfined)
        coreStudioDataEmitter = core
        mmfSystemTime = MmfSystemTime { now }
        dispatcherProvider = dispatchers
        calorieCalculator = CalorieCalculator(SignedInUserManager { UserImpl().apply { setWeight(60.0) } })
    }

    /**
     * Runs whatever the timer has posted to the Robolectric main looper, which is how a timer tick
     * happens in these tests.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun studioDistanceAndTicksMakeTheRecordedStats() = runBlocking {
        timer.onStartWorkout(run)
        now += 1_800_000L
        // 5400 m over 1,800,000 ms is 3 m/s of average speed.
        core.updateDistance(5400f)
        tick()

        assertEquals(5400f, stats.totalDistanceMeters, 0f)
        assertEquals(1_800_000L, timer.totalMsec)
        // 6 METs for 30 minutes at 60 kg.
        assertEquals(189f, stats.totalCalories, 0f)
        assertTrue(timer.isRecordingWorkout)
    }

    @Test
    fun aPauseFreezesTheTimeAndTheStudioActiveTimeResumesIt() = runBlocking {
        timer.onStartWorkout(run)
        now += 600_000L
        timer.pauseByUser()
        now += 300_000L
        // Clock is 900,000 ms past the start, but the 300,000 ms spent paused is not counted.
        assertEquals(600_000L, timer.totalMsec)

        timer.resumeByUser()
        now += 60_000L
        // The studio leaves the paused time out of its active time, which moves the timer's start.
        core.updateWorkoutTime(now, 960_000L, 300_000L, 660_000L)
        assertEquals(660_000L, timer.totalMsec)

        timer.stopWorkout()
        now += 60_000L
        // After the stop, another 60,000 ms on the clock adds nothing to the active time.
        assertEquals(660_000L, timer.totalActiveTime)
    }
}
