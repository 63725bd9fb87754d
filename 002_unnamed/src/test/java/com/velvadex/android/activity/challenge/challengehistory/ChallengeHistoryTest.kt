/*
 * Signs a new user in against the local server, publishes an ended challenge and joins the user to
 * it, then opens the history link in HostActivity and follows the activities it starts until the
 * history list shows the challenge. The Arabic test reruns the same steps under another default
 * locale. Both tests share the identity SDK's static session, so each ends it in finally.
 */
package com.velvadex.android.activity.challenge.challengehistory

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.velvadex.android.PhoneRunner
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.commands.deeplink.DeepLinkLocation
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.UserManager2

/**
 * The challenge history as the app's link opens it (mmapps://challenges/history: the challenge home, then the history
 * over it): it lists the ended challenge that the signed-in user joined, as the challenges service (the local web API,
 * stubs/phone-server) pages the user's completed challenges.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class ChallengeHistoryTest {

    /** Arabic dates use Arabic digits, so the month header's year is found in its title in those digits. */
    @Test
    fun theHistoryListsItInArabicToo() {
        // The default locale is JVM-wide; it is saved here so finally can restore it for the tests
        // that run later.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("ar"))
        try {
            // Called directly, so this run starts and stops its own server and session just as the
            // test does on its own.
            theHistoryListsAnEndedChallengeTheUserJoined()
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theHistoryListsAnEndedChallengeTheUserJoined() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // Set before the login below, whose web calls read the device's Android id.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
            // Ends any session an earlier test left in the identity SDK's statics.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "runner@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            // Creating the account is followed by a logout, so the sign-in below starts with no
            // session.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val graph = app.generatedComponent()
            // Reads the generated component's private Provider field by name through reflection; a
            // renamed field throws NoSuchFieldException, and a wrong T fails only where the value
            // is used.
            fun <T> provided(field: String): T {
                @Suppress("UNCHECKED_CAST")
                return (graph.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(graph) as Provider<T>).get()
            }
            // The login has to succeed here: the user manager's current user, whose id the join
            // below uses, comes from it.
            assertTrue(provided<UserLoginProcess>("userLoginProcessProvider").process("runner@example.com", "s3cret").isSuccess)
            val users = provided<UserManager2>("provideUserManagerProvider")

            // Last spring's run challenge, which the user joined on its web page.
            server.challenges().publish(JsonObject().apply {
                addProperty("id", 3131)
                addProperty("title", "Spring Run")
                addProperty("description", "Run 50 km in April")
                addProperty("start_date_time", "2026-04-01T00:00:00Z")
                addProperty("end_date_time", "2026-04-30T23:59:59Z")
                addProperty("challenge_type", "brand")
            })
            // Links the published challenge's id to the signed-in user, so the server counts it
            // among that user's completed challenges.
            server.challenges().join("3131", users.currentUser.id)

            // The app's deep-link prefix plus the path; setClassName sends it straight to
            // HostActivity instead of resolving it.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkLocation.DeeplinkPrefix + "challenges/history"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setClassName(app, HostActivity::class.java.name)
            var activity: Activity = Robolectric.buildActivity(HostActivity::class.java, link).setup().get()
            // Returns an empty list until the current activity is a host showing the history
            // fragment and its list; only the list's attached children are read, so titles of rows
            // not laid out are missing.
            fun rowTitles(): List<String> {
                val host = activity as? HostActivity ?: return emptyList()
                if (host.contentFragment !is ChallengeHistoryFragment) return emptyList()
                val rows = host.findViewById<RecyclerView>(R.id.challenge_history_recycler_view) ?: return emptyList()
                return (0 until rows.childCount).mapNotNull {
                    rows.getChildAt(it).findViewById<TextView>(R.id.challenge_history_item_title_text_view)?.text?.toString()
                }
            }
            // A 20 second wall-clock cap; the loop ends early once the title shows.
            val until = System.currentTimeMillis() + 20_000
            while ("Spring Run" !in rowTitles() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                // Each pass takes one intent the app started, in the order they were started.
                val next = shadowOf(app).nextStartedActivity
                // The link starts the home and the history over it; once the history shows, it is the screen on top.
                if (next?.component != null && (activity as? HostActivity)?.contentFragment !is ChallengeHistoryFragment) {
                    // The started activity is built from the intent's class name and becomes the
                    // one rowTitles reads; this stops once the history shows.
                    activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                }
                Thread.sleep(10)
            }
            // On failure the message lists the titles that were found.
            assertTrue(rowTitles().toString(), "Spring Run" in rowTitles())
        } finally {
            // Ends the session even after a failure, so later tests in this sandbox start signed
            // out.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
