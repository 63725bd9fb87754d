package com.velvadex.android.activity.core

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.R
import com.velvadex.android.activity.record.RecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host as the login flow uses it: the flow locks navigation and puts its picture behind the screen, and its end
 * (showDeeplinkAfterIntro) leaves the flow for the home; a dialog raised while the host is paused waits for its resume.
 */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    private fun startedAsIntro() = Robolectric.buildActivity(
        HostActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), HostActivity::class.java)
            .putExtra("fragmentClass", Fragment::class.java.name)
            .putExtra("hostAsRoot", true)
    ).setup()

    @Test
    fun theLoginFlowLocksNavigationUntilItsEndShowsTheHome() {
        val host = startedAsIntro().get()
        val background = host.findViewById<ViewGroup>(R.id.special_background)
        host.isNavigationLocked = true
        host.addSpecialBackgroundView(View(host))
        host.showBottomNav = true
        assertFalse(host.showBottomNav)
        assertEquals(1, background.childCount)

        host.showDeeplinkAfterIntro(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(host.isNavigationLocked)
        assertTrue(host.showBottomNav)
        assertEquals(0, background.childCount)
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.content_frame) is RecordFragment)
    }

    /** What opens a screen from outside the host (an in-app message) finds the host only while it is in front. */
    @Test
    fun aDialogRaisedWhilePausedShowsOnResume() {
        val controller = startedAsIntro()
        val host = controller.get()
        assertEquals(host, host.externalActivityLaunchManager.currentHostActivity)
        controller.pause()
        assertNull(host.externalActivityLaunchManager.currentHostActivity)
        val dialog = AlertDialog.Builder(host).setMessage(R.string.ok).create()
        host.showDialogNowOrOnResume(dialog)
        assertFalse(dialog.isShowing)

        controller.resume()
        assertTrue(dialog.isShowing)
        assertEquals(host, host.externalActivityLaunchManager.currentHostActivity)
    }
}
