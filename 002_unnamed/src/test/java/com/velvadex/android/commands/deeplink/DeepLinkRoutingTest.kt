/*
 * Signs a user in against the local PhoneServer through the Hilt graph's own AuthenticationManager
 * and user manager, which are read by reflection. It then resolves an mmapps settings VIEW intent
 * through the package manager. Robolectric starts no activity on its own, so the test builds the
 * resolved host itself, then loops: it idles the main looper and builds each newly started
 * activity until the settings view appears or 20 seconds pass. The finally block logs out and
 * stops the server even when an assertion fails.
 */
package com.velvadex.android.commands.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.settings.SettingsFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer

/**
 * An app link from outside the app (mmapps://settings, as a browser or another app sends it) is taken by the host
 * screen, as the app's manifest registers it, and for a signed-in user opens the linked screen: settings.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class DeepLinkRoutingTest {

    /**
     * Reads a private provider field of the generated component by name; a renamed field throws
     * NoSuchFieldException, and a wrong T fails only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    @Test
    fun aSettingsLinkOpensTheHostOnTheSettingsScreen() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-19")
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            // The graph's user manager is cast to UserManager to be passed to UserLoginProcess;
            // any other bound type fails here with ClassCastException.
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // Logging out before and after creating the account means the sign-in below starts
            // with nobody signed in.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "links@example.com"
                password = "s3cret"
                firstName = "Lin"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            // The link opens the settings screen only for a signed-in user, so the sign-in has to
            // succeed before the intent is built.
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("links@example.com", "s3cret").isSuccess)

            // The system resolves the link's VIEW intent through the manifest's intent filters.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkLocation.DeeplinkPrefix + "settings"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // Exactly one match, the host, is expected; a second activity claiming the link would
            // fail the next assertion.
            val resolved = app.packageManager.queryIntentActivities(link, 0)
            assertEquals(listOf(HostActivity::class.java.name), resolved.map { it.activityInfo.name })
            // Setting the class name makes the intent explicit, as it is once the system has
            // picked the activity.
            link.setClassName(app, resolved[0].activityInfo.name)

            // The host opened with the link starts the linked screen's host, as the system would start it.
            var activity: Activity = Robolectric.buildActivity(HostActivity::class.java, link).setup().get()
            val until = System.currentTimeMillis() + 20_000
            // The speedOverride view marks that the settings screen is showing; until then, each
            // pass runs pending main-thread work and checks for a newly started activity.
            while (activity.findViewById<android.view.View>(R.id.speedOverride) == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                val next = shadowOf(app).nextStartedActivity
                if (next?.component != null) {
                    // nextStartedActivity takes each started intent off the list, so every started
                    // screen is built once; asSubclass throws if the named class is not an
                    // Activity.
                    activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                }
                // The short sleep gives background threads, such as the server and network calls,
                // time to progress between looper passes.
                Thread.sleep(10)
            }
            assertNotNull(activity.findViewById(R.id.speedOverride))
            // The cast fails if the last activity built is not a HostActivity.
            assertTrue((activity as HostActivity).contentFragment is SettingsFragment)
        } finally {
            // Identity SDK state is static, so logging out here keeps this session out of later
            // tests.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
