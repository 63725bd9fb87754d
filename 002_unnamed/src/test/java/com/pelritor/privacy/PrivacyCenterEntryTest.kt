/*
 * Runs the whole app under a custom runner, with the real application and a local phone server.
 * The test signs a user in, follows the drawer's Privacy Center entry to the privacy centre, and
 * from there opens the consent SDK's preferences. Dependencies come from the application's
 * component, read by reflection, instead of being built by hand. Views and SDK work arrive
 * asynchronously, so the test idles the main looper in polling loops bounded by wall-clock time
 * before it asserts. The global state it changes, the published notice and the user session, is
 * reset in finally, and the server is stopped there too.
 */
package com.pelritor.privacy

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.app.AlertDialog
import android.widget.ListView
import com.pelritor.privacy.presentation.PrivacyCenterActivity
import com.pelritor.privacy.presentation.didomi.DidomiActivity
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.didomi.sdk.Didomi
import io.didomi.sdk.Notice
import io.didomi.sdk.Purpose
import io.didomi.sdk.Regulation
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import phoneserver.PhoneServer

/**
 * PhoneRunner with BaseApplication gives the test the app's own dependency graph instead of a
 * plain Robolectric application.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class PrivacyCenterEntryTest {

    /**
     * Reads a private Provider field by name from the application's component and returns what it
     * provides. An unknown name throws NoSuchFieldException, and because the cast is unchecked, a
     * wrong T fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * The privacy centre's Privacy choices button opens the consent SDK's preferences (DidomiActivity, injected by the
     * graph); returns them, once shown, with the activity that shows them.
     */
    private fun openPrivacyChoices(privacy: PrivacyCenterActivity): Pair<DidomiActivity, AlertDialog> {
        privacy.findViewById<View>(R.id.privacy_center_privacy_choices).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent without launching it, so DidomiActivity is built
        // here from that intent.
        val next = shadowOf(privacy).nextStartedActivity
        assertEquals(DidomiActivity::class.java.name, next.component!!.className)
        val choices = Robolectric.buildActivity(DidomiActivity::class.java, next).setup().get()
        // Waits up to 10 seconds of wall time for the preferences, idling the looper every 20 ms;
        // if they never show, the loop just ends and the checks after it decide.
        val until = System.currentTimeMillis() + 10_000
        while (!Didomi.getInstance().isPreferencesVisible && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The most recently shown alert dialog is taken to be the preferences.
        return choices to ShadowAlertDialog.getLatestDialog() as AlertDialog
    }

    /**
     * A signed-in user's drawer entry Privacy Center opens the privacy centre, with its view model from the graph; its
     * Privacy choices show the consent notice's purposes, and a consent the user gives there is kept.
     */
    @Test
    fun theDrawersPrivacyCenterEntryShowsThePrivacyCentre() {
        // Started before anything else, and stopped in finally.
        val server = PhoneServer.start()
        // The consent notice that the maker configured in the consent SDK's console.
        Didomi.getInstance().publishNotice(Notice(Regulation.GDPR, listOf(Purpose("analytics", "Measure app use"))))
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // Gives the device a fixed ANDROID_ID before the app runs.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-41")
            // Creates the account with no session active. The second logout clears any session
            // that creation may have left, so the sign-in below is what establishes the session.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "privacy@example.com"
                password = "s3cret"
                firstName = "Pia"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            // Signs in through the graph's own login process, and requires success before the app
            // is launched.
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("privacy@example.com", "s3cret").isSuccess)
            // The launched activity must be the HostActivity that holds the drawer.
            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity

            // Opens the drawer without animation, then one second of looper time lets it settle.
            host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
            var entry: View? = null
            // RecyclerView holds only the rows on screen, so each position is scrolled to and the
            // list is measured and laid out again at its current size. Only then are its children
            // searched for the "Privacy Center" text.
            for (position in 0 until drawer.adapter!!.itemCount) {
                drawer.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(drawer.height, View.MeasureSpec.EXACTLY))
                drawer.layout(drawer.left, drawer.top, drawer.right, drawer.bottom)
                entry = (0 until drawer.childCount).map { drawer.getChildAt(it) }
                    .firstOrNull { row -> row.findViewById<TextView>(R.id.nav_menu_text)?.text?.toString() == "Privacy Center" }
                if (entry != null) break
            }
            // The click listener may sit on an ancestor of the text view, so the search climbs
            // through parents until one has a listener; running out of View parents throws on the
            // cast.
            var clickable: View = entry!!.findViewById(R.id.nav_menu_text)
            while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
            clickable.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // The start is read from the application's shadow rather than from the host's.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(PrivacyCenterActivity::class.java.name, next.component!!.className)
            val privacy = Robolectric.buildActivity(PrivacyCenterActivity::class.java, next).setup().get()
            // Polls for up to 20 seconds until the screen dump shows the country line, which
            // appears only once the settings have loaded.
            val until = System.currentTimeMillis() + 20_000
            while (PhoneStart.screen(privacy).none { it.startsWith("privacy_center_country: Country/region: ") } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val screen = PhoneStart.screen(privacy)
            // The screen dump is the failure message, so a failure shows what was on screen.
            assertTrue(screen.toString(), screen.any { it.startsWith("privacy_center_country: Country/region: ") })

            // The user ticks the purpose and confirms; the preferences close, and so does their screen.
            val (choices, preferences) = openPrivacyChoices(privacy)
            val purposes: ListView = preferences.listView
            assertEquals("Measure app use", purposes.adapter.getItem(0).toString())
            assertFalse(purposes.isItemChecked(0))
            // Ticks the first purpose and confirms with the positive button; the 200 ms idle lets
            // the dialog close and the activity finish.
            shadowOf(preferences).clickOnItem(0)
            preferences.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue(choices.isFinishing)
            // The consent is read back from the SDK's current user status, not from the dialog.
            assertEquals(true, Didomi.getInstance().currentUserStatus.purposes["analytics"]?.enabled)

            // Opened again, the preferences show the consent given.
            val (again, kept) = openPrivacyChoices(privacy)
            // The second opening starts with the first purpose already checked.
            assertTrue(kept.listView.isItemChecked(0))
            kept.dismiss()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue(again.isFinishing)
        } finally {
            // Publishing an empty notice with no regulation undoes the notice published at the
            // start, so later tests do not see it.
            Didomi.getInstance().publishNotice(Notice(Regulation.NONE, emptyList()))
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
