/*
 * Checks the lost-shoe error dialog in its out-of-test and in-test forms. A client events callback
 * is installed before each test and removed after it, and it records every event name so the tests
 * can check what the dialog reports. `show` hosts the dialog in a bare FragmentActivity, and the
 * dialog callback counts redo requests. The first test advances the main looper by five minutes to
 * reach the search timeout. The second test reconnects while searching and expects the dialog to
 * close and ask for the jumps once more.
 */
package com.ua.qualevel.ui.jumptest.error

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ua.dalnelia.DeviceManager
import com.ua.qualevel.ui.R
import io.uacf.core.interfaces.UacfClientEventsCallback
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
import java.time.Duration
import java.util.Date

/** The lost-shoe dialog of the jump test: searching, timing out, and closing on reconnect. */
@RunWith(RobolectricTestRunner::class)
class JumpTestErrorDialogTest {

    /**
     * Event names only; payloads and timestamps are dropped.
     */
    private val events = mutableListOf<String>()
    private var redo = 0

    private val callback = object : JumpTestErrorDialog.JumpTestErrorDialogCallback {
        override fun onRedoJumps() { redo++ }
        override fun onUserCancelledJumpTest() {}
        override fun onUserNeedsHelp() {}
    }

    @Before
    fun recordEvents() {
        // Both reportEvent overloads are recorded, so an event counts whichever overload the
        // dialog uses.
        DeviceManager.setUacfClientEventsCallback(object : UacfClientEventsCallback {
            override fun reportEvent(eventName: String, payload: Any) { events.add(eventName) }
            override fun reportEvent(eventName: String, payload: Any, timestamp: Date?) { events.add(eventName) }
        })
    }

    @After
    fun clearEvents() {
        // Removes the callback so later tests do not write into this instance's list.
        DeviceManager.setUacfClientEventsCallback(null)
    }

    private fun show(type: JumpTestErrorDialog.Type): Pair<FragmentActivity, JumpTestErrorDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = JumpTestErrorDialog()
        dialog.show(activity.supportFragmentManager, "error", type, callback)
        // Runs the pending show transaction right away, so requireView works in the test body.
        activity.supportFragmentManager.executePendingTransactions()
        return activity to dialog
    }

    @Test
    fun searchOutsideATestTimesOutToTryAgain() {
        val (_, dialog) = show(JumpTestErrorDialog.Type.OUT_TEST)
        val view = dialog.requireView()
        assertEquals(view.context.getString(R.string.ua_devices_atlas_jumpTest_moveShoes_title),
            view.findViewById<TextView>(R.id.error_title).text.toString())
        // The action button stays hidden while the search is still running.
        assertEquals(View.GONE, view.findViewById<Button>(R.id.error_btn).visibility)

        // Five minutes of looper time lets any posted search timeout fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))

        assertEquals(View.VISIBLE, view.findViewById<Button>(R.id.error_btn).visibility)
        assertEquals(View.GONE, view.findViewById<Button>(R.id.help_btn).visibility)
        assertTrue(dialog.isShowing)
        assertTrue(events.contains("Atlas Views"))
    }

    @Test
    fun reconnectWhileSearchingInATestClosesAndRedoesTheJumps() {
        val (_, dialog) = show(JumpTestErrorDialog.Type.IN_TEST)
        // Pressing the error button while in a test is expected to report a lost shoe connection.
        dialog.requireView().findViewById<Button>(R.id.error_btn).performClick()
        assertTrue(events.contains("Lost Shoe Connection"))

        // The reconnect should dismiss the dialog and call onRedoJumps exactly once.
        dialog.deviceReconnected()

        assertFalse(dialog.isShowing)
        assertEquals(1, redo)
    }
}
