/*
 * Signs a user up and in, stores one route through the app's RouteManager, then opens the routes
 * deep link in HostActivity. It drives the main looper until the route's name shows. texts()
 * flattens the visible TextViews of the window into one list, and both the wait loop and the final
 * checks read only that list. Any activity the app starts during the wait is built and becomes the
 * one checked, and the final cast requires it to be HostActivity. The finally block logs out and
 * stops the server whether or not an assertion fails.
 */
package com.velvadex.android.activity.route

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.route.RouteImpl
import com.velvadex.android.PhoneRunner
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.commands.deeplink.DeepLinkLocation
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.RouteManager

/**
 * The routes screen, as the app's routes link (mmapps://routes/mine) opens it in the host, lists the route that the
 * signed-in user keeps on the web API under My Routes.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class RoutesScreenTest {

    /**
     * Reads a named provider field from the generated component by reflection. A wrong field name
     * throws, and a wrong T fails only at use.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * Walks the tree depth first and keeps view order. isShown also requires every ancestor to be
     * visible. For example, a group holding a shown TextView "A" and a hidden "B" gives ["A"].
     * Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRoutesLinkListsTheUsersRoute() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-23")
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // The logouts on both sides of account creation leave no session, so the login below
            // must succeed by itself.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "routes@example.com"
                password = "s3cret"
                firstName = "Ro"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("routes@example.com", "s3cret").isSuccess)

            // The user's route, kept on the web API as the SDK creates it (5 km, in the default 1 to 20 km range).
            val route = Gson().fromJson("""{"name": "River Loop", "distance": 5000.0, "city": "Austin", "state": "TX",
                "_links": {"thumbnail": [{"href": "${server.baseUrl()}/thumbnails/river-loop.png"}]}}""", RouteImpl::class.java)
            // Stored before the link is opened, so the screen's first load can find it.
            fromGraph<RouteManager>("providesRouteManagerProvider").createRoute(route)

            // The BROWSABLE category makes the intent look like a link opened from a browser.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkLocation.DeeplinkPrefix + "routes/mine"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // Naming the class directly targets HostActivity without intent resolution.
            link.setClassName(app, HostActivity::class.java.name)
            // setup() takes the activity through create, start, resume and visible before the loop
            // begins.
            var activity: Activity = Robolectric.buildActivity(HostActivity::class.java, link).setup().get()
            // The 30-second deadline means the loop ends even if the route never shows, and the
            // assertions below then report the text seen.
            val until = System.currentTimeMillis() + 30_000
            while (!texts(activity.window.decorView).contains("River Loop") && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                // Takes the next activity intent the app started. If it names a component, that
                // activity is built and checked from then on.
                val next = shadowOf(app).nextStartedActivity
                if (next?.component != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                }
                // The short sleep gives background threads time to finish loads that the looper
                // then delivers.
                Thread.sleep(10)
            }
            val shown = texts(activity.window.decorView)
            // The cast throws if the activity reached at the end is not the host.
            assertTrue(shown.toString(), (activity as HostActivity).contentFragment is RoutesFragment)
            assertTrue(shown.toString(), shown.containsAll(listOf("My Routes", "River Loop", "Austin, TX")))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
