package com.velvadex.android.activity.record

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fennora.baselayer.component.listitem.ListItemDropdown
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneDevice
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.workout.WorkoutsFragment
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.premium.PremiumUpgradeFragment
import com.velvadex.android.record.finish.fragment.RecordSaveFragment
import com.velvadex.android.workout.WorkoutDetailsFragment
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import phoneserver.PhoneServer
import unnamed.StudioTapeStorage

/**
 * From a signed-in start, the user picks another activity type on the record screen, allows location at
 * the system's request and records a walk from the locations the device reports (the button reads Pause, the distance
 * grows) and saves it once the save screen shows its stats; the app's worker sends it to the web API (the phone is on
 * Wi-Fi), and the drawer's workouts list it, whose row opens its details. A second recording, discarded on the save
 * screen, is not.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class RecordSaveTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** Runs the main looper in 100 ms steps until [done] holds, up to [seconds] of real time. */
    private fun runUntil(seconds: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return true
    }

    private fun shown(host: FragmentActivity) = host.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** The shown view with that text, or null. */
    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A tap on the shown text: its view, or the row around it, takes the click. */
    private fun tap(root: View, text: String) {
        var view = find(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The value that the shown stat labelled so reads. */
    private fun stat(host: HostActivity, label: String): String? {
        val screen = PhoneStart.screen(host)
        return screen.getOrNull(screen.indexOf("statLabel: $label") + 1)?.takeIf { it.startsWith("statValue: ") }?.removePrefix("statValue: ")
    }

    private fun tapDrawerEntry(host: HostActivity, title: String) {
        host.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = host.findViewById<RecyclerView>(R.id.navigation_drawer)
        for (position in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            if (find(drawer, title) != null) break
        }
        tap(drawer, title)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The system's permission requests answered as the system delivers the user's answer (allowed): the permission
     * controller's result to the activity that asked.
     */
    private fun allowWhatTheSystemAsks(host: HostActivity) {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        while (true) {
            val request = shadowOf(host).nextStartedActivityForResult?.intent ?: return
            if (request.action != "android.content.pm.action.REQUEST_PERMISSIONS") continue
            val permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            shadowOf(app).grantPermissions(*permissions)
            shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }))
        }
    }

    /**
     * The user answers what the record screen asks until it is ready: the system's requests (location, notifications)
     * allowed, and the upgrade offer that it shows an unpaid user left with Back and "Don't remind me".
     */
    private fun answerTheRecordScreen(host: HostActivity) {
        // The user answers the screen's first request (physical activity, for its steps stat) late: meanwhile its popups
        // ask for location, which the activity cancels while that request is open; location is asked again after it.
        assertTrue(runUntil(20) { shadowOf(host).lastRequestedPermission?.requestCode == 0 })
        var offerLeft = false
        assertTrue(PhoneStart.screen(host).toString(), runUntil(30) {
            allowWhatTheSystemAsks(host)
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog?.isShowing == true && find(dialog.window!!.decorView, "Don't remind me") != null) {
                tap(dialog.window!!.decorView, "Don't remind me")
                offerLeft = true
            } else if (shown(host) is PremiumUpgradeFragment) {
                host.onBackPressed()
            }
            offerLeft && shown(host) is RecordFragment &&
                PhoneStart.screen(host).none { it.startsWith("no_gps_request_access_text_view") }
        })
    }

    /** Records a walk north along a meridian from [fixes] locations, one a second, and holds the finish button. */
    private fun recordAWalk(host: HostActivity, fixes: Int) {
        host.findViewById<View>(R.id.recordActionButton)!!.performClick()
        assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { PhoneStart.screen(host).contains("recordActionButton: Pause") })
        val start = System.currentTimeMillis()
        var halfway = 0.0
        for (i in 0 until fixes) {
            PhoneDevice.gps(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.0 + i * 0.00003
                longitude = 13.0
                accuracy = 5f
                altitude = 40.0
                speed = 3.3f
                time = start + i * 1000L
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The fixes reach the recording off the main thread: halfway, the shown distance is under way, and at the end
            // it has grown.
            if (i == fixes / 2) {
                assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { stat(host, "Distance (km)")!!.toDouble() > 0.0 })
                halfway = stat(host, "Distance (km)")!!.toDouble()
            }
        }
        assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { stat(host, "Distance (km)")!!.toDouble() > halfway })

        host.findViewById<View>(R.id.recordActionButton)!!.performClick()
        assertTrue(runUntil(10) { PhoneStart.screen(host).contains("recordActionButton: Resume") })
        val finish = host.findViewById<View>(R.id.holdToFinishButton)!!
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The save screen, once it shows the recorded stats (its model loads off the main thread; its save waits for it).
        assertTrue(PhoneStart.screen(host).toString(), runUntil(20) {
            shown(host) is RecordSaveFragment && stat(host, "DISTANCE (KM)").orEmpty().isNotEmpty()
        })
    }

    /** The drawer's workouts, once listed (the user opens Workouts again until they are): the titles of their rows. */
    private fun listedWorkouts(host: HostActivity): List<String> {
        assertTrue(PhoneStart.screen(host).toString(), runUntil(60) {
            tapDrawerEntry(host, "Workouts")
            val list = host.findViewById<RecyclerView>(R.id.workout_list)
            runUntil(5) { shown(host) is WorkoutsFragment && list.adapter?.itemCount ?: 0 > 0 }
        })
        return PhoneStart.screen(host).filter { it.startsWith("title: ") }.map { it.removePrefix("title: ") }
    }

    @Test
    fun aWalkRecordedAfterTheUsersPickIsSavedListedAndOpenedAndADiscardedOneIsNot() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-21")
            // An account made elsewhere, signed in on this phone before.
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "recsave@example.com"
                password = "s3cret"
                firstName = "Rec"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
                .process("recsave@example.com", "s3cret").isSuccess)

            // The studio's tape is one preferences store a process (its delegate keeps the first application's): a fresh
            // install starts with it empty.
            runBlocking { fromGraph<StudioTapeStorage>("providesStudioTapeStorageProvider").clearTape() }

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            assertTrue(PhoneStart.screen(host).contains("recordActionButton: Start workout"))

            // The header opens the workout settings, whose recent types offer Walk; back on the record screen it heads it.
            host.findViewById<View>(R.id.header_layout)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { find(host.window.decorView, "Walk") != null })
            tap(host.window.decorView, "Walk")
            shadowOf(Looper.getMainLooper()).idle()
            host.onBackPressed()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { PhoneStart.screen(host).contains("header_title: Walk") })
            answerTheRecordScreen(host)

            recordAWalk(host, 30)
            val name = PhoneStart.screen(host).first { it.startsWith("tet: ") }.removePrefix("tet: ")
            assertTrue(name, name.endsWith(" km Walk"))
            // The user picks Friends: it becomes the account's workout privacy, and its profile privacy stays.
            val profilePrivacy = userManager.currentUser.profilePrivacy?.level
            host.findViewById<ListItemDropdown>(R.id.privacy_type_picker)!!.setSelection(1)
            assertTrue(runUntil(20) { userManager.currentUser.workoutPrivacy?.level == Privacy.PrivacyLevel.FRIENDS })
            assertEquals(profilePrivacy, userManager.currentUser.profilePrivacy?.level)
            host.findViewById<View>(R.id.save_workout_button)!!.performClick()
            // Its details show the walk, though it is not on the web API yet.
            assertTrue(PhoneStart.screen(host).toString(), runUntil(30) {
                shown(host) is WorkoutDetailsFragment && PhoneStart.screen(host).contains("workout_details_title: $name")
            })

            // The phone is online: the app's worker sends it to the web API, and the drawer's workouts list it.
            assertEquals(listOf(name), listedWorkouts(host))
            tap(host.window.decorView, name)
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) {
                shown(host) is WorkoutDetailsFragment && PhoneStart.screen(host).contains("workout_details_title: $name")
            })

            // Another walk, discarded on the save screen: Back asks first (kept on Cancel), then the action bar's Discard.
            host.onBackPressed()
            tap(host.window.decorView, "Record Workout")
            assertTrue(runUntil(20) {
                allowWhatTheSystemAsks(host)
                PhoneStart.screen(host).contains("recordActionButton: Start workout")
            })
            recordAWalk(host, 30)
            host.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            var dialog = ShadowDialog.getLatestDialog()
            assertTrue("$dialog", dialog.isShowing && find(dialog.window!!.decorView, "Discard this workout?") != null)
            tap(dialog.window!!.decorView, "Cancel")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shown(host) is RecordSaveFragment)
            val toolbar = host.toolbar
            assertTrue(toolbar.isShown)
            val discard = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.single { it.title.toString() == "Discard" }
            toolbar.menu.performIdentifierAction(discard.itemId, 0)
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowDialog.getLatestDialog()
            tap(dialog.window!!.decorView, "Discard")
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is RecordFragment })
            assertEquals(listOf(name), listedWorkouts(host))
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
