/*
 * Checks the scan rules that BleScan keeps on its own, with the three platform hooks replaced. The
 * replacement startBleScan only counts calls and reports success, so radioStarts shows whether a
 * start got past BleScan's checks. Devices are fed in straight through handleDeviceFound, and only
 * those the filter accepts reach the callback.
 */
package com.ua.dalnelia.ble.scan

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DeviceFilter
import com.ua.dalnelia.DeviceScanCallback
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ScanFailure
import com.ua.dalnelia.ScanPower
import com.ua.dalnelia.ble.BleDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** BleScan's rules for starting and stopping a scan and for reporting matching devices. */
@RunWith(RobolectricTestRunner::class)
class BleScanTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val failures = mutableListOf<ScanFailure>()
    private val found = mutableListOf<DiscoveryResult>()
    private var radioStarts = 0
    private lateinit var adapter: BluetoothAdapter

    private val callback = object : DeviceScanCallback {
        override fun onDeviceFound(discoveryResult: DiscoveryResult, deviceFilter: DeviceFilter) { found.add(discoveryResult) }
        override fun onScanFailed(scanFailure: ScanFailure) { failures.add(scanFailure) }
    }

    /**
     * The override needs no radio, so the rules are checked without a real scanner.
     */
    private fun scanner() = object : BleScan(context, adapter) {
        override fun setupScanCallbacks() {}
        override fun startBleScan(adapter: BluetoothAdapter, scanPower: ScanPower): Boolean { radioStarts++; return true }
        override fun stopBleScan(adapter: BluetoothAdapter) {}
    }.also { it.setDeviceScanCallback(callback) }

    /**
     * LE feature on; each test turns the adapter on or off itself.
     */
    @Before
    fun bluetoothLe() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    @Test
    fun secondStartIsRefusedUntilTheScanStops() {
        adapter.enable()
        val scan = scanner()
        assertTrue(scan.startScan { true })
        // A start during a running scan fails with ALREADY_SCANNING and never reaches
        // startBleScan.
        assertFalse(scan.startScan { true })
        assertEquals(listOf(ScanFailure.ALREADY_SCANNING), failures)
        assertTrue(scan.stopScan())
        assertTrue(scan.startScan { true })
        // Two starts reached the radio: the first one and the one after stopScan.
        assertEquals(2, radioStarts)
    }

    @Test
    fun scanWithBluetoothOffFails() {
        adapter.disable()
        // With Bluetooth off the start fails with NOT_ENABLED before any radio call, so
        // radioStarts stays 0.
        assertFalse(scanner().startScan { true })
        assertEquals(listOf(ScanFailure.NOT_ENABLED), failures)
        assertEquals(0, radioStarts)
    }

    @Test
    fun onlyDevicesTheFilterMatchesAreReported() {
        adapter.enable()
        val scan = scanner()
        scan.startScan { it.address == "00:11:22:33:44:55" }
        // Fed in as the platform hooks would; only the address the filter names is reported.
        scan.handleDeviceFound(DiscoveryResult(BleDevice(adapter.getRemoteDevice("00:11:22:33:44:55")), -60))
        scan.handleDeviceFound(DiscoveryResult(BleDevice(adapter.getRemoteDevice("66:77:88:99:AA:BB")), -50))
        assertEquals(listOf("00:11:22:33:44:55"), found.map { it.device.address })
    }
}
