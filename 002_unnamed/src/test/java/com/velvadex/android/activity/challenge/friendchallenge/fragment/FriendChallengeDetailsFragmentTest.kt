/*
 * Checks that the details screen shows a challenge's title and names a friend who joined it, with
 * all data coming from a local phone server. A freshly created account signs in. The test then
 * makes a friendship on the server between that user and another id, publishes a friend challenge
 * whose leaderboard lists both users and whose admin is the signed-in user, and joins the user to
 * the challenge. Only after that is the details fragment shown for the challenge's id, and the
 * test polls the participation text until the friend's display name appears in it.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * A friend challenge's details as the challenge list opens them (HostActivity.show): the challenge comes from the
 * challenges service, and the friend who joined it is named because the user's friendship with them (asked for, then
 * accepted) is active on the web API (stubs/phone-server).
 */
@RunWith(RobolectricTestRunner::class)
class FriendChallengeDetailsFragmentTest {

    @Test
    fun theDetailsNameTheFriendWhoJoined() {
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
            // Reads the named private provider field of the generated component by reflection and
            // asks it for an instance, so the test shares the app's own objects; a wrong field
            // name throws NoSuchFieldException.
            fun <T> provided(field: String): T {
                @Suppress("UNCHECKED_CAST")
                return (graph.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(graph) as Provider<T>).get()
            }
            assertTrue(provided<UserLoginProcess>("userLoginProcessProvider").process("runner@example.com", "s3cret").isSuccess)
            val users = provided<UserManager2>("provideUserManagerProvider")
            // The signed-in user's id serves as the friendship's first party, the first
            // leaderboard id and the admin id, tying the challenge to this account.
            val me = users.currentUser.id

            // Bea asked the user to be friends and the user accepted.
            server.befriend(me, "77")

            // Ann's friend challenge, which Bea joined.
            server.challenges().publish(JsonObject().apply {
                // The same number is passed as a string to join and as an Int to createArgs; all
                // three must agree.
                addProperty("id", 4242)
                addProperty("title", "Ride week")
                addProperty("start_date_time", "2026-12-01T00:00:00Z")
                addProperty("end_date_time", "2026-12-31T23:59:59Z")
                addProperty("challenge_type", "friend")
                // The users array is left empty, so the friend appears only through the
                // leaderboard entry.
                add("friend_participation", JsonObject().apply {
                    add("users", JsonArray())
                    addProperty("is_invited", false)
                    addProperty("challenge_summary", "sessions_sum")
                    add("leaderboard", JsonArray().apply {
                        add(JsonObject().apply { addProperty("id", me); addProperty("display_name", "Ann") })
                        add(JsonObject().apply { addProperty("id", "77"); addProperty("display_name", "Bea") })
                    })
                    add("admin_user", JsonObject().apply { addProperty("id", me); addProperty("display_name", "Ann") })
                })
            })
            // Joining makes the challenge one of the user's own before the screen asks for it.
            server.challenges().join("4242", me)

            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            host.show(FriendChallengeDetailsFragment::class.java, FriendChallengeDetailsFragment.createArgs(4242), true)
            // Yields an empty string while the fragment, its view or the TextView is missing, so
            // polling before layout does not throw.
            fun text(id: Int) = host.contentFragment?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty()
            val until = System.currentTimeMillis() + 15_000
            // The test polls for up to 15 seconds of wall-clock time, running main-looper tasks
            // and sleeping 10 ms on each pass until the name appears.
            while (!text(R.id.friend_challenge_detail_participation_text_view).contains("Bea") && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // These checks run after the loop, which also ends on timeout; the title must match
            // exactly, while the participation text only has to contain the name.
            assertTrue(host.contentFragment is FriendChallengeDetailsFragment)
            assertEquals("Ride week", text(R.id.friend_challenge_detail_challenge_title_text_view))
            assertTrue(text(R.id.friend_challenge_detail_participation_text_view).contains("Bea"))
        } finally {
            // The server is stopped even if an assertion has failed.
            server.stop()
        }
    }
}
