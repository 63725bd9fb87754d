package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.ble.BleDevice
import com.ua.dalnelia.ble.BleUtil
import com.ua.dalnelia.ble.feature.running.model.RscMeasurement
import com.ua.dalnelia.exception.DeviceCallbackException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug tool's mock devices: a mocked pod's set-up, applied through the mock device manager, serves the pod on the mock BLE hub. */
@RunWith(RobolectricTestRunner::class)
class MockDeviceManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        DeviceFilterConfig.mockedDevicesEnabled = false
    }

    @Test
    fun anOobePodAddedToTheMockDevicesStreamsRscMeasurementsOnceConnected() {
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
        val mocks = MockDeviceManager(manager, DeviceFilterConfig.INSTANCE, ConfigurationFactory())

        // The debug tool's "OOBE" set-up: the pod's services, device information and RSC characteristics.
        mocks.addDevice(MockDevice("pod", "00:00:00:00:00:04"), ScanningConfiguration(listOf("OOBE"), mapOf("deviceAddress" to "00:00:00:00:00:04", "atlasVersion" to 2)))

        val device = BleDevice(BleUtil.getAdapter(app)!!.getRemoteDevice("00:00:00:00:00:04"), "pod", 2)
        val connection = manager.connect(device, ConnectStrategy.DEFAULT, object : DeviceCallback {
            override fun onStatusChanged(connection: DeviceConnection?, newState: Int, exception: DeviceCallbackException?) {}
            override fun onFeaturesDiscovered(connection: DeviceConnection?, exception: DeviceCallbackException?) {}
        }, 0L) as BleDeviceConnection
        awaitUntil { connection.getHandler(AtlasWriteTarget::class.java) != null }

        val rsc = connection.getHandler(AtlasWriteTarget::class.java) as AtlasWriteTarget
        val measurements = mutableListOf<RscMeasurement>()
        rsc.listeners.add(RscMeasurementListener { measurements.add(it) })
        rsc.setNotificationsEnabled(true)
        awaitUntil { measurements.isNotEmpty() }

        // The pod runs at 3 m/s, 170 steps a minute, 1.06 m a stride; each second adds 3 m to its total.
        val first = measurements.first()
        assertEquals(3.0, first.speed, 0.001)
        assertEquals(170, first.cadence)
        assertEquals(1.06, first.strideLength, 0.001)
        assertEquals(3.0, first.totalDistance, 0.001)
    }

    private fun awaitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
