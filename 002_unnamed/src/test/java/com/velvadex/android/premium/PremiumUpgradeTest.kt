/*
 * Drives the real host activity through PhoneStart against a PhoneServer started for the test. A
 * user is created and signed in through the identity SDK, the drawer is opened, and the entry
 * labelled "Upgrade to MVP" is clicked. The test then polls the main looper until the screen shows
 * an error line. It checks that the feature headers are listed, the custom_upgrade button is
 * disabled, the premium manager reports no premium and the product helper holds no products. The
 * finally block signs out and stops the server whatever the outcome.
 */
package com.velvadex.android.premium

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

/**
 * The drawer's "Upgrade to MVP" entry opens the premium upgrade screen for a signed-in user without premium: it lists
 * the premium features, and the billing stand-in (no Play billing service on the host) offers no product, so no
 * purchase can go through and the user stays unpaid.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class PremiumUpgradeTest {

    /**
     * Reads a provider from the generated component by its field name through reflection and
     * returns that provider's instance. A renamed provider field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Searches the view tree depth first for the first shown TextView whose text equals the given
     * string, and returns null when none matches. Hidden text views are skipped, so a matching
     * label that is not on screen is never picked.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theUpgradeScreenShowsTheFeaturesAndStaysLocked() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // Gives the device a fixed ANDROID_ID before the app reads it during sign-in and
            // launch.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-19")
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // Logs out both before and after creating the user, so the sign-in below starts with
            // no session, whether one was left by an earlier test or by the account creation call.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "upgrade@example.com"
                password = "s3cret"
                firstName = "Una"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("upgrade@example.com", "s3cret").isSuccess)

            // Launches the launcher activity and expects the signed-in user to land on
            // HostActivity rather than a sign-in screen.
            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30)
            assertEquals(HostActivity::class.java, activity.javaClass)
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            // The drawer opens without animation, then the looper is advanced one second so its
            // content is laid out and shown before the search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var entry = findText(activity.window.decorView, "Upgrade to MVP")
            // The matched text view need not be clickable itself. Climbing the parents finds the
            // nearest view with a click listener, and the !! fails the test if the entry is
            // missing or no ancestor is clickable.
            while (entry != null && !entry.hasOnClickListeners()) entry = entry.parent as? View
            entry!!.performClick()

            // The screen lists the features; the products' query fails on the host, and it says so.
            val until = System.currentTimeMillis() + 20_000
            // Polls in 20 ms steps, idling the main looper each time, until a screen line starts
            // with "error: " or 20 seconds pass. The assertions after the loop report the screen
            // content either way.
            while (PhoneStart.screen(activity).none { it.startsWith("error: ") } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val screen = PhoneStart.screen(activity)
            assertTrue(screen.toString(), screen.containsAll(listOf("header: Premium features for better results", "header: Live Tracking")))
            assertTrue(screen.toString(), screen.any { it.startsWith("error: ") })
            // With no products loaded the purchase button stays disabled, so no purchase flow can
            // start from this screen.
            assertFalse(activity.findViewById<View>(R.id.custom_upgrade).isEnabled)

            val premiumManager = fromGraph<PremiumManager>("premiumManagerProvider")
            assertFalse(premiumManager.isPremiumFeatureEnabled)
            // After the failed query availableProducts stays null, not an empty list.
            assertNull(fromGraph<PremiumProductHelper>("premiumProductHelperProvider").availableProducts)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
