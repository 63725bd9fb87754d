/*
 * Launches the real host against a local PhoneServer and checks which fragment, tabs and action
 * bar title each navigation step leaves. It also covers the notification bell, My Plan's load
 * error, and the dashboard and profile shown without a sign-in. signedInStart creates an account
 * and signs in. It then runs an optional before step while the user is signed in but the app has
 * not started, and launches from the launcher. provided reads objects out of the app's Hilt graph.
 * waitFor polls and fails with the current fragment and screen when time runs out, and nodes walks
 * Compose semantics so Compose parts can be found and clicked.
 */
package com.velvadex.android.activity.core

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.dashboard.DashboardTabType
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment
import com.velvadex.android.activity.notifications.NotificationInboxFragment
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateCreateFragment
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import phoneserver.PhoneServer
import unnamed.BaseUrlBuilder
import unnamed.WorkoutManager2

/**
 * The host's screens as a signed-in user reaches them from the launcher: each shows its own tab bar and title only (the
 * dashboard's three pages, the training plans page that My Plan opens over it for a user without a plan, the bottom
 * tabs' screens), and the action bar's bell opens the notification inbox; My Plan's message when the plan fails to load
 * while the phone is online; the dashboard's week before any user is loaded; the profile as the app opens it.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class HostScreensTest {

    /**
     * Asserts at the end, so a timeout fails here with what, the current content fragment and the
     * screen listing. idleFor(50 ms) also moves the looper clock forward so delayed posts run, and
     * the 10 ms sleep gives other threads time to reply.
     */
    private fun waitFor(host: HostActivity, what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("$what: ${host.contentFragment} ${PhoneStart.screen(host)}", done())
    }

    /**
     * Collects every semantics node under view. A ComposeView's first child is read through
     * RootForTest, and getAllSemanticsNodes(false) gives the unmerged tree, so each text and
     * content description is its own node. Other groups recurse, and plain views or a ComposeView
     * without a root add nothing.
     */
    private fun nodes(view: View?): List<SemanticsNode> = when (view) {
        is ComposeView -> (view.getChildAt(0) as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A signed-up user, signed in (the login screen's step, through the app's own sign-in), and the host from the launcher. */
    private fun signedInStart(server: PhoneServer, email: String, before: () -> Unit = {}): HostActivity {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-17")
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            this.email = email
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        // The test stops here, before any launch, unless the sign-in succeeds.
        assertTrue(provided<UserLoginProcess>("userLoginProcessProvider").process(email, "s3cret").isSuccess)
        // before runs while signed in but ahead of the launch, so whatever it stores or stops is
        // already in place when the host first loads.
        before()
        return PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> provided(field: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    @Test
    fun theDashboardsPagesAndTheBottomTabsShowTheirOwnTabsOnly() {
        val server = PhoneServer.start()
        try {
            val host = signedInStart(server, "pages@example.com") {
                // A saved workout gives the Workouts page a row to look for. It is saved before
                // launch so the page has it on first load.
                val workouts = provided<WorkoutManager2>("provideWorkoutManagerProvider")
                workouts.saveOrUpdate(workouts.newBuilder().setName("Morning run").setStartTime(Date()).build())
            }
            // Reads the texts of the tab bar's current tabs, in order. It is called anew each time
            // because screens replace the tabs.
            fun tabs() = (0 until host.tabLayout.tabCount).map { host.tabLayout.getTabAt(it)!!.text.toString() }

            // The dashboard: its three pages' tabs, and the week of a user without a goal.
            host.findViewById<View>(R.id.tabbar_tab_dashboard).performClick()
            // The week title is filled in once the dashboard's data loads, so an empty title means
            // loading has not finished yet.
            waitFor(host, "the dashboard's week") {
                host.contentFragment is DashboardFragment && !host.findViewById<TextView>(R.id.dashboard_week_title)?.text.isNullOrEmpty()
            }
            assertEquals(listOf("Dashboard", "My Plan", "Workouts"), tabs())
            assertEquals(View.VISIBLE, host.tabLayout.visibility)

            // My Plan, for a user without a plan, opens the training plans over the dashboard, without its tabs.
            host.tabLayout.getTabAt(1)!!.select()
            // For a user without a plan, selecting My Plan replaces the content with the
            // empty-state fragment. That fragment hides the tab bar and sets its own action bar
            // title.
            waitFor(host, "the training plans") { host.contentFragment is TrainingPlanEmptyStateCreateFragment }
            assertEquals(View.GONE, host.tabLayout.visibility)
            assertEquals(host.getString(R.string.tp_training_plans), host.supportActionBar!!.title)

            // Back: the dashboard's first page again, and its other pages.
            host.onBackPressed()
            // Back must restore both the dashboard and its tab bar, with the first page selected.
            waitFor(host, "the dashboard again") {
                host.contentFragment is DashboardFragment && host.tabLayout.visibility == View.VISIBLE && host.tabLayout.selectedTabPosition == 0
            }
            // A further second of looper time, then the check again, catches any late step that
            // would replace the dashboard after back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(host.contentFragment is DashboardFragment)
            host.tabLayout.getTabAt(2)!!.select()
            // Found by the screen entry for the workout saved before launch.
            waitFor(host, "the workouts page") { PhoneStart.screen(host).any { it.endsWith(": Morning run") } }

            // The bottom tabs: the feed's own tabs, none on the challenges home, the record screen.
            host.findViewById<View>(R.id.tabbar_tab_activity_feed).performClick()
            // Comparing the full list shows that the feed's own three tabs replaced the
            // dashboard's.
            waitFor(host, "the feed's tabs") { host.contentFragment is ActivityFeedFragment && tabs() == listOf("Community", "Friends", "Only me") }
            host.findViewById<View>(R.id.tabbar_tab_challenges).performClick()
            waitFor(host, "the challenges home") { host.contentFragment is ChallengeHomeFragment }
            assertEquals(View.GONE, host.tabLayout.visibility)
            host.findViewById<View>(R.id.tabbar_tab_dashboard).performClick()
            // Coming back from a screen without tabs, the dashboard must bring its three tabs
            // back.
            waitFor(host, "the dashboard") { host.contentFragment is DashboardFragment && tabs().size == 3 }
            host.findViewById<View>(R.id.tabbar_tab_prerecord).performClick()
            waitFor(host, "the record screen") { host.contentFragment is RecordFragment && host.tabLayout.visibility == View.GONE }
            // The same late check as after back, for the record screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(host.contentFragment is RecordFragment)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun myPlanTellsAnOnlineUserWhosePlanFailsToLoadThatSomethingWentWrong() {
        val server = PhoneServer.start()
        // Read after the server started and before the app launches.
        val base = System.getProperty(BaseUrlBuilder.BASE_URL_PROPERTY)
        try {
            // After the sign-in the web API stops answering while the phone stays online; the user opens My Plan.
            val host = signedInStart(server, "offplan@example.com") {
                // Runs after sign-in and before launch. The server stops, and the property is set
                // back to the value read above, so the app still calls that address, which no
                // longer answers while the network stays up.
                server.stop()
                System.setProperty(BaseUrlBuilder.BASE_URL_PROPERTY, base)
            }
            host.findViewById<View>(R.id.tabbar_tab_dashboard).performClick()
            waitFor(host, "the dashboard") { host.contentFragment is DashboardFragment && host.tabLayout.tabCount == 3 }
            // MY_PLAN.index gives the tab position instead of a fixed number.
            host.tabLayout.getTabAt(DashboardTabType.MY_PLAN.index)!!.select()
            val somethingWentWrong = host.getString(R.string.mmdkErrorOther)
            val noInternet = host.getString(R.string.noInternet)
            // Either toast ends the wait, so a wrong message fails on the asserts below rather
            // than as a timeout. showedToast checks every toast shown during the test, not just
            // the last one.
            waitFor(host, "the plan's error") { ShadowToast.showedToast(somethingWentWrong) || ShadowToast.showedToast(noInternet) }
            assertTrue(ShadowToast.showedToast(somethingWentWrong))
            // The no-connection text must not appear, since the phone is still online.
            assertFalse(ShadowToast.showedToast(noInternet))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun theDashboardShowsItsWeekBeforeAnyUserIsLoaded() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-17")
            // Built without an intent and with no user signed in, while the server still runs for
            // whatever the dashboard asks for.
            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            host.show(DashboardFragment::class.java, DashboardFragment.createArgs(DashboardTabType.DASHBOARD), true)
            waitFor(host, "the dashboard's week") {
                host.contentFragment is DashboardFragment && !host.findViewById<TextView>(R.id.dashboard_week_title)?.text.isNullOrEmpty()
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun theBellOpensTheInboxWithTheUsersNotification() {
        val server = PhoneServer.start()
        try {
            val host = signedInStart(server, "bell@example.com") {
                // A notification of the maker's campaigns, in the user's inbox.
                server.sendNotification(UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userId.toString(), JsonObject().apply {
                    addProperty("engagement_id", "n1")
                    addProperty("state", "UNREAD")
                    addProperty("created_at", System.currentTimeMillis().toString())
                    add("content", JsonObject().apply { addProperty("body_text", "You earned a badge") })
                })
            }
            // The home's action bar has the bell; a tap opens the inbox, which lists the notification.
            val bell = nodes(host.findViewById(androidx.appcompat.R.id.action_bar))
                .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(host.getString(R.string.notifications)) }
            // The bell was found as a Compose node in the action bar by its content description,
            // which semantics holds as a list; first throws if there is none. Invoking its OnClick
            // action clicks it without touch events.
            bell.config[SemanticsActions.OnClick].action!!.invoke()
            // Looks for the body text among the content frame's Compose text nodes; each node's
            // Text property may hold several strings.
            waitFor(host, "the inbox's notification") {
                host.contentFragment is NotificationInboxFragment && nodes(host.findViewById(R.id.content_frame))
                    .any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "You earned a badge" } }
            }
            assertEquals(host.getString(R.string.notifications), host.supportActionBar!!.title)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    @Test
    fun theProfileShowsItsTotalsWithoutAnAddFriendButtonForNoOtherUser() {
        // No server and no sign-in; the profile is shown with null arguments.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        host.show(ProfileFragment::class.java, null)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = PhoneStart.screen(host)
        // Screen entries start with the view's id name, so a prefix finds a view whether or not it
        // shows text.
        assertTrue(screen.toString(), screen.none { it.startsWith("profile_button_add_friend") })
        assertTrue(screen.toString(), screen.any { it.startsWith("profileAllWorkouts") })
    }
}
