/*
 * Starts a local phone server, creates and signs in a fresh account, publishes a challenge on the
 * server and enrols that user in it, and only then has the host activity show the challenge home.
 * The login process and the user manager are taken from the app's generated component by reading
 * its private provider fields through reflection, so the test works with the same objects the app
 * uses. The only result checked is a flag in a private shared-preferences file. The test polls
 * that flag while draining the main looper, so the server data must be in place before the screen
 * is shown.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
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
 * The challenge home as the drawer opens it (HostActivity.show, as NavigationHelper does): as it starts it asks the
 * challenges service (the local web API, stubs/phone-server) whether the signed-in user has joined the You vs the Year
 * challenge, and keeps the enrolment it is told of.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeHomeFragmentTest {

    @Test
    fun theHomeKeepsTheUsersEnrolmentInTheYearChallenge() {
        // The server is stopped in the finally block, so it is released whether or not an
        // assertion throws.
        val server = PhoneServer.start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // A fixed device id is written to secure settings before any identity call, so every
            // call in the run reads the same value.
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
            // Logging out before and after creating the account leaves no open session, so the
            // login process below starts from a signed-out state.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "runner@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = (context as BaseApplication).generatedComponent()
            @Suppress("UNCHECKED_CAST")
            val login = (graph.javaClass.getDeclaredField("userLoginProcessProvider").apply { isAccessible = true }.get(graph) as Provider<UserLoginProcess>).get()
            assertTrue(login.process("runner@example.com", "s3cret").isSuccess)
            @Suppress("UNCHECKED_CAST")
            val users = (graph.javaClass.getDeclaredField("provideUserManagerProvider").apply { isAccessible = true }.get(graph) as Provider<UserManager2>).get()
            // The maker's You vs the Year challenge, which the user joined on its web page.
            server.challenges().publish(JsonObject().apply {
                addProperty("id", 1516)
                addProperty("title", "You vs the Year")
                addProperty("start_date_time", "2026-01-01T00:00:00Z")
                addProperty("end_date_time", "2026-12-31T23:59:59Z")
                addProperty("challenge_type", "brand")
            })
            // The join uses the id the user manager holds after the sign-in, so it must come after
            // the login has succeeded.
            server.challenges().join("1516", users.currentUser.id)

            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            host.show(ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(), true)
            val preferences = context.getSharedPreferences("YouVsYearChallengeManager", Context.MODE_PRIVATE)
            // This is a wall-clock deadline of 15 seconds, not looper time.
            val until = System.currentTimeMillis() + 15_000
            while (!preferences.getBoolean("EnrolledInYvsYChallenge", false) && System.currentTimeMillis() < until) {
                // Each pass runs the queued main-looper tasks, then sleeps 10 ms so that
                // background work can post its results before the next check.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(host.contentFragment is ChallengeHomeFragment)
            // The flag is checked again after the loop, because the loop also ends on timeout; on
            // failure, assertEquals reports the stored value.
            assertEquals(true, preferences.getBoolean("EnrolledInYvsYChallenge", false))
        } finally {
            server.stop()
        }
    }
}
