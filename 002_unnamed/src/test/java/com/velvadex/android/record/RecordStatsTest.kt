package com.velvadex.android.record

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeAdapter
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneDevice
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import java.time.Duration
import javax.inject.Provider
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.StudioTapeStorage

/**
 * The host's record screen, whose controllers the graph makes through their factories and injectors, shows
 * the chosen activity's stats (distance in the user's unit and the time) in its stats panel, and its record button
 * starts a recording that adds up the device's locations while the panel stays on.
 */
@RunWith(PhoneRunner::class)
@Config(application = BaseApplication::class)
class RecordStatsTest {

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

    /** The label and value of each stat that the record screen's stats panel shows. */
    private fun stats(view: View): List<Pair<String, String>> = when {
        !view.isShown -> emptyList()
        view.id == R.id.statValue -> listOf(
            ((view.parent as View).findViewById<TextView>(R.id.statLabel)?.text ?: "").toString() to (view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { stats(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLiveStatsShowTheDistanceAndTimeOfTheRecordedLocations() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION)
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
                email = "recstats@example.com"
                password = "s3cret"
                firstName = "Rec"
            })
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            val userManager = fromGraph<Any>("provideUserManagerProvider") as UserManager
            assertTrue(UserLoginProcess(fromGraph<AuthenticationManager>("authenticationManagerProvider"), userManager)
                .process("recstats@example.com", "s3cret").isSuccess)
            // The user's pick on the record screen's activity type picker (Run), as the web API sends the type.
            val run = GsonBuilder().registerTypeAdapter(ActivityType::class.java, ActivityTypeAdapter()).create().fromJson(
                "{\"name\":\"Run\",\"location_aware\":true,\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}],\"root\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}}",
                ActivityType::class.java)
            thread { fromGraph<ActivityTypeManagerHelper>("activityTypeManagerHelperProvider").setSelectedRecordActivityType(run) }.join()
            runBlocking { fromGraph<StudioTapeStorage>("providesStudioTapeStorageProvider").clearTape() }

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            assertTrue(PhoneStart.screen(host).contains("recordActionButton: Start workout"))

            // The stats panel shows the run's stats, distance in the user's unit and the time, from zero.
            val distanceFormat = fromGraph<DistanceFormat>("distanceFormatProvider")
            val distanceLabel = distanceFormat.getLabelWithUnits(false)
            val durationLabel = app.getString(R.string.duration)
            val shown = { stats(host.window.decorView).toMap() }
            assertTrue(shown().toString(), runUntil(20) { shown().keys.containsAll(listOf(distanceLabel, durationLabel)) })
            assertEquals(shown().toString(), app.getString(R.string.zero), shown()[distanceLabel])

            // The record button starts the recording that the panel's stats follow, and it takes the device's locations.
            val timer = fromGraph<RecordTimer>("recordTimerProvider")
            host.findViewById<View>(R.id.recordActionButton)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { timer.isRecordingWorkout })
            val start = System.currentTimeMillis()
            for (i in 0 until 30) {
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
            }
            assertTrue(runUntil(20) { fromGraph<RecordStatsManager>("recordStatsManagerProvider").totalDistanceMeters > 50f })
            assertTrue(shown().toString(), shown().keys.containsAll(listOf(distanceLabel, durationLabel)))
            // The panel's live stats follow the recording: the distance and the time are no longer zero.
            val zeroTime = fromGraph<DurationFormat>("durationFormatProvider").format(0)
            assertTrue(shown().toString(), runUntil(20) {
                shown()[distanceLabel] !in listOf(app.getString(R.string.zero), distanceFormat.format(0.0, false)) &&
                    shown()[durationLabel] != zeroTime })
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
