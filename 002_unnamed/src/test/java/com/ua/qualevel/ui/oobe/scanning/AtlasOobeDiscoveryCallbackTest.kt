/*
 * Checks the verdict the setup scan callback gives after the scan delay, based on shoes found and
 * their signal strength. Discoveries and updates are fed in, and the main looper is advanced by
 * SCAN_DELAY_TIME. One shoe in range is reported as found, two in range give a multiple-devices
 * error, and only weak shoes give a weak-signal error carrying the strongest weak RSSI.
 */
package com.ua.qualevel.ui.oobe.scanning

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ble.BleDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The setup scan's verdict two seconds after the first shoe in range: one shoe, several, or only weak ones. */
@RunWith(RobolectricTestRunner::class)
class AtlasOobeDiscoveryCallbackTest {

    private val found = mutableListOf<String>()
    private val errors = mutableListOf<Pair<Int, Int>>()
    private val callback = object : AtlasOobeDiscoveryCallback() {
        override fun onDeviceFound(discoveryResult: DiscoveryResult) { found.add(discoveryResult.device.address) }
        override fun onErrorFound(errorCode: Int, rssiStrength: Int) { errors.add(errorCode to rssiStrength) }
    }

    /**
     * Builds a real remote device from the Bluetooth adapter Robolectric provides, paired with the
     * given RSSI.
     */
    private fun shoe(address: String, rssi: Int): DiscoveryResult {
        val adapter = (ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        return DiscoveryResult(BleDevice(adapter.getRemoteDevice(address)), rssi)
    }

    /**
     * Advances the main looper by exactly the callback's own delay, so the posted verdict runs.
     */
    private fun waitForVerdict() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AtlasOobeDiscoveryCallback.SCAN_DELAY_TIME.toLong()))

    @Test
    fun oneShoeInRangeIsFound() {
        callback.onDeviceDiscovered(shoe("00:11:22:33:44:55", -60))
        // A shoe at −100 dBm does not count as in range, so only the −60 dBm shoe is reported.
        callback.onDeviceDiscovered(shoe("66:77:88:99:AA:BB", -100))
        waitForVerdict()
        assertEquals(listOf("00:11:22:33:44:55"), found)
        assertEquals(emptyList<Pair<Int, Int>>(), errors)
    }

    @Test
    fun secondShoeInRangeMakesItAMultipleShoeError() {
        callback.onDeviceDiscovered(shoe("00:11:22:33:44:55", -60))
        // A shoe seen only through onDeviceUpdated still counts as a second shoe in range.
        callback.onDeviceUpdated(shoe("66:77:88:99:AA:BB", -70))
        waitForVerdict()
        // The multiple-devices error is reported with an RSSI of 0.
        assertEquals(listOf(AtlasOobeDiscoveryCallback.MULTIPLE_DEVICES_FOUND to 0), errors)
    }

    @Test
    fun onlyWeakShoesGiveTheStrongestWeakSignal() {
        callback.onDeviceDiscovered(shoe("00:11:22:33:44:55", -110))
        callback.onDeviceDiscovered(shoe("66:77:88:99:AA:BB", -100))
        // Calls checkState directly instead of waiting; of −110 and −100 it reports the stronger
        // one, −100.
        callback.checkState()
        assertEquals(listOf(AtlasOobeDiscoveryCallback.WEAK_SIGNAL to -100), errors)
    }
}
