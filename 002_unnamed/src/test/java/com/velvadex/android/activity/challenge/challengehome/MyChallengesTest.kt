package com.velvadex.android.activity.challenge.challengehome

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.challenge.challengehome.fragment.MyChallengesFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * A friend challenge started on the create screens (as CreateFriendChallengeTest starts it) is listed on the challenge
 * home's My challenges section (its Compose cards, paged from the challenges service: the local web API,
 * stubs/phone-server) when the home opens as the drawer opens it.
 */
@RunWith(RobolectricTestRunner::class)
class MyChallengesTest {

    @Test
    fun aStartedFriendChallengeIsListedInMyChallenges() {
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "runner@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = (context as BaseApplication).generatedComponent()
            fun <T> provided(field: String): T {
                @Suppress("UNCHECKED_CAST")
                return (graph.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(graph) as Provider<T>).get()
            }
            assertTrue(provided<UserLoginProcess>("userLoginProcessProvider").process("runner@example.com", "s3cret").isSuccess)
            val users = provided<UserManager2>("provideUserManagerProvider")
            val friendIds = listOf("Bea", "Cy").map { name ->
                server.addUser(JsonObject().apply { addProperty("first_name", name); addProperty("display_name", name) })
            }
            friendIds.forEach { server.befriend(users.currentUserRef.id, it) }

            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            host.show(FriendChallengeCreateFragment::class.java, FriendChallengeCreateFragment.createArgs(null, null))
            fun <T : View> view(id: Int): T? = host.contentFragment?.view?.findViewById(id)
            fun waitFor(what: String, done: () -> Boolean) {
                val until = System.currentTimeMillis() + 20_000
                while (!done() && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(10)
                }
                assertTrue(what, done())
            }
            waitFor("the create screen") { host.contentFragment is FriendChallengeCreateFragment && view<EditText>(R.id.challenge_name_edit_text) != null }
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
            // Both friends are invited: the create screen counts them and lets the challenge go to its review.
            assertTrue(view<TextView>(R.id.friends_count_text)!!.text.toString().contains("2"))

            // On the review the challenge is started: the group is made on the web API, the friends invited, and the
            // create screens leave; the challenges service then lists it among the user's joined challenges.
            view<View>(R.id.create_friend_challenge_cta_button)!!.performClick()
            waitFor("the review screen") { host.contentFragment is FriendChallengeReviewFragment && view<View>(R.id.create_friend_challenge_cta_button) != null }
            view<View>(R.id.create_friend_challenge_cta_button)!!.performClick()
            waitFor("the create screens left") {
                host.contentFragment != null && host.contentFragment !is FriendChallengeReviewFragment && host.contentFragment !is FriendChallengeCreateFragment
            }
            // The challenge home, as the drawer opens it: its My challenges section lists the started challenge.
            host.show(ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(), true)
            fun myChallengesTexts(): List<String> {
                fun composeIn(view: View?): ComposeView? = view as? ComposeView
                    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeIn(group.getChildAt(it)) } }
                val section = composeIn((host.contentFragment as? ChallengeHomeFragment)?.childFragmentManager?.fragments
                    ?.filterIsInstance<MyChallengesFragment>()?.firstOrNull()?.view) ?: return emptyList()
                val root = section.getChildAt(0) as? RootForTest ?: return emptyList()
                return root.semanticsOwner.getAllSemanticsNodes(false)
                    .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            }
            waitFor("the started challenge listed in My challenges") { "Ride week" in myChallengesTexts() }
        } finally {
            server.stop()
        }
    }
}
