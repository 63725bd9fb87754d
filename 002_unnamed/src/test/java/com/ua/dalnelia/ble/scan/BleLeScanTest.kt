/*
 * Checks BleLeScan against Robolectric's shadow of the platform LE scanner. Scan results added to
 * the shadow are handed to each scan that starts, and idling the main looper delivers them to the
 * test callback, which records devices and failures. A filter given to startScan picks the devices
 * to report, and classic devices are skipped even when the filter accepts them. The last test
 * triggers a platform failure and checks that the scanner can start again.
 */
package com.ua.dalnelia.ble.scan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DeviceFilter
import com.ua.dalnelia.DeviceScanCallback
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ScanFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

/** A BLE scan over the platform scanner reports the devices its filter wants, and frees itself when the platform gives up. */
@RunWith(RobolectricTestRunner::class)
class BleLeScanTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val failures = mutableListOf<ScanFailure>()
    private val found = mutableListOf<DiscoveryResult>()
    private lateinit var adapter: BluetoothAdapter

    /**
     * Runs before each test: LE feature on, adapter enabled, and AsyncTask work run inline so that
     * the scan's background steps finish before the looper is idled.
     */
    @Before
    fun bluetoothLe() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        adapter.enable()
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    /**
     * Each call gives a new scanner wired to the shared found and failures lists.
     */
    private fun scanner() = BleLeScan(context, adapter).also {
        it.setDeviceScanCallback(object : DeviceScanCallback {
            override fun onDeviceFound(discoveryResult: DiscoveryResult, deviceFilter: DeviceFilter) { found.add(discoveryResult) }
            override fun onScanFailed(scanFailure: ScanFailure) { failures.add(scanFailure) }
        })
    }

    /**
     * Shadow device with a name and the LE type, as BleLeScan needs in order to report it.
     */
    private fun leDevice(address: String, name: String): BluetoothDevice = adapter.getRemoteDevice(address).also {
        shadowOf(it).setName(name)
        shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_LE)
    }

    @Test
    fun scanReportsTheMatchingDevicesThePlatformSees() {
        // The platform scanner hands the devices in reach to each scan that starts.
        val platform = shadowOf(adapter.bluetoothLeScanner)
        // No scan record and a zero timestamp; only the device and RSSI are checked.
        platform.addScanResult(ScanResult(leDevice("AA:BB:CC:DD:EE:01", "Shoe"), null, -60, 0L))
        platform.addScanResult(ScanResult(leDevice("AA:BB:CC:DD:EE:02", "Strap"), null, -50, 0L))
        // The filter keeps "Shoe" only, so "Strap" must not be reported.
        assertTrue(scanner().startScan { it.name == "Shoe" })
        // Results reach the callback through the main looper, so nothing arrives until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, found.size)
        assertEquals("AA:BB:CC:DD:EE:01", found[0].device.address)
        assertEquals(-60, found[0].rssi)
        assertEquals(BluetoothDevice.DEVICE_TYPE_LE, found[0].device.type)
    }

    @Test
    fun aClassicBluetoothDeviceInReachIsSkipped() {
        val platform = shadowOf(adapter.bluetoothLeScanner)
        // A classic-type device in reach, which the scanner skips even though the filter accepts
        // everything.
        val headset = adapter.getRemoteDevice("AA:BB:CC:DD:EE:03").also {
            shadowOf(it).setName("Headset")
            shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        }
        platform.addScanResult(ScanResult(headset, null, -70, 0L))
        platform.addScanResult(ScanResult(leDevice("AA:BB:CC:DD:EE:01", "Shoe"), null, -60, 0L))
        assertTrue(scanner().startScan { true })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("AA:BB:CC:DD:EE:01"), found.map { it.device.address })
    }

    @Test
    fun platformFailureFreesTheScannerForANewScan() {
        val scan = scanner()
        assertTrue(scan.startScan { true })
        // Fires the failure through the callback the scanner registered with the platform;
        // SCAN_FAILED_INTERNAL_ERROR reaches the app as ScanFailure.UNKNOWN.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.first().onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        assertEquals(listOf(ScanFailure.UNKNOWN), failures)
        // The failure ended the scan, so a new start is not refused as ALREADY_SCANNING.
        assertTrue(scan.startScan { true })
    }
}
