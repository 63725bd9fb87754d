/*
 * Fans one scanner's callbacks out to per-filter ScanListeners. Discovery and update events reach
 * only listeners whose filter matches the device and has not yet found all its matches. Failure
 * and stop events reach every listener stored in the map. Scan start notifies each filter's
 * listener and stamps TimeoutFilter start times. Both fields must be set before callbacks arrive,
 * and every listed filter needs a map entry, or the lookup yields null and the call throws.
 */
package unnamed;

import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;
import com.ua.dalnelia.TimeoutFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ScanRequest implements ScanListener {

    // Listener for each filter, keyed by the filter
    public HashMap listeners;
    public ArrayList filters;

    /**
     * Returns the filters as a new array, or an empty array when the list is null or empty.
     */
    public final DeviceFilter[] getFilters() {
        ArrayList arrayList = this.filters;
        if (arrayList != null && !arrayList.isEmpty()) {
            return (DeviceFilter[]) this.filters.toArray(new DeviceFilter[this.filters.size()]);
        }
        return new DeviceFilter[0];
    }

    @Override
    public final void onDeviceDiscovered(DiscoveryResult discoveryResult) {
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            DeviceFilter deviceFilter = (DeviceFilter) it.next();
            if (!deviceFilter.isAllMatchesFound() && deviceFilter.isMatch(discoveryResult.getDevice())) {
                ((ScanListener) this.listeners.get(deviceFilter)).onDeviceDiscovered(discoveryResult);
            }
        }
    }

    /**
     * Unlike onDeviceDiscovered, delivery stops at the first matching filter, so each update
     * reaches only one listener.
     */
    @Override
    public final void onDeviceUpdated(DiscoveryResult discoveryResult) {
        Iterator it = this.filters.iterator();
        while (true) {
            if (it.hasNext()) {
                DeviceFilter deviceFilter = (DeviceFilter) it.next();
                if (!deviceFilter.isAllMatchesFound() && deviceFilter.isMatch(discoveryResult.getDevice())) {
                    ((ScanListener) this.listeners.get(deviceFilter)).onDeviceUpdated(discoveryResult);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void onScanFailed(ScanFailure scanFailure) {
        // This walks the map values rather than the filter list, so a listener stored under two
        // filters is called twice.
        for (ScanListener scanListener : (Collection<ScanListener>) this.listeners.values()) {
            scanListener.onScanFailed(scanFailure);
        }
    }

    @Override
    public final void onScanStarted() {
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            DeviceFilter deviceFilter = (DeviceFilter) it.next();
            ((ScanListener) this.listeners.get(deviceFilter)).onScanStarted();
            // A filter's start time is set only after its listener has been told the scan started.
            if (deviceFilter instanceof TimeoutFilter) {
                ((TimeoutFilter) deviceFilter).startTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onScanStopped() {
        for (ScanListener scanListener : (Collection<ScanListener>) this.listeners.values()) {
            scanListener.onScanStopped();
        }
    }
}
