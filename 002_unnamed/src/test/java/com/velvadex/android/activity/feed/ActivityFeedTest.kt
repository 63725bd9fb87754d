package com.velvadex.android.activity.feed

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.velvadex.android.PhoneRunner
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import com.velvadex.android.activity.activitytype.ActivityTypeRefreshManager
import unnamed.WorkoutManager2

/**
 * The host's feed tab: the activity feed lists one row per workout the signed-in user saved, each row
 * naming its workout, from the stories the web API (stubs/phone-server) keeps for them and the workouts they link.
 */
@RunWith(PhoneRunner::class)
class ActivityFeedTest {

    @Test
    fun theFeedListsTwoPostedWorkouts() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-22")
            val graph = app.generatedComponent()
            fun <T> provided(field: String): T {
                @Suppress("UNCHECKED_CAST")
                return (graph.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(graph) as Provider<T>).get()
            }
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "feed@example.com"
                password = "s3cret"
                firstName = "Fay"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            assertTrue(provided<UserLoginProcess>("userLoginProcessProvider").process("feed@example.com", "s3cret").isSuccess)
            // Saved as the app saves a workout: with its activity type (Run, from the app's bundled list).
            val run = ActivityTypeRef("16", "/v7.2/activity_type/16/")
            // The app seeds its bundled activity types when it comes to the foreground signed in (ProcessLifecycleOwner's
            // start, which fires once a JVM under Robolectric): run that step for this signed-in start.
            provided<ActivityTypeRefreshManager>("activityTypeRefreshManagerProvider").onAppForeground()
            val workouts = provided<WorkoutManager2>("provideWorkoutManagerProvider")
            workouts.saveOrUpdate(workouts.newBuilder().setName("Hill repeats").setActivityType(run).setStartTime(Date()).build())
            workouts.saveOrUpdate(workouts.newBuilder().setName("Lake loop").setActivityType(run).setStartTime(Date()).build())

            val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            host.findViewById<View>(R.id.tabbar_tab_activity_feed).performClick()
            fun rows(): List<String> {
                val list = host.window.decorView.findViewWithTag<ListView>("activity_feed_list") ?: return emptyList()
                val adapter = list.adapter ?: return emptyList()
                return (0 until adapter.count).map { adapter.getItem(it).toString() }
            }
            fun listed() = rows().containsAll(listOf("Hill repeats", "Lake loop"))
            val until = System.currentTimeMillis() + 20_000
            while (!listed() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(rows().toString(), listed())
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
