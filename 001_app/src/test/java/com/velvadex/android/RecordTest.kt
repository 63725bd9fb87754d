/*
 * Robolectric tests that start the watch app, play the phone by sending messages and data items
 * through DataLayer, and judge the result by the WatchStart.screen text dump, the drawer's peek
 * icon, the sensor manager's registered listeners and the DataLayer.sent() list. Every phone input
 * is followed by a 100 ms main-looper idle, so updates posted by the handlers are shown before the
 * assertions.
 */
package com.velvadex.android

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.wear.messaging.WearRemoteManager
import com.google.android.gms.wearable.DataMap
import com.milenex.android2.R
import com.velvadex.android.remote.WearListenerService
import com.velvadex.android.view.MainActivity
import datalayer.DataLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import wear.sensor.HeartRateSensor
import wear.units.ActivityTypeManager
import wear.units.UserManager

/**
 * The recording screen from the watch start, with the phone played by the Wearable Data Layer
 * stand-in (stubs/datalayer): its messages and data items reach WearListenerService, and what
 * the watch sends is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w240dp-h240dp-round-watch")
class RecordTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    /**
     * The sensor manager the app registers with; its shadow's listener list shows whether the
     * heart-rate sensor runs.
     */
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val heartRate = ShadowSensor.newInstance(Sensor.TYPE_HEART_RATE)

    @Before
    fun phoneDefaults() {
        // The units, the activity type and the listener slots are statics shared by every test.
        UserManager.user.isMetric = true
        // activityWithoutDistanceShowsDurationAndCalories sets usesDistance to false, so without
        // this reset the next test would inherit it.
        ActivityTypeManager.activityType.usesDistance = true
        ActivityTypeManager.activityType.usesSpeed = false
        // Cleared so that no slot set by an earlier test's objects is still set when this test
        // starts.
        WearListenerService.listener = null
        WearRemoteManager.nodeId = null
        HeartRateSensor.listener = null
        WearRemoteManager.activityListener = null
        shadowOf(sensorManager).addSensor(heartRate)
    }

    /**
     * Sends one message, e.g. "/state" with "RECORDING", then idles.
     */
    private fun phone(path: String, payload: String) {
        DataLayer.sendMessage(path, payload)
        idle()
    }

    /**
     * Fills a DataMap through the receiver lambda, e.g. putLong("duration", 125), and puts it at
     * the path.
     */
    private fun phoneData(path: String, fill: DataMap.() -> Unit) {
        DataLayer.putDataItem(path, DataMap().apply(fill))
        idle()
    }

    /**
     * Advances the main looper by 100 ms, running every task due by then; later ones stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The watch start, then the phone reports a recording: the record screen opens. */
    private fun recording(): MainActivity {
        val activity = WatchStart.launch()
        phone("/state", "RECORDING")
        return activity
    }

    /**
     * createdFromResId is the id the drawable was loaded from, comparable with R.drawable values.
     */
    private fun peekIcon(activity: MainActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.peek_action).drawable).createdFromResId

    @Test
    fun statsFromPhoneFillTheRecordPages() {
        val activity = recording()
        // 125 s is expected as 2:05, with no hour part.
        phoneData("/duration") { putLong("duration", 125) }
        // 1500 m in metric is expected as 1.50 km.
        phoneData("/distance") { putFloat("distance", 1500f) }
        // 1234 is expected with a grouping separator, 1,234.
        phoneData("/calories") { putInt("calories", 1234) }
        // "140.6" is expected as 140, cut rather than rounded; "Zone 3" shows only as 3.
        phoneData("/hr_zone") { putString("hr_avg", "140.6"); putString("hr_max", "171"); putString("hr_zone", "Zone 3") }

        val screen = WatchStart.screen(activity)
        assertTrue(screen.contains("main_stat_label: 2:05"))
        assertTrue(screen.contains("left_stat_label: Distance (km)"))
        assertTrue(screen.contains("left_stat_text: 1.50"))
        assertTrue(screen.contains("second_stat_text: 1,234"))
        assertTrue(screen.contains("right_stat_label: 3"))
        assertTrue(screen.contains("averageHeartRate: 140"))
        assertTrue(screen.contains("maxHeartRate: 171"))
    }

    /** The record screen asks for the units; the phone's answer turns the page to miles. */
    @Test
    fun imperialUnitsFromPhoneShowMiles() {
        val activity = recording()
        // The record screen asked for the units before any answer came.
        assertTrue(DataLayer.sent().contains("/pref UNITS"))
        phone("/pref", "IMPERIAL")
        // 3218.688 m is two miles at 1609.344 m each, hence 2.00; sent after the units so it is
        // formatted in miles.
        phoneData("/distance") { putFloat("distance", 3218.688f) }

        val screen = WatchStart.screen(activity)
        assertTrue(screen.contains("left_stat_label: Distance (mi)"))
        assertTrue(screen.contains("left_stat_text: 2.00"))
    }

    /** An activity without distance opens on the page that SpeedPaceStatsFragment shows. */
    @Test
    fun activityWithoutDistanceShowsDurationAndCalories() {
        // Set before recording() so the record screen is built for it.
        ActivityTypeManager.activityType.usesDistance = false
        val activity = recording()
        phoneData("/duration") { putLong("duration", 3725) }
        phoneData("/calories") { putInt("calories", 321) }

        val screen = WatchStart.screen(activity)
        assertTrue(screen.contains("main_stat_label: " + app.getString(R.string.duration)))
        // The first page shows only the right chevron.
        assertEquals(listOf(false, true), chevrons(activity))
        // 3725 s is 1 h 2 min 5 s; past an hour an hour part appears.
        assertTrue(screen.contains("main_stat_text: 1:02:05"))
        assertTrue(screen.contains("second_stat_label: " + app.getString(R.string.calories)))
        assertTrue(screen.contains("second_stat_text: 321"))

        // Its three pages: the chevrons point to the pages that remain.
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Setting currentItem turns pages; the middle one shows both chevrons, the last only the
        // left.
        pager.currentItem = 1
        assertEquals(listOf(true, true), chevrons(activity))
        pager.currentItem = 2
        assertEquals(listOf(true, false), chevrons(activity))
        // Its heart-rate page has no average: one max label, dashes for the values.
        val heartRatePage = WatchStart.screen(activity)
        assertTrue(heartRatePage.contains("averageHrLabel: " + app.getString(R.string.max_heart_rate_label)))
        assertTrue(heartRatePage.contains("averageHeartRate: —"))
        // Checked by prefix, so any maxHrLabel line fails.
        assertFalse(heartRatePage.any { it.startsWith("maxHrLabel") })
    }

    /**
     * Left then right chevron, true only when VISIBLE.
     */
    private fun chevrons(activity: MainActivity) =
        listOf(R.id.chevron_left, R.id.chevron_right).map { activity.findViewById<ImageView>(it).visibility == View.VISIBLE }

    /**
     * Pause and resume follow the phone's state: the sensor stops while paused and the drawer
     * offers resume; finishing clears the stats.
     */
    @Test
    fun pauseResumeAndFinishFollowThePhone() {
        val activity = recording()
        assertEquals(R.drawable.ic_pause, peekIcon(activity))
        assertTrue(shadowOf(sensorManager).getListeners().isNotEmpty())

        // Each click is followed by the phone's matching state before the checks.
        activity.findViewById<View>(R.id.button_pause).performClick()
        phone("/state", "RECORDING_PAUSED")
        assertEquals(R.drawable.ic_resume, peekIcon(activity))
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty())

        activity.findViewById<View>(R.id.button_resume).performClick()
        phone("/state", "RECORDING_RESUMED")
        assertEquals(R.drawable.ic_pause, peekIcon(activity))
        assertTrue(shadowOf(sensorManager).getListeners().isNotEmpty())

        // Set so the "- -" after finishing shows stats cleared, not never filled.
        phoneData("/duration") { putLong("duration", 125) }
        activity.findViewById<View>(R.id.button_finish).performClick()
        phone("/state", "NOT_RECORDING")
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty())
        assertTrue(WatchStart.screen(activity).contains("main_stat_label: - -"))
        // Exactly these three, in click order; GET_APP_STATE requests are filtered out as they do
        // not come from the buttons.
        assertEquals(listOf("/action PAUSE", "/action RESUME", "/action FINISH"),
            DataLayer.sent().filter { it.startsWith("/action") && it != "/action GET_APP_STATE" })
    }

    /** Started on the watch: START goes to the phone, and its RECORDING starts the sensor. */
    @Test
    fun recordingStartedOnTheWatchWaitsForThePhone() {
        val activity = WatchStart.launch()
        // Starting from the watch is expected to send START to the phone.
        activity.showRecord(false)
        idle()
        assertTrue(DataLayer.sent().contains("/action START"))
        // No sensor until the phone answers RECORDING.
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty())

        phone("/state", "RECORDING")
        assertTrue(shadowOf(sensorManager).getListeners().isNotEmpty())
        assertEquals(R.drawable.ic_pause, peekIcon(activity))
    }

    @Test
    fun sensorReadingReachesTheHeartRatePage() {
        val activity = recording()
        // single() also asserts exactly one listener, cast to HeartRateSensor.
        val sensor = shadowOf(sensorManager).getListeners().single() as HeartRateSensor
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(heartRate).setValues(floatArrayOf(72.8f)).setTimestamp(1).build())
        idle()

        // Kept raw and sent unchanged as "/heart_rate 72.8", while the screens show 72.
        assertEquals(72.8f, sensor.latestHeartRate.bpm)
        assertTrue(DataLayer.sent().contains("/heart_rate 72.8"))
        val screen = WatchStart.screen(activity)
        assertTrue(screen.contains("currentHeartRate: 72"))
        assertTrue(screen.contains("right_stat_text: 72"))
    }

    @Test
    fun deniedBodySensorPermissionShowsTheSettingsDialog() {
        val activity = recording()
        // Without the permission, the record screen requests BODY_SENSORS alone with request code
        // 1.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertEquals(Manifest.permission.BODY_SENSORS, request.requestedPermissions.single())

        activity.onRequestPermissionsResult(1, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // A denial reports "/hr_permission disabled" to the phone and shows the denied-permission
        // dialog.
        assertTrue(DataLayer.sent().contains("/hr_permission disabled"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.hr_permission_denied), dialog.findViewById<TextView>(R.id.message).text)

        // Its settings button opens this app's details in the system settings.
        dialog.findViewById<View>(R.id.button_ok).performClick()
        // The app-details settings action with a package: URI for this app, and the dialog closes.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
        assertFalse(dialog.isShowing)
    }

    /** The system restarts the sticky service after killing it, with no intent. */
    @Test
    fun restartedServiceTakesNoIntent() {
        val service: Service = Robolectric.buildService(WearListenerService::class.java).create().get()
        // A null intent, flags 0 and start id 2 must still yield START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2))
    }

    @Test
    fun grantedPermissionIsNotAskedAgain() {
        // Granted before launch: no request, and "/hr_permission enabled" goes to the phone.
        shadowOf(app).grantPermissions(Manifest.permission.BODY_SENSORS)
        val activity = recording()
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertTrue(DataLayer.sent().contains("/hr_permission enabled"))
    }
}
