/*
 * Runs BleScan's scans on the platform's BluetoothLeScanner. startBleScan turns the scan power
 * into a scan mode and, when the pre-scan filter names services, limits hits to those services.
 * Each hit becomes a BleScanAsyncTask, which calls back onBtDeviceCreated, and that hands a
 * DiscoveryResult to handleDeviceFound. Platform error codes become a ScanFailure through
 * handleScanFailed.
 */
package com.ua.dalnelia.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;
import com.ua.dalnelia.ScanPower;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.PreScanFilter;

/**
 * The BLE scanner over the platform's BluetoothLeScanner: each scan hit is turned into a device
 * off the main thread ({@link BleScanAsyncTask}) and reported through {@link BleScan}'s filter.
 */
public class BleLeScan extends BleScan implements BleScanAsyncTask.ScanThreadCallback {

    // Set from the base constructor (setupScanCallbacks), so it has no initializer here.
    private ScanCallback scanCallback;
    /**
     * Read only when a scan starts, so setting it during a scan changes nothing until the next
     * start.
     */
    private PreScanFilter preScanFilter;

    public BleLeScan(Context context, BluetoothAdapter btAdapter) {
        super(context, btAdapter);
    }

    @Override
    public void setupScanCallbacks() {
        // One callback object serves every scan. stopBleScan must pass this same object, because
        // the platform finds the scan to stop by it.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                ScanRecord record = result.getScanRecord();
                // The request carries no device filter. A hit without a scan record passes null
                // bytes.
                new BleScanAsyncTask(BleLeScan.this).execute(new BleScanRequest(result.getDevice(),
                        record != null ? record.getBytes() : null, result.getRssi(), null));
            }

            @Override
            public void onScanFailed(int errorCode) {
                DeviceLog.error("%s Scan failed with error %s", TAG, errorCode);
                // SCAN_FAILED_ALREADY_STARTED becomes ALREADY_SCANNING and
                // SCAN_FAILED_FEATURE_UNSUPPORTED becomes NOT_SUPPORTED. Every other code becomes
                // UNKNOWN.
                handleScanFailed(errorCode == SCAN_FAILED_ALREADY_STARTED ? ScanFailure.ALREADY_SCANNING
                        : errorCode == SCAN_FAILED_FEATURE_UNSUPPORTED ? ScanFailure.NOT_SUPPORTED : ScanFailure.UNKNOWN);
            }
        };
    }

    /**
     * The next scans report only devices that advertise one of the filter's services (any device
     * when it names none).
     */
    public void setPreScanFilter(PreScanFilter preScanFilter) {
        this.preScanFilter = preScanFilter;
    }

    @Override
    public boolean startBleScan(BluetoothAdapter adapter, ScanPower scanPower) {
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // The platform gives no scanner while Bluetooth is off, so the start returns false instead
        // of throwing.
        if (scanner == null) {
            return false;
        }
        // LOW_POWER and BALANCED keep their modes; LOW_LATENCY, and a null power too, scan at low
        // latency.
        int mode = scanPower == ScanPower.LOW_POWER ? ScanSettings.SCAN_MODE_LOW_POWER
                : scanPower == ScanPower.BALANCED ? ScanSettings.SCAN_MODE_BALANCED : ScanSettings.SCAN_MODE_LOW_LATENCY;
        try {
            List<ScanFilter> filters = null;
            // Each service UUID gets its own ScanFilter, and a device matching any one of them is
            // reported. A null list, which also covers an empty service list, lets every device
            // through.
            if (preScanFilter != null && !preScanFilter.serviceUuids.isEmpty()) {
                filters = new ArrayList<>();
                for (UUID uuid : preScanFilter.serviceUuids) {
                    filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
                }
            }
            scanner.startScan(filters, new ScanSettings.Builder().setScanMode(mode).build(), scanCallback);
            return true;
        } catch (SecurityException e) {
            // A missing scan permission is logged and the start reports false.
            DeviceLog.error("%s No permission to scan: %s", TAG, e.getMessage());
            return false;
        }
    }

    @Override
    public void stopBleScan(BluetoothAdapter adapter) {
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException e) {
                DeviceLog.error("%s No permission to stop the scan: %s", TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onBtDeviceCreated(Device device, DeviceFilter deviceFilter, Integer rssi) {
        // The filter argument is not used. The result holds only the device and its signal
        // strength, and its connected flag stays false.
        handleDeviceFound(new DiscoveryResult(device, rssi));
    }
}
