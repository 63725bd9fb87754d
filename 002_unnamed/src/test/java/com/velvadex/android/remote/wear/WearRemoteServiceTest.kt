package com.velvadex.android.remote.wear

import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser
import com.google.gson.GsonBuilder
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeAdapter
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.dataconsumer.consumers.DialogAction
import com.velvadex.android.dataconsumer.consumers.RecordEmitter
import com.velvadex.android.record.RecordForegroundNotificationService
import com.velvadex.android.record.RecordTimer
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.remote.RemoteManager
import datalayer.DataLayer
import io.uacf.identity.sdk.UacfIdentitySdkManager
import javax.inject.Provider
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer

/**
 * The watch app's messages on the phone, as the Wearable Data Layer hands them to the service that the manifest
 * registers (its stand-in in stubs/datalayer plays the watch): the watch's actions drive the phone's recording on the
 * app's graph, and the phone's answers reach the watch.
 */
@RunWith(RobolectricTestRunner::class)
class WearRemoteServiceTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private lateinit var server: PhoneServer

    @Before
    fun setUp() {
        server = PhoneServer.start()
        // A device has an Android id, which the app's requests carry (X-Device-ID); the host has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun tearDown() = server.stop()

    /** The graph's binding behind the provider field of that name (the generated form keeps them private). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fromGraph(provider: String): T {
        val graph = app.generatedComponent()
        return (graph.javaClass.getDeclaredField(provider).apply { isAccessible = true }.get(graph) as Provider<T>).get()
    }

    /** Runs the phone's main looper until [condition] holds, for at most 20 s. */
    private fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue(what + ": " + DataLayer.sent(), System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    private fun watchSends(action: String) = DataLayer.sendMessage("/action", action)

    @Test
    fun theWatchsActionsDriveThePhonesRecordingAndItsStateReachesTheWatch() {
        // An earlier test's session (the identity SDK's statics) is ended first, as a fresh process starts.
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "runner@example.com"
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("runner@example.com", "s3cret").isSuccess)
        // A recording takes the selected activity type; no catalogue here has one (the maker fills them), so the user's
        // pick, as the record screen's picker sets it, is read as the web API sends one.
        val treadmill = GsonBuilder().registerTypeAdapter(ActivityType::class.java, ActivityTypeAdapter()).create().fromJson(
            "{\"name\":\"Treadmill Run\",\"location_aware\":false,\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/208/\",\"id\":\"208\"}],\"root\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}}",
            ActivityType::class.java)
        val helper = fromGraph<ActivityTypeManagerHelper>("activityTypeManagerHelperProvider")
        // It also stores the recent pick (a database write, off the main thread).
        thread { helper.setSelectedRecordActivityType(treadmill) }.join()
        val timer = fromGraph<RecordTimer>("recordTimerProvider")

        watchSends("GET_APP_STATE")
        await("the phone answers that it does not record") { "/state NOT_RECORDING" in DataLayer.sent() }

        watchSends("START")
        await("the phone records") { timer.isRecordingWorkout && "/state RECORDING" in DataLayer.sent() }

        watchSends("PAUSE")
        await("the phone pauses") { timer.isPaused && "/state RECORDING_PAUSED" in DataLayer.sent() }

        watchSends("FINISH")
        await("the phone stops") {
            !timer.isRecordingWorkout && DataLayer.sent().lastIndexOf("/state NOT_RECORDING") > DataLayer.sent().indexOf("/state RECORDING_PAUSED")
        }

        // The finished workout waits on the phone to be saved or discarded.
        val remote = fromGraph<RemoteManager>("remoteManagerProvider")
        await("the finished workout waits to be saved") { remote.pendingWorkout != null }

        watchSends("SAVE")
        await("the phone saves the workout") { "/state SAVED" in DataLayer.sent() }
        assertTrue(remote.pendingWorkout.ready!!)

        watchSends("GET_WORKOUT_STATS")
        await("the watch gets the workout's summary") { DataLayer.sent().any { it.startsWith("/summary ") } }
        assertFalse(timer.isRecordingWorkout)
    }

    @Test
    fun theWatchsSaveWithNoFinishedWorkoutOnThePhoneIsIgnored() {
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "nosave@example.com"
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("nosave@example.com", "s3cret").isSuccess)

        // Nothing was recorded on the phone: the watch's Save is ignored, and the phone goes on answering.
        watchSends("SAVE")
        watchSends("GET_APP_STATE")
        await("the phone still answers") { "/state NOT_RECORDING" in DataLayer.sent() }
        assertFalse(DataLayer.sent().toString(), "/state SAVED" in DataLayer.sent())
    }

    @Test
    fun aStartThatThePowerSaverHoldsBackShowsNoRecordingNotification() {
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(UacfV2PostEcommUser().apply {
            email = "saver@example.com"
            password = "s3cret"
            firstName = "Ann"
        })
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        assertTrue(fromGraph<UserLoginProcess>("userLoginProcessProvider").process("saver@example.com", "s3cret").isSuccess)
        // A run (located by GPS) is picked, the user's Delay Start is set, and the phone's power saver is on.
        val run = GsonBuilder().registerTypeAdapter(ActivityType::class.java, ActivityTypeAdapter()).create().fromJson(
            "{\"name\":\"Run\",\"location_aware\":true,\"_links\":{\"self\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}],\"root\":[{\"href\":\"/v7.2/activity_type/16/\",\"id\":\"16\"}]}}",
            ActivityType::class.java)
        thread { fromGraph<ActivityTypeManagerHelper>("activityTypeManagerHelperProvider").setSelectedRecordActivityType(run) }.join()
        fromGraph<RecordSettingsStorage>("recordSettingsStorageProvider").setDelayStartMs(10_000L)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        val asked = mutableListOf<DialogAction>()
        val prompts = CoroutineScope(Dispatchers.Unconfined)
        prompts.launch { fromGraph<RecordEmitter>("providesRecordEmitterProvider").recordingDialogAction.collect { asked += it } }

        // The start asks to leave the power saver instead: no countdown runs and nothing records, so no notification says so.
        watchSends("START")
        await("the phone asks to leave the power saver") { DialogAction.POWER_SAVE_MODE in asked }
        prompts.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fromGraph<RecordTimer>("recordTimerProvider").isRecordingWorkout)
        assertFalse(shadowOf(app).allStartedServices.toString(),
            shadowOf(app).allStartedServices.any { it.component?.className == RecordForegroundNotificationService::class.java.name })
    }
}
