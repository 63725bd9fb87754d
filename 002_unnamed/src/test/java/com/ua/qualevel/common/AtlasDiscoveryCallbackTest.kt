/*
 * Checks that AtlasDiscoveryCallback gathers shoes during a scan and only reports them when the
 * scan stops. Shoes with too weak a signal are dropped. The rest come sorted by signal strength,
 * with a connected shoe that has no RSSI kept and placed last.
 */
package com.ua.qualevel.common

import com.ua.dalnelia.Device
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ScanFailure
import org.junit.Assert.assertEquals
import org.junit.Test

/** At the end of a scan, shoes close enough or already connected are reported, strongest first. */
class AtlasDiscoveryCallbackTest {

    /**
     * A minimal Device with only a name and address; rssi may be null, and connected sets the
     * result's connection flag.
     */
    private fun result(address: String, rssi: Int?, connected: Boolean = false) =
        DiscoveryResult(object : Device {
            override fun getName() = "FootPod"
            override fun getAddress() = address
            override fun setScanRecord(scanRecord: ByteArray?) {}
            override fun getScanRecord(): ByteArray? = null
            override fun describeContents() = 0
            override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
        }, rssi).apply { setIsConnected(connected) }

    @Test
    fun farShoesAreDroppedAndTheRestSortedByStrength() {
        var reported: List<DiscoveryResult> = emptyList()
        val callback = object : AtlasDiscoveryCallback() {
            override fun onAtlasScanStopped(atlasResults: List<DiscoveryResult>) { reported = atlasResults }
            override fun onScanFailed(scanFailure: ScanFailure) {}
            override fun onScanStarted() {}
        }
        callback.onDeviceDiscovered(result("near", -60))
        // -90 is too weak and is dropped; the cut-off lies somewhere between -60 and -90.
        callback.onDeviceDiscovered(result("far", -90))
        callback.onDeviceDiscovered(result("nearest", -40))
        // A connected shoe is kept even though it has no RSSI.
        callback.onDeviceDiscovered(result("paired", null, connected = true))

        // Nothing is reported until the scan stops; then the whole list goes to onAtlasScanStopped
        // at once.
        callback.onScanStopped()

        assertEquals(listOf("nearest", "near", "paired"), reported.map { it.device.address })
    }
}
