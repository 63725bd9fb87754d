/*
 * Starts the calculating screen with a debug controller holding an empty jump test, lets the main
 * looper run five seconds of posted work so the animation can finish, and checks that the results
 * screen was started next.
 */
package com.ua.qualevel.ui.jumptest

import android.os.Looper
import com.ua.qualevel.control.jumptest.AtlasDebugToolJumpTestControllerImpl
import com.ua.qualevel.ui.AtlasUiManager
import io.uacf.dataseries.sdk.datapoint.generated.JumpTest
import org.junit.Assert.assertEquals
import com.ua.dalnelia.DeviceManager
import io.uacf.core.interfaces.UacfClientEventsCallback
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The calculating screen plays its animation out and then opens the results screen. */
@RunWith(RobolectricTestRunner::class)
class AtlasCalculatingJumpTestActivityTest {

    /** The app hands the device library its analytics callback; the jump test screens report through it. */
    @Before
    fun analytics() {
        // Both overloads ignore the event, so any report the screen makes goes nowhere.
        DeviceManager.setUacfClientEventsCallback(object : UacfClientEventsCallback {
            override fun reportEvent(eventName: String, payload: Any) {}
            override fun reportEvent(eventName: String, payload: Any, timestamp: java.util.Date?) {}
        })
    }

    @Test
    fun calculatingScreenOpensTheResults() {
        // Set before the build so the screen finds its controller when it is created.
        AtlasUiManager.jumpTestController = AtlasDebugToolJumpTestControllerImpl().apply { setData(JumpTest(), emptyList(), null) }
        val activity = Robolectric.buildActivity(AtlasCalculatingJumpTestActivity::class.java).setup().get()

        // Five seconds of looper time must cover the animation; the test fails if it takes longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(AtlasJumpTestResultsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
