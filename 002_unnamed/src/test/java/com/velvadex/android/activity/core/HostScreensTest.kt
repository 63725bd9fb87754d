package com.velvadex.android.activity.core

import android.os.Looper
import com.velvadex.android.PhoneStart
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.profile.ProfileFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens of the host that the graph injects, opened as the app opens them (HostActivity.show). */
@RunWith(RobolectricTestRunner::class)
class HostScreensTest {

    private fun open(fragment: Class<out androidx.fragment.app.Fragment>): List<String> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.show(fragment, null)
        shadowOf(Looper.getMainLooper()).idle()
        return PhoneStart.screen(host)
    }

    @Test
    fun theDashboardShowsItsThreeTabs() {
        val screen = open(DashboardFragment::class.java)
        assertTrue(screen.toString(), screen.containsAll(listOf("(no id): Dashboard", "(no id): My Plan", "(no id): Workouts")))
    }

    @Test
    fun theProfileShowsItsTotalsWithoutAnAddFriendButtonForNoOtherUser() {
        val screen = open(ProfileFragment::class.java)
        assertTrue(screen.toString(), screen.none { it.startsWith("profile_button_add_friend") })
        assertTrue(screen.toString(), screen.any { it.startsWith("profileAllWorkouts") })
    }
}
