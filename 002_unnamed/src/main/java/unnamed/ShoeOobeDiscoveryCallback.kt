/*
 * Collects shoe discovery results during a scan and reports one outcome through the abstract
 * onDeviceFound or onErrorFound. The report comes two seconds after the scan starts or after the
 * first stored shoe appears. Discovery and update callbacks both feed handleDiscoveredDevice,
 * which drops readings below -95 after noting their RSSI and stores the rest by address. The
 * main-thread timeout then calls checkState, which turns the map contents into a device or an
 * error code. resetState clears the map between attempts.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ScanFailure
import com.ua.logging.tags.UaLogTags.ATLAS
import com.ua.logging.tags.UaLogTags.BLUETOOTH
import com.ua.logging.tags.UaLogTags.OOBE
import com.ua.logging.tags.UaLogTags.SCAN
import java.util.HashMap

@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate", "unused")
abstract class ShoeOobeDiscoveryCallback : ScanListener {

    private val handler = Handler(Looper.getMainLooper())
    private val foundDevices = HashMap<String, DiscoveryResult>()
    private var foundDeviceAddress: String? = null

    /**
     * Zero means no weak reading was seen, and stored values are always below -95, so a real
     * reading is never zero.
     */
    private var highestRssiBelowThreshold: Int = 0
    private val scanWaitCallback = Runnable { onScanTimeout() }

    private val atlasScanManager = AtlasScanManager()

    /**
     * When set, only this address is stored, and other devices are logged but not kept.
     */
    private var targetBda: String? = null
    private var isPaused: Boolean = false

    fun handleDiscoveredDevice(discoveryResult: DiscoveryResult?) {
        // Null results, a missing RSSI and any result while paused are dropped, and only the
        // paused case is logged.
        if (discoveryResult == null || discoveryResult.rssi == null || isPaused) {
            if (isPaused) {
                val address = discoveryResult?.device?.address ?: " Discovery Result was null"
                Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Device Found While Paused $address")
            }
            return
        }

        val normalizedRssi = discoveryResult.rssi
        if (normalizedRssi < -95) {
            Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, describeDevice(discoveryResult, "Shoe Discovered but out of range %s model: %d color: %d rssi: %d"))
            // The latest weak reading overwrites the previous one, so -97 then -99 leaves -99.
            highestRssiBelowThreshold = normalizedRssi
            return
        }

        synchronized(foundDevices) {
            Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, describeDevice(discoveryResult, "Shoe Discovered %s model: %d color: %d rssi: %d"))

            val bda = discoveryResult.device.address
            // Addresses already in the map are ignored, so repeated updates never restart the
            // timer.
            if (!foundDevices.containsKey(bda)) {

                if (targetBda == null || targetBda == bda) {
                    foundDevices[bda] = discoveryResult
                }

                when {
                    // The first stored device restarts the 2000 ms wait, so checkState runs two
                    // seconds after it.
                    foundDevices.size == 1 -> {
                        foundDeviceAddress = bda
                        handler.removeCallbacks(scanWaitCallback)
                        handler.postDelayed(scanWaitCallback, 2000)
                    }

                    foundDevices.size > 1 -> {
                        Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Multiple Shoes Discovered")
                    }
                }
            }
        }
    }

    fun describeDevice(
        discoveryResult: DiscoveryResult,
        s: String
    ): String {
        // The name falls back to the address, and model and color fall back to 0 when
        // parseScanData returns null. The format string must take one %s then three %d.
        val device = discoveryResult.device
        val name = device.name ?: device.address
        val atlasManufactureInfo = atlasScanManager.parseScanData(device.scanRecord)
        val model = atlasManufactureInfo?.model ?: 0
        val color = atlasManufactureInfo?.color ?: 0
        @Suppress("NAME_SHADOWING")
        val s = String.format(
            s,
            name, model, color, discoveryResult.rssi
        )
        return s
    }

    /**
     * Check what state we are in.
     *
     *
     * This will allow us to do any necessary error handling for the pairing flow.
     */
    fun checkState() {
        val state: String
        val errorCode: Int
        val errorDetail: Int
        synchronized(foundDevices) {
            // Checked in order: one device matching the remembered address gives 0, and more than
            // one gives 1. None with a weak reading gives 2 with that RSSI as detail (e.g. -98),
            // and anything else gives 3.
            when {
                foundDevices.size == 1 && foundDeviceAddress != null && foundDevices.containsKey(foundDeviceAddress!!) -> {
                    // We found it
                    state = "Device Found"
                    errorCode = 0
                    errorDetail = 0
                }

                foundDevices.size > 1 -> {
                    // Found multiple devices
                    state = "Multiple Devices Found"
                    errorCode = 1
                    errorDetail = 0
                }

                foundDevices.isEmpty() && highestRssiBelowThreshold != 0 -> {
                    // Did not find a shoe, but the one discovered was too weak
                    state = "Weak Signal"
                    errorCode = 2
                    errorDetail = highestRssiBelowThreshold
                }
                else -> {
                    // Did not find a shoe
                    state = "No Devices Found"
                    errorCode = 3
                    errorDetail = 0
                }
            }
            Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Atlas Pairing state: $state")
            // The outcome callback runs while the map lock is held.
            if (errorCode == 0) {
                this.onDeviceFound(foundDeviceAddress?.let { foundDevices[it] })
            } else {
                this.onErrorFound(errorCode, errorDetail)
            }
        }
    }

    override fun onDeviceDiscovered(discoveryResult: DiscoveryResult?) {
        handleDiscoveredDevice(discoveryResult)
    }

    override fun onDeviceUpdated(discoveryResult: DiscoveryResult) {
        handleDiscoveredDevice(discoveryResult)
    }

    override fun onScanStarted() {
        Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Scanning for nearby shoes has started")
        // Arms the timeout at scan start, so a result is reported even if no shoe is found.
        handler.removeCallbacks(scanWaitCallback)
        handler.postDelayed(scanWaitCallback, 2000)
    }

    override fun onScanStopped() {
        Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Scanning for nearby shoes has stopped")
        // Stopping cancels the pending check, so no outcome is reported for that scan.
        handler.removeCallbacks(scanWaitCallback)
    }

    override fun onScanFailed(failure: ScanFailure) {
    }

    abstract fun onDeviceFound(result: DiscoveryResult?)

    abstract fun onErrorFound(errorCode: Int, errorDetail: Int)

    fun resetState() {
        Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Resetting Atlas Pairing State")
        // targetBda, isPaused and any pending timeout are left as they are.
        highestRssiBelowThreshold = 0
        foundDevices.clear()
        foundDeviceAddress = null
    }

    companion object {

        private val TAG = ShoeOobeDiscoveryCallback::class.java.simpleName

        /**
         * Handle the scan timeout and check the pairing state.
         */
        @JvmStatic
        fun ShoeOobeDiscoveryCallback.onScanTimeout() {
            // As a companion extension it can read the private handler and callback.
            handler.removeCallbacks(scanWaitCallback)
            Logger3.info(listOf(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Atlas pairing scan timeout, checking state")
            checkState()
        }
    }
}
