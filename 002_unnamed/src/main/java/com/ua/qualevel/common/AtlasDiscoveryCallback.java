package com.ua.qualevel.common;

import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DiscoveryCallback;
import com.ua.dalnelia.DiscoveryResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Discovery Callback extension for Atlas devices.  This allows the Atlas SDK to have a set rssi
 * filter baked into the Atlas SDK implicitly.
 * <p>
 * Users can still override the default -65 rssi threshold by overriding
 * {@link AtlasDiscoveryCallback#getRssiThreshold()}.
 */
public abstract class AtlasDiscoveryCallback implements DiscoveryCallback {

    public static final int DEFAULT_RSSI_THRESHOLD = -65;

    /**
     * Holds the out-of-range result with the lowest rssi. It is only meaningful right after a scan
     * stops.
     */
    private DiscoveryResult lowestResult = null;

    /**
     * Gets the device that has the lowest Rssi from a recently completed scan. The user should call this inside the
     * onScanStopped() method.
     *
     * @return A DiscoveryResult containing the device with the lowest rssi.
     */
    @SuppressWarnings("unused")
    public DiscoveryResult getDeviceWithLowestRssiFromLastScan() {
        return lowestResult;
    }

    /**
     * Gets the threshold currently being used to filter out devices with a lower rssi. Override
     * this method to use a custom threshold value.
     *
     * @return The rssi threshold currently being used.
     */
    @SuppressWarnings("WeakerAccess")
    public int getRssiThreshold() {
        return DEFAULT_RSSI_THRESHOLD;
    }

    @SuppressWarnings("WeakerAccess")
    protected final boolean isInRssiRange(DiscoveryResult discoveryResult) {
        boolean isInRange = false;
        if (discoveryResult != null && discoveryResult.getRssi() != null) {
            // The bound is inclusive, so -65 counts as in range and -66 does not.
            isInRange = discoveryResult.getRssi() >= getRssiThreshold();
        }
        return isInRange;
    }

    /**
     * Keyed by device address, so a repeated discovery replaces the earlier result for that
     * device.
     */
    private HashMap<String, DiscoveryResult> atlasDeviceMap = new HashMap<>();


    public abstract void onAtlasScanStopped(List<DiscoveryResult> atlasResults);


    @Override
    public final void onDeviceDiscovered(DiscoveryResult discoveryResult) {
        // Connected devices are kept even when their signal is below the threshold.
        if(discoveryResult != null && (discoveryResult.isConnected() || isInRssiRange(discoveryResult))) {
            atlasDeviceMap.put(discoveryResult.getDevice().getAddress(), discoveryResult);
        }
        updateLowestRssi(discoveryResult);
    }


    @Override
    public final void onDeviceUpdated(DiscoveryResult discoveryResult) {
        // There is no null check here, unlike onDeviceDiscovered, so a null result throws.
        String id = discoveryResult.getDevice().getAddress();
        // Updates are stored without the rssi filter. onScanStopped filters them later.
        atlasDeviceMap.put(id, discoveryResult);
        updateLowestRssi(discoveryResult);
    }


    @Override
    public final void onScanStopped() {

        List<DiscoveryResult> discoveryResultList;

        // No devices were found during a scan.
        if(atlasDeviceMap.isEmpty()){
            discoveryResultList = Collections.emptyList();
        } else { // There is some number of list entries.
            discoveryResultList = new ArrayList<>();
            for(DiscoveryResult discoveryResult: atlasDeviceMap.values()){
                // The list keeps the same rule as discovery: connected devices, or devices in
                // range.
                if (isInRssiRange(discoveryResult) || discoveryResult.isConnected()) {
                    discoveryResultList.add(discoveryResult);
                    // reset the lowestResult back to null here so that if we don't need to
                    // use this value trigger the RSSI message.
                    lowestResult = null;
                }
                // This runs for in-range entries too, but updateLowestRssi ignores those when
                // lowestResult is set.
                updateLowestRssi(discoveryResult);
            }

            // If there are no devices in the result list, log the RSSI of the lowest result.
            if(discoveryResultList.isEmpty() && lowestResult != null) {
                DeviceLog.info("RSSI: %d", lowestResult.getRssi());
            }
        }

        // Sort with the highest rssi value first; results without rssi go last.
        Collections.sort(discoveryResultList, new Comparator<DiscoveryResult>() {
            @Override
            public int compare(DiscoveryResult lhs, DiscoveryResult rhs) {
                if (rhs.getRssi() == null && lhs.getRssi() == null) {
                    return 0;
                } else if (rhs.getRssi() == null) {
                    return -1;
                } else if(lhs.getRssi() == null) {
                    return 1;
                }
                // Rssi values are small negatives, so subtracting them cannot overflow. -50 sorts
                // before -70.
                return rhs.getRssi() - lhs.getRssi();
            }
        });

        // Notify Atlas through this callback which devices were matched.
        onAtlasScanStopped(discoveryResultList);

        // If a scan was completed be sure to clear the map.
        atlasDeviceMap.clear();
    }

    /**
     * Helper method to update the devices with the lowest rssi.
     */
    protected void updateLowestRssi(DiscoveryResult discoveryResult) {
        // Replaces the tracked result only with a lower out-of-range rssi. If nothing is tracked
        // yet, the first out-of-range result is taken.
        if(discoveryResult != null
           && lowestResult != null
           && !isInRssiRange(discoveryResult)
           && lowestResult.getRssi() != null
           && discoveryResult.getRssi() != null
           && lowestResult.getRssi() > discoveryResult.getRssi()) {
            lowestResult = discoveryResult;
        } else if(lowestResult == null && !isInRssiRange(discoveryResult)){
            lowestResult = discoveryResult;
        }
    }
}
