/*
 * Tests the live tracking screens reached from the navigation drawer, with the whole app running
 * under PhoneRunner against the local server. Each test starts its own server, sets a device id,
 * creates an account through the identity SDK and signs it in. It reads the app's own instances
 * out of the application's generated component by reflection, so the data it seeds is what the
 * launched HostActivity reads. The screens are then polled by running the main looper against a
 * wall-clock deadline and matching PhoneStart.screen's text lines. Each finally block logs out and
 * stops the server, so the next test starts signed out with no server running.
 */
package com.velvadex.android.activity.livetracking

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.ImageUrl
import com.ua.zenvenix.net.json.ApiGsonFactory
import com.ua.zenvenix.premium.livetracking.LiveTrackingBuilderImpl
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.navigationdrawer.NavigationMenuItem
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.LiveTrackingManager

@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class LiveTrackingFragmentTest {

    /** The graph's binding behind the provider field of that name (the generated form keeps them private). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        // generatedComponent() is the app's dependency graph. Bindings are looked up by the name
        // of their private provider field, so a renamed binding fails here with
        // NoSuchFieldException.
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        // isAccessible opens the private field. The cast to Provider<T> is unchecked, so a wrong T
        // only fails where the returned value is used, as a ClassCastException at the call site.
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /**
     * The drawer's live tracking entry opens the live tracking screen, which lists the live trackers on the web API
     * (one the signed-in user has on another device) as pages under the map, each with its tracker's user and distance so far.
     */
    @Test
    fun theDrawersLiveTrackingEntryShowsALiveTrackersUserAndDistance() {
        // The server is started inside the test, and the finally block below stops it even when an
        // assertion fails.
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // The device id is set before any request goes out. Each test uses a different id.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-17")
            val authenticationManager = fromGraph<AuthenticationManager>("authenticationManagerProvider")
            // The binding is fetched as Any and cast here, so a wrong type fails on this line.
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            // Logging out on both sides of the account creation means the sign-in below starts
            // from a signed-out SDK, whatever the SDK's static state held before.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "live@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(UserLoginProcess(authenticationManager, userManager).process("live@example.com", "s3cret").isSuccess)
            // The user's name and profile photo, saved through the app's user manager (the tracker's page shows both).
            val gson = ApiGsonFactory.createGson(false)
            // The current user after sign-in is expected to be a UserImpl. The cast fails
            // otherwise.
            val named = (userManager.currentUser as UserImpl).apply { firstName = "Ann" }
            // The user goes through the API's Gson as a JSON tree so that a profile_photo field
            // can be added. The tree is then read back into a new UserImpl, and updateUser
            // receives a user with both the name and the photo.
            val withPhoto = gson.toJsonTree(named).asJsonObject.apply {
                add("profile_photo", gson.toJsonTree(ImageUrl("http://127.0.0.1:1/ann_medium.jpg", null)))
            }
            userManager.updateUser(gson.fromJson(withPhoto, UserImpl::class.java))
            // A tracker the user's workout on another device keeps on the web API, through the app's tracker manager.
            fromGraph<LiveTrackingManager>("provideLiveTrackingManagerProvider").createLiveTracking(LiveTrackingBuilderImpl()
                .setStartDatetime(Date()).setDistance(2500f).setSpeed(2.5f).addPosition(0.0, 52.1, 4.3).build())

            // The launcher's activity is expected to end as a HostActivity; the cast fails
            // otherwise.
            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            // The menu item's onClick is called directly. The drawer's own row is clicked only in
            // the empty-list test below.
            NavigationMenuItem.LiveTrackingMenuItem().onClick(activity)
            // The expected line is built with the app's own DistanceFormat. The assertion
            // therefore follows the app's unit and formatting for 2500 m instead of a fixed
            // string.
            val distance = "liveDistance: " + fromGraph<DistanceFormat>("distanceFormatProvider").formatLong(2500.0, true)
            val until = System.currentTimeMillis() + 30_000
            // The test polls for up to 30 s of wall-clock time, running the main looper between
            // checks of the screen's text lines.
            while (PhoneStart.screen(activity).none { it == distance } && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val screen = PhoneStart.screen(activity)
            // Passing screen.toString() as the failure message prints every line on the screen
            // when the distance is missing.
            assertTrue(screen.toString(), screen.contains(distance))
            assertTrue(screen.toString(), screen.contains("liveFriendName: Ann"))
            // A null fragment gives a null class here, which fails the equality as well.
            assertEquals(LiveTrackingFragment::class.java, activity.supportFragmentManager.findFragmentById(com.velvadex.android.R.id.content_frame)?.javaClass)
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /**
     * The user leaves the app on the live tracking screen and comes back to it: its polling goes on, and the distance
     * the tracker reached meanwhile is shown.
     */
    @Test
    fun theLiveTrackingScreenShowsTheTrackersNewDistanceWhenTheUserComesBack() {
        // This test has the same setup as the test above, except that it signs in through the
        // graph's own UserLoginProcess.
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-19")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "liveback@example.com"
                password = "s3cret"
                firstName = "Ann"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("liveback@example.com", "s3cret").isSuccess)
            val trackers = fromGraph<LiveTrackingManager>("provideLiveTrackingManagerProvider")
            // The tracker is kept as a LiveTrackingImpl so that its ref can address the update
            // made while the app is in the background.
            val tracker = trackers.createLiveTracking(LiveTrackingBuilderImpl()
                .setStartDatetime(Date()).setDistance(2500f).setSpeed(2.5f).addPosition(0.0, 52.1, 4.3).build()) as LiveTrackingImpl
            // launched() returns controllers, and last() is the one the launch ended on. Its get()
            // gives the activity, and its pause, stop, restart and resume drive the activity's
            // lifecycle.
            val host = PhoneStart.launched(PhoneStart.launcher()!!, 30).last()
            val activity = host.get() as HostActivity
            NavigationMenuItem.LiveTrackingMenuItem().onClick(activity)
            // shows() polls for the formatted distance for up to 30 s and returns whether it
            // appeared, so each distance can be asserted on its own.
            fun shows(meters: Double): Boolean {
                val distance = "liveDistance: " + fromGraph<DistanceFormat>("distanceFormatProvider").formatLong(meters, true)
                val until = System.currentTimeMillis() + 30_000
                while (PhoneStart.screen(activity).none { it == distance } && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                return PhoneStart.screen(activity).contains(distance)
            }
            assertTrue(PhoneStart.screen(activity).toString(), shows(2500.0))

            // Pause and then stop, as when the user leaves the app.
            host.pause().stop()
            // The distance changes to 4000 m only while the screen is stopped. The screen can show
            // 4000 only by fetching again after it comes back.
            trackers.updateLiveTracking(tracker.ref, LiveTrackingBuilderImpl().setDistance(4000f).build())
            // Restart and then resume, as when the user returns to the app.
            host.restart().resume()
            assertTrue(PhoneStart.screen(activity).toString(), shows(4000.0))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }

    /** A user with no live tracker who taps the drawer's Live Tracking entry gets the list screen's empty state. */
    @Test
    fun theDrawersLiveTrackingEntryShowsTheEmptyListWithNoLiveTracker() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-18")
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "nolive@example.com"
                password = "s3cret"
                firstName = "Bo"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("nolive@example.com", "s3cret").isSuccess)
            val activity = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity

            // The drawer is opened without animation, and a second of looper time lets it settle
            // before its rows are read.
            activity.findViewById<DrawerLayout>(com.velvadex.android.R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val drawer = activity.findViewById<RecyclerView>(com.velvadex.android.R.id.navigation_drawer)
            var entry: View? = null
            // The RecyclerView only lays out the rows in view. Each position is scrolled to,
            // measured and laid out at the drawer's current size, and the test then looks among
            // the attached children for the row whose text reads "Live Tracking".
            for (position in 0 until drawer.adapter!!.itemCount) {
                drawer.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(drawer.height, View.MeasureSpec.EXACTLY))
                drawer.layout(drawer.left, drawer.top, drawer.right, drawer.bottom)
                entry = (0 until drawer.childCount).map { drawer.getChildAt(it) }.firstOrNull { row ->
                    row.findViewById<TextView>(com.velvadex.android.R.id.nav_menu_text)?.text?.toString() == "Live Tracking"
                }
                if (entry != null) break
            }
            // If no row matched, entry!! throws. The click listener may sit on an ancestor of the
            // text view, so the loop climbs parents until it finds one. If no view has a listener,
            // the climb reaches a parent that is not a View, and the cast throws.
            var clickable: View = entry!!.findViewById(com.velvadex.android.R.id.nav_menu_text)
            while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
            clickable.performClick()

            val until = System.currentTimeMillis() + 30_000
            // The list fragment replaces the content asynchronously, so the test polls for up to
            // 30 s until it is in content_frame.
            while (activity.supportFragmentManager.findFragmentById(com.velvadex.android.R.id.content_frame) !is LiveTrackingListFragment &&
                System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val list = activity.supportFragmentManager.findFragmentById(com.velvadex.android.R.id.content_frame)
            assertTrue(list.toString(), list is LiveTrackingListFragment)
            // An account with no tracker gets the list's empty view shown.
            assertEquals(View.VISIBLE, list!!.requireView().findViewById<View>(com.velvadex.android.R.id.live_tracking_empty_view).visibility)
        } finally {
            // Logging out here keeps this account's session out of the next test's identity SDK
            // state.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
