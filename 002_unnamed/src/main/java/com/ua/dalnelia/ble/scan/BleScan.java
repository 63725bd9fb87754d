/*
 * Abstract Bluetooth LE scanner that turns start and stop requests into calls on subclass hooks
 * and reports results to one DeviceScanCallback. startScan checks platform support, the running
 * flag, the adapter and its enabled state before it stores the filter and calls startBleScan.
 * stopScan calls stopBleScan only while a scan is running. The mIsScanning flag is shared by
 * startScan, stopScan and handleScanFailed. The callback must be set through setDeviceScanCallback
 * before any start, stop or lookup, because every failure path calls it without a null check.
 */
package com.ua.dalnelia.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.ua.dalnelia.Defaults;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceScanCallback;
import com.ua.dalnelia.DeviceScanner;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.DiscoveryResult;
import com.ua.dalnelia.ScanFailure;
import com.ua.dalnelia.ScanPower;
import com.ua.dalnelia.ble.BleDevice;
import com.ua.dalnelia.ble.BleScanUtil;
import com.ua.dalnelia.ble.BleUtil;

import java.util.List;

public abstract class BleScan implements DeviceScanner {

    public static final String TAG = BleScan.class.getSimpleName();

    public static final int MAX_RSSI_THRESHOLD = 20;
    public static final int MIN_RSSI_THRESHOLD = -127;

    private final BluetoothAdapter mBluetoothAdapter;
    private Context mContext;
    private DeviceFilter mScanFilter;
    private boolean mIsScanning = false;
    private DeviceScanCallback mDeviceScanCallback;

    private final BleScanUtil scanUtil;

    public abstract void setupScanCallbacks();
    public abstract boolean startBleScan(BluetoothAdapter adapter, ScanPower scanPower);
    public abstract void stopBleScan(BluetoothAdapter adapter);

    public BleScan(Context context, BluetoothAdapter btAdapter, BleScanUtil scanUtil) {
        mBluetoothAdapter = btAdapter;
        mContext = context;
        this.scanUtil = scanUtil;
        // Subclasses build their platform callbacks here, and because this runs inside the base
        // constructor it executes before the subclass's own field initializers.
        setupScanCallbacks();
    }

    public BleScan(Context context, BluetoothAdapter btAdapter) {
        // Supplies a fresh BleScanUtil, which getBleConnectedDevices uses to reach the system
        // BluetoothManager.
        this(context, btAdapter, new BleScanUtil());
    }

    void handleDeviceFound(DiscoveryResult discoveryResult) {
        DeviceLog.debug("%s-%s Name: %s", TAG, "handleDeviceFound", discoveryResult.getDevice().getName());
        // A null filter, as before startScan has stored one, drops every discovery instead of
        // forwarding it unfiltered.
        if (mScanFilter != null && mScanFilter.isMatch(discoveryResult.getDevice())) {
            mDeviceScanCallback.onDeviceFound(discoveryResult, mScanFilter);
        }
    }

    @Override
    public boolean startScan(DeviceFilter deviceFilter) {
        // Delegates with the library-wide default power level.
        return startScan(deviceFilter, Defaults.SCAN_POWER);
    }

    @Override
    public boolean startScan(DeviceFilter deviceFilter, ScanPower scanPower) {
        boolean done = false;

        // The checks run in a fixed order, so only one failure reason is reported. For example, a
        // disabled adapter during a running scan reports ALREADY_SCANNING, not NOT_ENABLED.
        if (!BleUtil.isBleSupported(mContext)) {
            mDeviceScanCallback.onScanFailed(ScanFailure.NOT_SUPPORTED);
        } else if (mIsScanning) {
            mDeviceScanCallback.onScanFailed(ScanFailure.ALREADY_SCANNING);
        } else if (mBluetoothAdapter == null) {
            DeviceLog.error("%s Cannot start scan. Bluetooth adapter is null.", TAG);
            mDeviceScanCallback.onScanFailed(ScanFailure.UNKNOWN);

        } else if (!mBluetoothAdapter.isEnabled()) {
            mDeviceScanCallback.onScanFailed(ScanFailure.NOT_ENABLED);

        } else {
            // The filter is stored before the subclass starts scanning, so results that arrive
            // right away are already filtered; it stays stored even when the start fails.
            mScanFilter = deviceFilter;
            done = startBleScan(mBluetoothAdapter, scanPower);
            if (!done) {
                DeviceLog.error("%s Scan was unable to start.", TAG);
                mDeviceScanCallback.onScanFailed(ScanFailure.UNKNOWN);
            }
            // The flag follows the subclass's result, so a failed start leaves the scanner free
            // for another attempt.
            mIsScanning = done;
        }
        return done;
    }

    /**
     * The platform gave up a running scan: the scanner is free again and the callback hears why.
     */
    void handleScanFailed(ScanFailure scanFailure) {
        mIsScanning = false;
        mDeviceScanCallback.onScanFailed(scanFailure);
    }

    @Override
    public boolean stopScan() {
        boolean done = false;
        // Unlike startScan, this checks the adapter before BLE support. A scanner that is not
        // running counts as a successful stop without touching the subclass.
        if (mBluetoothAdapter == null) {
            DeviceLog.error("%s Cannot Stop Scan. Bluetooth adapter is null.", TAG);
            mDeviceScanCallback.onScanFailed(ScanFailure.UNKNOWN);
        } else if (!BleUtil.isBleSupported(mContext)) {
            mDeviceScanCallback.onScanFailed(ScanFailure.NOT_SUPPORTED);

        } else if (!mBluetoothAdapter.isEnabled()) {
            mDeviceScanCallback.onScanFailed(ScanFailure.NOT_ENABLED);
        } else if (!mIsScanning) {
            done = true;
        } else {
            stopBleScan(mBluetoothAdapter);
            // Every failure branch above returns false and leaves mIsScanning unchanged.
            mIsScanning = false;
            done = true;
        }

        return done;
    }

    @Override
    public void getConnectedDevices(DeviceFilter deviceFilter) {
        // Lists devices already connected over GATT instead of scanning. Each match goes through
        // the same onDeviceFound path as scan results, flagged as connected and with a null second
        // argument. A null list or a null filter reports nothing.
        List<BluetoothDevice> btDevices = getBleConnectedDevices();
        if (btDevices != null) {
            for (BluetoothDevice btDevice : btDevices) {
                Device theDevice = convertToDevice(btDevice);
                if (deviceFilter != null && deviceFilter.isMatch(theDevice)) {
                    DiscoveryResult result = new DiscoveryResult(theDevice, null);
                    result.setIsConnected(true);
                    mDeviceScanCallback.onDeviceFound(result, deviceFilter);
                }
            }
        }
    }

    @Override
    public void setDeviceScanCallback(DeviceScanCallback deviceScanCallback) {
        mDeviceScanCallback = deviceScanCallback;
    }

    Device convertToDevice(BluetoothDevice btDevice) {
        Device device = null;
        try {
            device = new BleDevice(btDevice);
        } catch (DeviceTypeNotSupportedException e) {
            // An unsupported device type is logged and yields null, which the caller passes to the
            // filter as it is.
            DeviceLog.error(e.getMessage());
        }
        return device;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public List<BluetoothDevice> getBleConnectedDevices() {
        BluetoothManager btman = scanUtil.getBtService(mContext);
        // Null when the system service is unavailable, which getConnectedDevices treats as no
        // devices.
        return btman != null ? btman.getConnectedDevices(BluetoothProfile.GATT) : null;
    }

}
