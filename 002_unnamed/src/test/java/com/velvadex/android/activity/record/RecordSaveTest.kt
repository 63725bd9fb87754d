package com.velvadex.android.activity.record

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkInfo
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.GsonBuilder
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeAdapter
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.android.PhoneRunner
import com.velvadex.android.PhoneStart
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.WorkoutDataSource
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.record.RecordStatsManager
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.finish.fragment.RecordSaveFragment
import io.uacf.identity.sdk.UacfIdentitySdkManager
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.AuthenticationType
import java.time.Duration
import javax.inject.Provider
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phoneserver.PhoneServer
import unnamed.StudioTapeStorage

/**
 * Issues 19/21: a workout recorded on the host's record screen from the locations the device reports, finished and saved
 * on the save screen, is kept in the user's workouts and, once the device is online, sent to the web API.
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

    @Test
    fun aWorkoutRecordedFromTheDevicesLocationsIsSavedAndKept() {
        val server = PhoneServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
                .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-21")
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION)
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
            // The user's pick on the record screen's activity type picker (Run), as the web API sends the type: the local web
            // API has no activity type catalogue (the maker fills it). Storing the pick writes the database, off the main thread.
            val run = GsonBuilder().registerTypeAdapter(ActivityType::class.java, ActivityTypeAdapter()).create().fromJson(
                "{\"name\":\"Run\",\"location_aware\":true,\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}],\"root\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}}",
                ActivityType::class.java)
            thread { fromGraph<ActivityTypeManagerHelper>("activityTypeManagerHelperProvider").setSelectedRecordActivityType(run) }.join()

            // The studio's tape is one preferences store a process (its delegate keeps the first application's): a fresh
            // install starts with it empty.
            runBlocking { fromGraph<StudioTapeStorage>("providesStudioTapeStorageProvider").clearTape() }

            val host = PhoneStart.launch(PhoneStart.launcher()!!, 30) as HostActivity
            assertTrue(PhoneStart.screen(host).contains("recordActionButton: Start workout"))
            val timer = fromGraph<RecordTimer>("recordTimerProvider")

            // Start, as the user taps the record button.
            host.findViewById<View>(R.id.recordActionButton)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { timer.isRecordingWorkout })

            // The device reports a walk north along a meridian, one fix a second.
            val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            val start = System.currentTimeMillis()
            for (i in 0 until 30) {
                locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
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

            // The fixes reach the recording off the main thread: wait until they add up to the walk (about 97 m).
            assertTrue(runUntil(20) { fromGraph<RecordStatsManager>("recordStatsManagerProvider").totalDistanceMeters > 50f })

            // Pause, then hold the finish button to its end.
            host.findViewById<View>(R.id.recordActionButton)!!.performClick()
            assertTrue(runUntil(10) { timer.isPaused })
            val finish = host.findViewById<View>(R.id.holdToFinishButton)!!
            finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            finish.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0f, 0f, 0))
            assertTrue(PhoneStart.screen(host).toString(), runUntil(20) { shown(host) is RecordSaveFragment })

            // The save screen's save button.
            assertTrue(runUntil(20) { host.findViewById<View>(R.id.save_workout_button)?.isShown == true })
            host.findViewById<View>(R.id.save_workout_button)!!.performClick()
            assertTrue(PhoneStart.screen(host).toString(), runUntil(30) { shown(host) !is RecordSaveFragment })

            // Kept on the device as the app keeps a saved recording until it is sent: a ready pending workout with the
            // recorded route's time series.
            val pending = fromGraph<PendingWorkoutManager>("pendingWorkoutManagerProvider")
            // (The database is read off the main thread, as the app reads it.)
            var kept = emptyList<PendingWorkout>()
            assertTrue(runUntil(20) {
                thread { kept = pending.readyPendingWorkouts.orEmpty() }.join()
                kept.isNotEmpty()
            })
            val info = kept.single().workoutInfo!!
            var series = emptyList<com.velvadex.android.dal.workouts.timeseries.TimeSeries>()
            var notReady = -1L
            thread {
                series = fromGraph<WorkoutDataSource>("workoutDataSourceProvider").getTimeSeries(info.localId!!)
                notReady = pending.notReadyPendingWorkoutCount
            }.join()
            assertTrue(series.size.toString(), series.count { it.latitude != null } >= 10)
            assertEquals(0L, notReady)

            // Once online, the app's worker sends it to the web API: the server keeps it and the pending rows go.
            val workManager = WorkManager.getInstance(app)
            val sending = workManager.getWorkInfosForUniqueWork("pending_workout").get().single()
            assertEquals(WorkInfo.State.ENQUEUED, sending.state)
            // The worker runs where its constraints are met, off the main thread (which would otherwise start it
            // when the app's start-up work is scheduled again).
            thread { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(sending.id) }.join(20_000)
            assertTrue(runUntil(30) { workManager.getWorkInfoById(sending.id).get()!!.state.isFinished })
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(sending.id).get()!!.state)
            var left = -1
            thread { left = pending.readyPendingWorkoutsIncludingFatalErrors.orEmpty().size }.join()
            assertEquals(0, left)
            val ref = pending.getHrefForReferenceKey(info.localId)!!
            val request = fromGraph<AuthenticationManager>("authenticationManagerProvider")
                .addAuthentication(Request.Builder().url(server.baseUrl() + ref.href.removePrefix("/")), AuthenticationType.USER)!!
            OkHttpClient().newCall(request.build()).execute().use { assertEquals(200, it.code) }
        } finally {
            UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
            server.stop()
        }
    }
}
