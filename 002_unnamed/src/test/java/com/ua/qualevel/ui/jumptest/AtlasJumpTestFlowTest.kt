/*
 * Walks the jump test screens one by one with a shared debug controller and a shoe device
 * installed in AtlasUiManager. Ratings on the fatigue screen unlock the next step, the get-ready
 * screen follows the shoe's connection through the controller's results callback, the countdown
 * video leads to the jump screen, and Done stops the test and opens the calculating screen. setUp
 * resets the jump test manager singleton so stored data from one test does not reach the next, and
 * tearDown clears the device and the analytics callback for later classes.
 */
package com.ua.qualevel.ui.jumptest

import android.app.Activity
import android.os.Looper
import android.view.SurfaceView
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ua.dalnelia.Device
import com.ua.dalnelia.DeviceManager
import com.ua.qualevel.control.jumptest.AtlasDebugToolJumpTestControllerImpl
import com.ua.qualevel.control.jumptest.communication.AtlasCommunicationReadCallback
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager
import com.ua.qualevel.ui.AtlasSharedPrefUtil
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.jumptest.animation.AtlasJumpTestInProgressAnimationUtility
import com.ua.qualevel.ui.jumptest.carousel.AtlasJumpTestCarouselActivity
import io.uacf.core.interfaces.UacfClientEventsCallback
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest
import io.uacf.dataseries.sdk.datapoint.generated.SelfAssessment
import io.uacf.userday.sdk.Time
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.Date

/** The jump test's steps: rate fatigue, get ready on a connected shoe, count down, jump, then calculate. */
@RunWith(RobolectricTestRunner::class)
class AtlasJumpTestFlowTest {

    private val controller = AtlasDebugToolJumpTestControllerImpl()

    /**
     * Only name and address carry values; the scan record and parcel methods are empty.
     */
    private val shoe = object : Device {
        override fun getName() = "shoe"
        override fun getAddress() = "00:11:22:33:44:55"
        override fun setScanRecord(scanRecord: ByteArray?) {}
        override fun getScanRecord(): ByteArray? = null
        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
    }

    @Before
    fun setUp() {
        // Reflection nulls the manager's static instance field, dropping the previous test's
        // manager and the data it stored.
        AtlasJumpTestManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        DeviceManager.setUacfClientEventsCallback(object : UacfClientEventsCallback {
            override fun reportEvent(eventName: String, payload: Any) {}
            override fun reportEvent(eventName: String, payload: Any, timestamp: Date?) {}
        })
        // The screens read their controller and device from AtlasUiManager, so both are set before
        // any activity is built.
        AtlasUiManager.jumpTestController = controller
        AtlasUiManager.jumpTestDevice = shoe
    }

    @After
    fun tearDown() {
        // The controller is left in place; only the analytics callback and the device are cleared.
        DeviceManager.setUacfClientEventsCallback(null)
        AtlasUiManager.jumpTestDevice = null
    }

    @Test
    fun ratingsGoWithTheSavedJumpTestAndTheTestGoesOn() {
        val activity = Robolectric.buildActivity(AtlasRateFatigueActivity::class.java).setup().get()
        val continueButton = activity.findViewById<Button>(R.id.atlas_continue_button)!!
        for ((id, progress) in listOf(R.id.rate_fatigue_muscle_soreness_component to 3,
                R.id.rate_fatigue_energy_level_component to 6, R.id.rate_fatigue_sleep_quality_component to 8)) {
            // Continue stays disabled until each of the three seek bars has been moved.
            assertFalse(continueButton.isEnabled)
            val seekBar = activity.findViewById<android.view.View>(id)!!.findViewById<SeekBar>(R.id.rate_fatigue_seekBar)!!
            // Calls the listener straight through the shadow with fromUser true, as a drag would
            // report it.
            shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, progress, true)
        }
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        assertEquals(AtlasPrepareAtlasJumpTestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val test = JumpTest().apply { start = Time(); end = Time() }
        controller.setData(test, emptyList(), null)
        // The ratings saved here are the ones set on the controller, 4, 7 and 9, and
        // finalizeJumpTest stores them with the test.
        controller.setSelfAssessmentData(4, 7, 9)
        controller.finalizeJumpTest()
        var saved: List<SelfAssessment> = emptyList()
        // Reading from the epoch to now covers everything stored, and the single result must carry
        // the three ratings in order.
        AtlasJumpTestManager.getInstance().readSelfAssessment(Date(0), Date(), AtlasCommunicationReadCallback { _, points -> saved = points })
        assertEquals(listOf(4, 7, 9), saved.map { listOf(it.muscleSoreness, it.energyLevel, it.sleepQuality) }.single())
    }

    // The get-ready screen is only created here: once resumed, its subtitles cycle without end under Robolectric.
    @Test
    fun withoutAShoeTheJumpTestEnds404() {
        AtlasUiManager.jumpTestDevice = null
        // Only create runs: with no device the screen is already finishing after onCreate and
        // returns 404.
        val activity = Robolectric.buildActivity(AtlasPrepareAtlasJumpTestActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertEquals(404, shadowOf(activity).resultCode)
    }

    @Test
    fun startIsEnabledOnceTheShoeConnectsAndOpensTheCountdown() {
        val activity = Robolectric.buildActivity(AtlasPrepareAtlasJumpTestActivity::class.java).create().get()
        val start = activity.findViewById<Button>(R.id.atlas_start_button)!!
        assertFalse(start.isEnabled)
        // Registering the activity as the results callback lets controller.connect report the
        // connection to it, which enables Start.
        controller.setResultsCallback(activity)
        controller.connect(shoe)
        assertTrue(start.isEnabled)
        // Calling the callbacks directly turns Start off and back on.
        activity.onDeviceDisconnected()
        assertFalse(start.isEnabled)
        activity.onDeviceConnected()
        start.performClick()
        assertEquals(AtlasStartJumpTestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<Button>(R.id.atlas_how_to_jump_button)!!.performClick()
        // The carousel is built from the intent the how-to button started, and it pages through
        // three slides.
        val carousel = Robolectric.buildActivity(AtlasJumpTestCarouselActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(3, carousel.findViewById<ViewPager>(R.id.pager)!!.adapter!!.count)
    }

    @Test
    fun theCountdownVideoEndsInTheJumpScreenAndMuteIsKept() {
        // Every media source reports a ten-second duration, so playback completes once ten seconds
        // of looper time pass.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val activity = Robolectric.buildActivity(AtlasStartJumpTestActivity::class.java).setup().get()
        val video = activity.findViewById<SurfaceView>(R.id.atlas_start_background_video)!!
        // Tapping the video toggles mute, and the choice is saved in shared preferences.
        video.performClick()
        assertTrue(AtlasSharedPrefUtil.getMuteOption(activity))

        val holder = shadowOf(video).fakeSurfaceHolder
        // Robolectric creates no real surface, so the registered callbacks are told by hand that
        // it exists, letting the screen begin playback.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        // Eleven seconds passes the ten-second video's end, which opens the jump screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(AtlasJumpTestInProgressActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCountdownRunsWithTheVideoAndFadesTheSubtitle() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val activity = Robolectric.buildActivity(AtlasStartJumpTestActivity::class.java).setup().get()
        val video = activity.findViewById<SurfaceView>(R.id.atlas_start_background_video)!!
        val holder = shadowOf(video).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        // Eight seconds in, the subtitle has faded to fully transparent.
        assertEquals(0f, activity.findViewById<TextView>(R.id.atlas_start_subtitle)!!.alpha, 0f)
    }

    @Test
    fun doneStopsTheJumpsAndOpensTheCalculatingScreen() {
        val activity = Robolectric.buildActivity(AtlasJumpTestInProgressActivity::class.java).setup().get()
        val stops = mutableListOf<Int>()
        // Records each stop status the controller reports.
        controller.setResultsCallback(object : com.ua.qualevel.control.jumptest.communication.AtlasCommunicationResultsCallback {
            override fun onDeviceConnected() {}
            override fun onDeviceDisconnected() {}
            override fun onJumpTestStopped(status: Int) { stops.add(status) }
            override fun onResultsCalculated(jumpTest: JumpTest) {}
        })
        activity.findViewById<Button>(R.id.atlas_done_button)!!.performClick()
        // Done reports exactly one stop through the results callback.
        assertEquals(1, stops.size)
        // The ring plays out its last turn, then the animation reports the finished jump.
        activity.onAnimationsFinished(AtlasJumpTestInProgressAnimationUtility.State.JUMP_DONE)
        val calculating = shadowOf(activity).nextStartedActivity
        assertEquals(AtlasCalculatingJumpTestActivity::class.java.name, calculating.component!!.className)

        // The calculating screen's result code, here 345, is passed on as this screen's own result
        // as it finishes.
        shadowOf(activity).receiveResult(calculating, 345, null)
        assertTrue(activity.isFinishing)
        assertEquals(345, shadowOf(activity).resultCode)
    }
}
