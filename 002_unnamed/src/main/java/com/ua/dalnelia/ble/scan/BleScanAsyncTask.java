/*
 * Wraps a Bluetooth device found by a scan in a BleDevice off the main thread and hands it to a
 * callback. doInBackground converts the first request's BluetoothDevice and packs the device, scan
 * record, filter and RSSI into a BleScanResponse. onPostExecute then passes the device, filter and
 * RSSI to ScanThreadCallback.onBtDeviceCreated.
 */
package com.ua.dalnelia.ble.scan;

import android.bluetooth.BluetoothDevice;
import android.os.AsyncTask;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleDevice;

public class BleScanAsyncTask extends AsyncTask<BleScanRequest, Void, BleScanResponse> {

    /**
     * Receives each supported device once the task finishes.
     */
    private ScanThreadCallback scanThreadCallback;

    public BleScanAsyncTask(ScanThreadCallback scanThreadCallback) {
        this.scanThreadCallback = scanThreadCallback;
    }

    @Override
    protected BleScanResponse doInBackground(BleScanRequest... params) {
        // Only the first request is used; extra arguments are ignored, and a call with none throws
        // ArrayIndexOutOfBoundsException.
        BleScanRequest bleScanRequest = params[0];
        Device device = convertToDevice(bleScanRequest.getBleDevice());

        BleScanResponse bleScanResponse = new BleScanResponse();

        // convertToDevice returns null for unsupported device types, so the scan record is only
        // set when a device was created.
        if (device != null) {
            device.setScanRecord(bleScanRequest.getScanRecord());
        }

        bleScanResponse.setDevice(device);
        bleScanResponse.setDeviceFilter(bleScanRequest.getDeviceFilter());
        bleScanResponse.setRssi(bleScanRequest.getScanRssi());
        return bleScanResponse;
    }

    /**
     * Returns a new BleDevice, or null after logging the message when the constructor throws
     * DeviceTypeNotSupportedException.
     */
    Device convertToDevice(BluetoothDevice btDevice) {
        Device device = null;
        try {
            device = new BleDevice(btDevice);
        } catch (DeviceTypeNotSupportedException e) {
            DeviceLog.error(e.getMessage());
        }
        return device;
    }

    @Override
    protected void onPostExecute(BleScanResponse bleScanResponse) {
        super.onPostExecute(bleScanResponse);
        // A device of an unsupported type is not reported.
        if (bleScanResponse.getDevice() == null) {
            return;
        }
        scanThreadCallback.onBtDeviceCreated(
                bleScanResponse.getDevice(), bleScanResponse.getDeviceFilter(), bleScanResponse.getRssi()
        );
    }

    /**
     * Called from onPostExecute, so it runs on the main thread as AsyncTask defines, and never
     * with a null device.
     */
    public interface ScanThreadCallback {
        void onBtDeviceCreated(Device device, DeviceFilter deviceFilter, Integer rssi);
    }
}
