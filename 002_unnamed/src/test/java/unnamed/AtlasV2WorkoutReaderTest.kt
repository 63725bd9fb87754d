package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.ble.BleUtil
import com.ua.dalnelia.exception.DeviceCallbackException
import com.velvadex.android.device.atlas.v2.AtlasV2WorkoutVisitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** A V2 pod's stored workout, served by the mock BLE hub, read back through the pod's workout reader into the sync's visitor. */
@RunWith(RobolectricTestRunner::class)
class AtlasV2WorkoutReaderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        DeviceFilterConfig.mockedDevicesEnabled = false
    }

    private fun readWorkouts(options: Map<String, Any>): AtlasV2WorkoutVisitor {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        BleUtil.getAdapter(app)!!.enable()
        val manager = DeviceManagerBuilder(app).build()
        // The debug tool's switch, as the app keeps it: in its debug prefs, loaded by DeviceFilterConfig. The app's
        // start (run by this test's Application when an earlier test left the process foregrounded) reloads the
        // settings from these prefs on a worker thread, so setting the static alone could be undone mid-test.
        app.getSharedPreferences("atlas_debug_shared_prefs_name", Context.MODE_PRIVATE).edit()
            .putBoolean("mocked_devices_enabled", true).commit()
        DeviceFilterConfig.setContext(app)
        val address = "00:00:00:00:00:04"
        // The debug tool's "OOBE" pod with an "AtlasWorkoutDownload" workout stored on it.
        MockDeviceManager(manager, DeviceFilterConfig.INSTANCE, ConfigurationFactory()).addDevice(MockDevice("pod", address),
            ScanningConfiguration(listOf("OOBE", "AtlasWorkoutDownload"), mapOf("deviceAddress" to address, "atlasVersion" to 2) + options))
        val device = AtlasV2Device(BleUtil.getAdapter(app)!!.getRemoteDevice(address))
        val connection = manager.connect(device, ConnectStrategy.DEFAULT, object : DeviceCallback {
            override fun onStatusChanged(connection: DeviceConnection?, newState: Int, exception: DeviceCallbackException?) {}
            override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {}
        }, 0L) as AtlasDeviceConnection
        awaitUntil { connection.getFeature(AtlasV2WorkoutReader::class.java) != null }

        val visitor = AtlasV2WorkoutVisitor()
        val outcome = mutableListOf<Exception?>()
        connection.getFeature(AtlasV2WorkoutReader::class.java)!!.readWorkoutsSinceDate(Date(0), visitor) { outcome.add(it) }
        awaitUntil { outcome.isNotEmpty() }
        assertEquals(listOf(null), outcome)
        return visitor
    }

    @Test
    fun anUntetheredRunIsReadWithItsTimeSeries() {
        val visitor = readWorkouts(mapOf("startTime" to 1_000_000, "duration" to 600, "distance" to 321869, "strides" to 2000))

        val workout = visitor.workouts.single()
        assertEquals(Date(1_000_000_000L), workout.startDateTime)
        assertEquals(600, workout.timeTaken)
        assertEquals(3218.69, workout.distance!!, 0.001)
        assertEquals(4000, workout.stepsNumber)
        // One row each 5 s: 10 strides of 1.608 m, each 480 ms long.
        val series = workout.timeSeries!!
        assertEquals(120, series.size)
        val first = series.first()
        assertEquals(5000L, first.timeOffset)
        assertEquals(20, first.steps)
        assertEquals(1.608, first.strideLength!!, 0.0001)
        assertEquals(3.35, first.speed!!, 0.0001)
        assertEquals(125.0, first.strideCadence!!, 0.0001)
        assertEquals(1929.6, series.last().distance!!, 0.001)
        assertEquals(1_000_600_000L, visitor.lastReadDate)
    }

    @Test
    fun aTetheredWorkoutIsReadButNotKept() {
        val visitor = readWorkouts(mapOf("startTime" to 1_000_000, "isUntethered" to false))

        assertEquals(1, visitor.totalWorkouts)
        assertTrue(visitor.workouts.isEmpty())
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
