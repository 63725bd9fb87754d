package com.ua.dalnelia.ble.scan;

import android.bluetooth.BluetoothDevice;

import com.ua.dalnelia.DeviceFilter;

/**
 * One scan hit for {@link BleScanAsyncTask} to turn into a device: the Bluetooth device, its
 * advertisement, its signal strength and the filter of the scan.
 */
public class BleScanRequest {

    private final BluetoothDevice bleDevice;
    private final byte[] scanRecord;
    private final Integer scanRssi;
    private final DeviceFilter deviceFilter;

    public BleScanRequest(BluetoothDevice bleDevice, byte[] scanRecord, Integer scanRssi, DeviceFilter deviceFilter) {
        this.bleDevice = bleDevice;
        this.scanRecord = scanRecord;
        this.scanRssi = scanRssi;
        this.deviceFilter = deviceFilter;
    }

    public BluetoothDevice getBleDevice() {
        return bleDevice;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public Integer getScanRssi() {
        return scanRssi;
    }

    public DeviceFilter getDeviceFilter() {
        return deviceFilter;
    }
}
