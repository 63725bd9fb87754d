package com.velvadex.android.activity.challenge.challengehome

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeWebViewFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.text.DateFormat
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * The challenges tab from the launcher: the challenge home shows its title, subtitle and the maker's featured challenge
 * (the challenges service: the local web API, stubs/phone-server), without the tabs of the screen before; its View
 * History opens the history, empty for a new user; its Friend Challenges open the friend challenges, whose create
 * button opens the create screens: a challenge named and set up with the user's two friends runs the default week,
 * and once started its details show it, from today to six days on.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class MyChallengesTest {

    private fun nodes(host: HostActivity): List<SemanticsNode> {
        fun composeIn(view: View?): List<ComposeView> = when (view) {
            is ComposeView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeIn(view.getChildAt(it)) }
            else -> emptyList()
        }
        return composeIn(host.findViewById(R.id.content_frame))
            .flatMap { (it.getChildAt(0) as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty() }
    }

    private fun texts(host: HostActivity) = nodes(host).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** A tap on the compose node that [which] picks. */
    private fun tap(host: HostActivity, which: (SemanticsNode) -> Boolean) {
        nodes(host).first(which).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tagged(tag: String) = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private var host: HostActivity? = null

    /** The days from the first to the second date of a "start - end" range written in the [style] of the US locale. */
    private fun days(range: String, style: Int): Long {
        val (start, end) = range.split(" - ").map { DateFormat.getDateInstance(style, Locale.US).parse(it)!!.time }
        return Math.round((end - start) / TimeUnit.DAYS.toMillis(1).toDouble())
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("$what: ${(host?.contentFragment)} ${host?.let { PhoneStart.screen(it) }}", done())
    }

    @Test
    fun theChallengesTabOpensTheHomeItsHistoryAndAFriendChallengeOfAWeek() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "challenger@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = app.generatedComponent()
            fun <T> provided(field: String): T {
                @Suppress("UNCHECKED_CAST")
                return (graph.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(graph) as Provider<T>).get()
            }
            assertTrue(provided<UserLoginProcess>("userLoginProcessProvider").process("challenger@example.com", "s3cret").isSuccess)
            val users = provided<UserManager2>("provideUserManagerProvider")
            // Bea and Cy use the app on their phones; each asked Ann to be friends and she accepted.
            listOf("Bea", "Cy").map { name ->
                server.addUser(JsonObject().apply { addProperty("first_name", name); addProperty("display_name", name) })
            }.forEach { server.befriend(users.currentUserRef.id, it) }
            // The maker's featured challenge of the year.
            server.challenges().publish(JsonObject().apply {
                addProperty("id", 1516)
                addProperty("title", "You vs the Year")
                addProperty("start_date_time", "2026-01-01T00:00:00Z")
                addProperty("end_date_time", "2099-12-31T23:59:59Z")
                addProperty("challenge_type", "brand")
            })

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            this.host = host
            fun <T : View> view(id: Int): T? = host.contentFragment?.view?.findViewById(id)
            // The feed's tabs go with it: the challenges home shows its own header and the featured challenge.
            host.findViewById<View>(R.id.tabbar_tab_activity_feed).performClick()
            waitFor("the feed's tabs") { host.tabLayout.visibility == View.VISIBLE }
            host.findViewById<View>(R.id.tabbar_tab_challenges).performClick()
            waitFor("the featured challenge") { host.contentFragment is ChallengeHomeFragment && "You vs the Year" in texts(host) }
            assertEquals("Challenges", view<TextView>(R.id.challenge_home_title)!!.text.toString())
            assertEquals(host.getString(R.string.challenge_home_subtitle), view<TextView>(R.id.challenge_home_subtitle)!!.text.toString())
            assertEquals(View.GONE, host.tabLayout.visibility)

            // Its page hides the bottom navigation and locks the drawer while it shows; Back gives both back.
            var card = nodes(host).last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "You vs the Year" } }
            while (SemanticsActions.OnClick !in card.config) card = card.parent!!
            card.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor("the challenge's page") { host.contentFragment is ChallengeWebViewFragment && !host.showBottomNav && host.isNavigationLocked }
            host.onBackPressed()
            waitFor("the home, its navigation back") { host.contentFragment is ChallengeHomeFragment && host.showBottomNav && !host.isNavigationLocked }

            // View History: a new user's history is empty, and says so.
            tap(host, tagged("my_challenges_view_history_cta"))
            waitFor("the history's empty state") {
                host.contentFragment is ChallengeHistoryFragment && PhoneStart.screen(host).contains("(no id): No challenge history yet")
            }
            host.onBackPressed()
            waitFor("back on the home") { host.contentFragment is ChallengeHomeFragment && "View History" in texts(host) }

            // Friend Challenges, and its create button (the one button of a user without friend challenges).
            tap(host, tagged("my_challenges_friend_challenges_cta"))
            waitFor("the friend challenges") {
                host.contentFragment is FriendChallengesFragment && nodes(host).any { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            }
            tap(host) { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            waitFor("the create screen") { host.contentFragment is FriendChallengeCreateFragment && view<EditText>(R.id.challenge_name_edit_text) != null }
            // A week-long challenge, from today to six days on.
            assertEquals(6L, days(view<TextView>(R.id.date_text)!!.text.toString(), DateFormat.LONG))
            view<EditText>(R.id.challenge_name_edit_text)!!.setText("Ride week")
            view<View>(R.id.select_friends_row)!!.performClick()

            // The select friends screen lists the two friends; both are picked.
            fun friendRows() = view<RecyclerView>(R.id.select_friend_recycler_view)
            waitFor("the two friends listed") { host.contentFragment is FriendChallengeSelectFriendsFragment && friendRows()?.childCount == 2 }
            (0 until 2).forEach { friendRows()!!.getChildAt(it).performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            view<View>(R.id.select_friend_confirm_button)!!.performClick()
            waitFor("back on the create screen, ready") {
                host.contentFragment is FriendChallengeCreateFragment && view<View>(R.id.create_friend_challenge_cta_button)?.isEnabled == true
            }
            assertTrue(view<TextView>(R.id.friends_count_text)!!.text.toString().contains("2"))

            // On the review the challenge is started: its details show it over the week it runs.
            view<View>(R.id.create_friend_challenge_cta_button)!!.performClick()
            waitFor("the review screen") { host.contentFragment is FriendChallengeReviewFragment && view<View>(R.id.create_friend_challenge_cta_button) != null }
            view<View>(R.id.create_friend_challenge_cta_button)!!.performClick()
            waitFor("the started challenge's details") {
                host.contentFragment is FriendChallengeDetailsFragment &&
                    view<TextView>(R.id.friend_challenge_detail_challenge_title_text_view)?.text?.toString() == "Ride week"
            }
            waitFor("its dates") { !view<TextView>(R.id.friend_challenge_detail_duration_text_view)?.text.isNullOrEmpty() }
            assertEquals(6L, days(view<TextView>(R.id.friend_challenge_detail_duration_text_view)!!.text.toString().substringBefore(" \u2022"), DateFormat.MEDIUM))
            // The form's title left with it; Back shows the friend challenges under their own title again.
            assertNotEquals(host.getString(R.string.friend_challenge_create_challenge_title), host.supportActionBar!!.title)
            host.onBackPressed()
            waitFor("the friend challenges again") { host.contentFragment is FriendChallengesFragment && host.contentFragment!!.isResumed }
            assertEquals(host.getString(R.string.friend_challenge_create_title), host.supportActionBar!!.title)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
