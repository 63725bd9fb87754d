package com.velvadex.android.activity.challenge.friendchallenge

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeReviewFragment
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.ApiResult
import unnamed.ChallengeStatus
import unnamed.ChallengesManager
import unnamed.UserManager2

/**
 * A friend challenge set up on the create screens as the friend challenges list opens them (HostActivity.show): named,
 * and the user's two friends (active friendships on the web API, stubs/phone-server) listed on the select friends screen,
 * picked and counted on the create screen, which then lets it go on to its review, where it is started and so listed.
 */
@RunWith(RobolectricTestRunner::class)
class CreateFriendChallengeTest {

    @Test
    fun aChallengeIsSetUpWithTwoListedFriends() {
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

            // Bea and Cy use the app on their phones; each asked Ann to be friends and she accepted.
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
                    shadowOf(Looper.getMainLooper()).idle()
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
            // (The friend challenges list's joined section pages this view.)
            val challenges = provided<ChallengesManager>("providesChallengesManagerProvider")
            val listed = runBlocking { challenges.fetchChallenges(users.currentUser, ChallengeStatus.Joined(false), 1, null) }
            assertEquals(listOf("Ride week"), (listed as ApiResult.Success).data.map { it.title })
        } finally {
            server.stop()
        }
    }
}
