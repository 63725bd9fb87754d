package com.ua.qualevel.ui.oobe.scanning;

import android.os.Handler;
import android.os.Looper;

import com.ua.qualevel.control.scan.AtlasScanManager;
import com.ua.qualevel.core.scan.data.AtlasScanData;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DiscoveryCallback;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.ua.logging.tags.UaLogTags.ATLAS;
import static com.ua.logging.tags.UaLogTags.BLUETOOTH;
import static com.ua.logging.tags.UaLogTags.OOBE;
import static com.ua.logging.tags.UaLogTags.SCAN;

/**
 * Collects discovery results from one scan and decides whether exactly one device is in range,
 * several are, or none. The subclass gets the verdict through onDeviceFound or onErrorFound. The
 * map is guarded by its own lock because scan callbacks and the main-looper timer can run on
 * different threads.
 */
public abstract class AtlasOobeDiscoveryCallback implements DiscoveryCallback {
    private static final String TAG = "AtlasOobeDiscoveryCallback";

    //Error codes
    public static final int NO_ERROR = 0;
    public static final int MULTIPLE_DEVICES_FOUND = 1;
    public static final int WEAK_SIGNAL = 2;
    public static final int NO_DEVICES_FOUND = 3;
    //This is how long we will wait after the first device is found. In case subsequent devices are found,
    //listen if the time exceeds this delay time.
    public static final int SCAN_DELAY_TIME = 2000;

    /**
     * RSSI is in dBm, so values are negative. A reading of -95 or stronger (say -60) counts as in
     * range, while -96 counts as a weak signal.
     */
    public static final int DEFAULT_RSSI_THRESHOLD = -95;

    private static final String SCAN_STARTED_MESSAGE = "Scanning for nearby shoes has started";
    private static final String SCAN_STOPPED_MESSAGE = "Scanning for nearby shoes has stopped";
    private static final String SHOE_DISCOVERED_MESSAGE = "Shoe Discovered %s model: %d color: %d rssi: %d";
    private static final String SHOE_DISCOVERED_LOW_RSSI_MESSAGE = "Shoe Discovered but out of range %s model: %d color: %d rssi: %d";
    private static final String MULTIPLE_SHOES_DISCOVERED_MESSAGE = "Multiple Shoes Discovered";

    //Device Address, Discovery Result
    private Map<String, DiscoveryResult> foundDevices = new HashMap<>();
    private String foundDeviceAddress = null;
    private AtlasScanManager atlasScanManager;
    private Handler handler;
    /**
     * Zero means no below-threshold reading has been seen yet. This works because real RSSI values
     * are negative, and resetState puts it back to zero.
     */
    private int highestRssiBelowThreshold;
    private String targetBda;
    private boolean isPaused = false;


    public AtlasOobeDiscoveryCallback() {
        this.atlasScanManager = new AtlasScanManager();
    }

    //Checks the state of the scanning flow to determine how we should proceed. Are the too many devices found,
    //or just one?
    public void checkState() {

        // Only one of onDeviceFound or onErrorFound is called per check. It runs while the map
        // lock is held, so a subclass callback that blocks will also hold up discovery updates.
        synchronized (foundDevices) {
            String state;
            int returnCode = NO_DEVICES_FOUND;
            //If we have a found device, callback to the creator that we have discovered a single device in range.
            int rssiStrength = 0;
            // Success also needs the first recorded address to still be in the map. Without that
            // check a later device could be reported in its place.
            if (foundDevices.size() == 1 && foundDeviceAddress != null && foundDevices.containsKey(foundDeviceAddress)) {

                state = "Device Found";
                returnCode = NO_ERROR;
            } else if (foundDevices.size() > 1) {
                state = "Multiple Devices Found";
                returnCode = MULTIPLE_DEVICES_FOUND;
            } else if (foundDevices.isEmpty() && highestRssiBelowThreshold != 0) {
                state = "Weak Signal";
                returnCode = WEAK_SIGNAL;
                rssiStrength = highestRssiBelowThreshold;
            } else {
                state = "No Devices Found";
            }

            DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Atlas Pairing state: " + state);

            if (returnCode == NO_ERROR) {
                onDeviceFound(foundDevices.get(foundDeviceAddress));
            } else {
                onErrorFound(returnCode, rssiStrength);
            }
        }

    }

    //Compare all found devices
    private void determineClosestDevice(DiscoveryResult result) {

        // Results that arrive while paused are dropped before the threshold check. They therefore
        // never reach the map or the weak-signal tracking, and they leave the verdict from the
        // timer unchanged.
        if (result == null || result.getRssi() == null || isPaused) {
            if (isPaused)
                DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Device Found While Paused " +
                        getAddressFromDiscoveryResult(result));
            return;
        }

        if (result.getRssi() >= DEFAULT_RSSI_THRESHOLD) {

            synchronized (foundDevices) {

                DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, getScanResultMessage(result, SHOE_DISCOVERED_MESSAGE));

                //For each device, check to see if it is already in our map. Only add it if it matches the target address, when one is set.
                String address = result.getDevice().getAddress();

                // Repeat updates for an address already seen do not restart the timer and do not
                // replace the stored result. The map keeps the first result for each address.
                if (!foundDevices.containsKey(address)) {

                    // When a target address is set, other devices are skipped entirely. A crowded
                    // area can then still produce a single-device result.
                    if (targetBda == null || targetBda.equals(address)) {
                        foundDevices.put(address, result);
                    }

                    // The timer starts only when the first device enters the map. Any device that
                    // arrives within SCAN_DELAY_TIME, 2000 ms, turns the result into
                    // MULTIPLE_DEVICES_FOUND when the timer fires. Removing the callback first
                    // keeps a single timer pending.
                    if (foundDevices.size() == 1 && foundDevices.containsKey(address)) {

                        //Set the device we just found to be the "found device"
                        foundDeviceAddress = address;
                        //Start a timer. If we discover more devices within the scan wait time, call that "Multiple Devices Found"
                        getHandler().removeCallbacks(scanWaitRunnable);
                        getHandler().postDelayed(scanWaitRunnable, SCAN_DELAY_TIME);
                    } else if (foundDevices.size() > 1) {
                        DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, MULTIPLE_SHOES_DISCOVERED_MESSAGE);
                    }
                }
            }

        } else {
            DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, getScanResultMessage(result, SHOE_DISCOVERED_LOW_RSSI_MESSAGE));
            //Hold the highest RSSI value that is below the threshold, just in case we don't find any devices above the threshold
            //This way we can let the user know how close they were
            if (highestRssiBelowThreshold == 0 || result.getRssi() > highestRssiBelowThreshold) {
                highestRssiBelowThreshold = result.getRssi();
            }
        }
    }

    private String getAddressFromDiscoveryResult(DiscoveryResult result) {
        if (result != null && result.getDevice() != null && result.getDevice().getAddress() != null) {
            return result.getDevice().getAddress();
        }

        return " Discovery Result was null";
    }

    /**
     * Expects a non-null result and device. The caller has already checked the RSSI, but this
     * method reads the device without a null check. Model and color fall back to 0 when the scan
     * record can't be parsed.
     */
    private String getScanResultMessage(DiscoveryResult result, String format) {
        String deviceName;
        int model = 0;
        int color = 0;
        Device device = result.getDevice();
        if (device.getName() == null) {
            deviceName = device.getAddress();
        } else {
            deviceName = device.getName();
        }

        AtlasScanData atlasScanData = atlasScanManager.readScanData(device.getScanRecord());
        if (atlasScanData != null) {
            model = atlasScanData.getModel();
            color = atlasScanData.getColor();
        }

        return String.format(format, deviceName, model, color, result.getRssi());
    }

    /**
     * Created lazily on the main looper, so the timer runnable and its callbacks always run on the
     * main thread unless setHandler supplies a different one.
     */
    public Handler getHandler() {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public String getTargetBda() {
        return targetBda;
    }

    @Override
    public void onDeviceDiscovered(DiscoveryResult discoveryResult) {
        determineClosestDevice(discoveryResult);
    }

    abstract public void onDeviceFound(DiscoveryResult discoveryResult);

    @Override
    public void onDeviceUpdated(DiscoveryResult discoveryResult) {
        determineClosestDevice(discoveryResult);
    }

    abstract public void onErrorFound(int errorCode, int rssiStrength);

    @Override
    public void onScanFailed(final ScanFailure failure) {

    }

    @Override
    public void onScanStarted() {
        DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, SCAN_STARTED_MESSAGE);
    }

    @Override
    public void onScanStopped() {
        DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, SCAN_STOPPED_MESSAGE);
        // Cancels a pending timer so that a stopped scan cannot raise a late verdict.
        getHandler().removeCallbacks(scanWaitRunnable);
    }

    public void pause() {
        DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Atlas Pairing flow paused");
        isPaused = true;
    }

    /**
     * Does not clear isPaused or cancel the timer. Callers must call unPause for new results to be
     * collected again.
     */
    public void resetState() {
        DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Resetting Atlas Pairing State");

        synchronized (foundDevices) {
            highestRssiBelowThreshold = 0;
            foundDevices.clear();
            foundDeviceAddress = null;
        }
    }

    /**
     * Pauses before checking so that no result arriving during or after the verdict can change it.
     * unPause is needed to collect again.
     */
    private Runnable scanWaitRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Atlas pairing scan timeout, checking state");
            pause();
            checkState();
        }
    };

    void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setTargetBda(String targetBda) {
        this.targetBda = targetBda;
    }

    public void unPause() {
        DeviceLog.info(Arrays.asList(ATLAS, OOBE, SCAN, BLUETOOTH), TAG, "Atlas Pairing flow unPaused");
        isPaused = false;
    }


}
