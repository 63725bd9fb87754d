/*
 * Gathers scan results and turns them into one pairing outcome: a single nearby device, several
 * devices, only weak signals, or none. Readings at or above DEFAULT_RSSI_THRESHOLD are stored by
 * address, and the first such device arms a two-second timer on the main looper; when it fires,
 * discovery is paused and checkState reports through onDeviceFound or onErrorFound, which
 * subclasses implement. Readings below the threshold only update the strongest weak value used for
 * the weak-signal report. resetState clears what was gathered before a new attempt.
 */
package com.ua.qualevel.ui.oobe;

import android.os.Handler;
import android.os.Looper;

import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DiscoveryCallback;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;

import java.util.HashMap;
import java.util.Map;

public abstract class AtlasOobeDiscoveryCallback implements DiscoveryCallback {
    /**
     * Error codes passed to onErrorFound; only WEAK_SIGNAL is reported with a nonzero rssi.
     */
    public static final int MULTIPLE_DEVICES_FOUND = 1;
    public static final int WEAK_SIGNAL = 2;
    public static final int NO_DEVICES_FOUND = 3;
    /**
     * Readings at or above this value count as nearby, so -95 itself is accepted.
     */
    public static final int DEFAULT_RSSI_THRESHOLD = -95;

    /**
     * Keyed by address, so repeated updates from one device count once; the map also serves as the
     * lock in the add path, checkState and resetState.
     */
    private Map<String, DiscoveryResult> foundDevices = new HashMap<>();
    /**
     * Address of the first nearby device, the one checkState reports when it is the only entry.
     */
    private String foundDeviceAddress = null;
    private int highestRssiBelowThreshold;
    private boolean isPaused = false;

    /**
     * Bound to the main looper, so the timeout runs on the main thread whatever thread delivers
     * scan results.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable scanWaitRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceLog.info("Atlas Pairing: scan timeout");
            // Pausing first means later scan results are dropped, so the set that checkState
            // judges stops changing.
            pause();
            checkState();
        }
    };


    @Override
    public void onScanStarted(){

    }

    @Override
    public void onDeviceDiscovered(final DiscoveryResult discoveryResult){
        determineClosestDevice(discoveryResult);
    }

    @Override
    public void onDeviceUpdated(final DiscoveryResult discoveryResult){
        determineClosestDevice(discoveryResult);
    }

    private void determineClosestDevice(final DiscoveryResult discoveryResult) {
        // Results that are null, have no RSSI, or arrive while paused are dropped.
        if (discoveryResult != null && discoveryResult.getRssi() != null && !isPaused) {
            //Only care about devices close to the user.
            if (discoveryResult.getRssi() >= DEFAULT_RSSI_THRESHOLD) {
                synchronized (foundDevices) {
                    DeviceLog.info("Atlas Pairing: found shoe " + discoveryResult.getDevice().getAddress());
                    final String currentDeviceAddress = discoveryResult.getDevice().getAddress();

                    if (!foundDevices.containsKey(currentDeviceAddress)) {
                        foundDevices.put(currentDeviceAddress, discoveryResult);

                        // Only the first nearby device starts the timer, and later devices do not
                        // restart it, so the window is two seconds from the first one. Example:
                        // shoe A at -60, then shoe B at -70 a second later, gives two entries when
                        // the timer fires and MULTIPLE_DEVICES_FOUND.
                        if (foundDevices.size() == 1) {
                            foundDeviceAddress = currentDeviceAddress;
                            // Removing before posting keeps a single pending timeout, for example
                            // when the first device arrives again after resetState.
                            handler.removeCallbacks(scanWaitRunnable);
                            handler.postDelayed(scanWaitRunnable, 2000);
                        }
                    }
                }
            }
            else {
                DeviceLog.info("Atlas Pairing: Low RSSI " + discoveryResult.getDevice().getAddress());
                // Holds the strongest weak reading. 0 means none seen, so a
                // real reading of 0 would be missed.
                if (highestRssiBelowThreshold == 0 || discoveryResult.getRssi() > highestRssiBelowThreshold) {
                    highestRssiBelowThreshold = discoveryResult.getRssi();
                }
            }
        }
        DeviceLog.info("Atlas Pairing: Invalid Device " + getAddressFromDiscoveryResult(discoveryResult));
    }

    private String getAddressFromDiscoveryResult(final DiscoveryResult discoveryResult) {
        // Falls back to fixed text when the result, its device or its address is null.
        return discoveryResult != null && discoveryResult.getDevice() != null && discoveryResult.getDevice().getAddress() != null ? discoveryResult.getDevice().getAddress() : " Discovery Result was null";
    }

    @Override
    public void onScanFailed(final ScanFailure scanFailure){

    }

    @Override
    public void onScanStopped() {
        // Cancels a pending timeout, so no report comes from the timer after the scan stops.
        handler.removeCallbacks(scanWaitRunnable);
    }

    /**
     * Leaves a pending timer in place and only stops new results from being recorded.
     */
    public void pause() {
        DeviceLog.info("Atlas Pairing: pause");
        isPaused = true;
    }

    public void unPause() {
        DeviceLog.info("Atlas Pairing: unPause");
        isPaused = false;
    }

    public void checkState() {
        synchronized (foundDevices) {
            DeviceLog.info("Atlas Pairing: checkState");
            // The checks run in order. Example: no nearby devices but a weak reading of -100 gives
            // WEAK_SIGNAL with rssi -100, and no readings at all gives NO_DEVICES_FOUND. Both
            // callbacks run while the map lock is held.
            if (foundDevices.size() == 1 && foundDeviceAddress != null && foundDevices.containsKey(foundDeviceAddress)) {
                DeviceLog.info("Atlas Pairing: Device Found");
                onDeviceFound(foundDevices.get(foundDeviceAddress));
            }
            else if (foundDevices.size() > 1) {
                DeviceLog.info("Atlas Pairing: Multiple Devices Found");
                onErrorFound(MULTIPLE_DEVICES_FOUND, 0);
            }
            else if (foundDevices.isEmpty() && highestRssiBelowThreshold != 0) {
                DeviceLog.info("Atlas Pairing: Weak Signal");
                onErrorFound(WEAK_SIGNAL, highestRssiBelowThreshold);
            }
            else {
                DeviceLog.info("Atlas Pairing: No Devices Found");
                onErrorFound(NO_DEVICES_FOUND, 0);
            }
        }
    }

    public void resetState() {
        DeviceLog.info("Atlas Pairing: resetState");
        synchronized (foundDevices) {
            // Zero is the "no weak reading" marker that checkState and the weak-reading update
            // both test for.
            highestRssiBelowThreshold = 0;
            foundDevices.clear();
            foundDeviceAddress = null;
        }
    }

    public abstract void onDeviceFound(DiscoveryResult result);

    public abstract void onErrorFound(int errorCode, int rssi);

}
