package com.ua.dalnelia.ble;

import android.bluetooth.BluetoothDevice;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceTypeNotSupportedException;

/**
 * A Bluetooth Low Energy device. The name is read once when the device is wrapped, so a phone
 * that later withdraws the Bluetooth permission still shows it.
 */
public class BleDevice implements Device {

    private final BluetoothDevice bluetoothDevice;
    private final String name;
    private byte[] scanRecord;

    /**
     * @throws DeviceTypeNotSupportedException when the device is missing or only speaks classic Bluetooth
     */
    public BleDevice(BluetoothDevice bluetoothDevice) throws DeviceTypeNotSupportedException {
        if (bluetoothDevice == null) {
            throw new DeviceTypeNotSupportedException("No Bluetooth device to wrap");
        }
        String deviceName = null;
        int type = BluetoothDevice.DEVICE_TYPE_UNKNOWN;
        try {
            deviceName = bluetoothDevice.getName();
            type = bluetoothDevice.getType();
        } catch (SecurityException e) {
            // Without the connect permission the name and type stay unknown.
        }
        if (type == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
            throw new DeviceTypeNotSupportedException("Device " + bluetoothDevice.getAddress() + " is not a Bluetooth Low Energy device");
        }
        this.bluetoothDevice = bluetoothDevice;
        this.name = deviceName;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return bluetoothDevice.getAddress();
    }

    @Override
    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
