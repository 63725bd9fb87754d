package com.velvadex.android.sensor.btle;

import android.bluetooth.BluetoothDevice;

import com.velvadex.android.R;
import com.ua.dalnelia.Device;

/**
 * A Bluetooth LE device as the sensor screens list it: its name, its pairing state, and the device found (the
 * scanned device and Android's Bluetooth device). Rows that are no device (scanning, Bluetooth settings) carry only a
 * name and a state. Two descriptors are the same device when their Bluetooth addresses match.
 */
public class BtleDescriptor {

    /**
     * The pairing state of a device, or the kind of a row that is no device, with the text the list shows for it.
     */
    public enum BluetoothState {
        UNKNOWN(0, 0),
        NOT_FOUND(0, 0),
        PAIRED(R.string.sensorPaired, 0),
        NOT_PAIRED(R.string.sensorNotPaired, 0),
        BLUETOOTH_SETTINGS(0, 0),
        REFRESH_LIST(0, 0);

        private final int stringId;
        private final int imageId;

        BluetoothState(int stringId, int imageId) {
            this.stringId = stringId;
            this.imageId = imageId;
        }

        /** The text shown for the state, 0 for none. */
        public int getStringId() {
            return stringId;
        }

        /** The icon shown for the state, 0 for none. */
        public int getImageId() {
            return imageId;
        }
    }

    private Device device;
    private BluetoothDevice bluetoothDevice;
    private String name;
    private BluetoothState state = BluetoothState.UNKNOWN;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BluetoothState getState() {
        return state;
    }

    public void setState(BluetoothState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BtleDescriptor) || bluetoothDevice == null) {
            return false;
        }
        BluetoothDevice otherDevice = ((BtleDescriptor) other).bluetoothDevice;
        return otherDevice != null && bluetoothDevice.getAddress().equals(otherDevice.getAddress());
    }

    @Override
    public int hashCode() {
        return bluetoothDevice == null ? 0 : bluetoothDevice.getAddress().hashCode();
    }
}
