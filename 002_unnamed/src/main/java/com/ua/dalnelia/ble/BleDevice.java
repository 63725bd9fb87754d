package com.ua.dalnelia.ble;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceConnectionSettings;
import com.ua.dalnelia.DeviceTypeNotSupportedException;

import unnamed.BleDeviceConnection;
import unnamed.BleGattCallback;
import unnamed.GattConnection;
import unnamed.MenuActionHandler;

/**
 * A Bluetooth Low Energy device. The name is read once when the device is wrapped, so a phone
 * that later withdraws the Bluetooth permission still shows it.
 */
public class BleDevice implements Device {

    private final BluetoothDevice bluetoothDevice;
    private final String name;
    private final int type;
    private byte[] scanRecord;
    private String serialNumber;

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
        this.type = type;
    }

    /**
     * A device whose name and type are given rather than read from the platform (a mocked device).
     *
     * @throws DeviceTypeNotSupportedException when the device is missing or the type is classic Bluetooth
     */
    public BleDevice(BluetoothDevice bluetoothDevice, String name, int type) throws DeviceTypeNotSupportedException {
        if (bluetoothDevice == null || type == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
            throw new DeviceTypeNotSupportedException("Device " + name + " is not a Bluetooth Low Energy device");
        }
        this.bluetoothDevice = bluetoothDevice;
        this.name = name;
        this.type = type;
    }

    /**
     * Reads back what {@link #writeToParcel} wrote.
     */
    protected BleDevice(Parcel in) {
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        name = in.readString();
        scanRecord = in.createByteArray();
        type = in.readInt();
        serialNumber = in.readString();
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

    @Override
    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Makes this device's connection, over the GATT client of the settings' adapter (the platform's
     * when there is none). Devices with their own connection kind override this.
     */
    public BleDeviceConnection createBleConnection(DeviceConnectionSettings settings) {
        MenuActionHandler provider = settings.getProvider();
        GattConnection gattWrapper = provider == null ? new BleGattCallback(this, settings.getContext())
                : provider.createGattWrapper(this, settings.getContext());
        return new BleDeviceConnection(this, settings.getContext(), settings.getConnectStrategy(),
                settings.getDeviceCallback(), settings.getCallbackExecutor(), gattWrapper);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeString(name);
        dest.writeByteArray(scanRecord);
        dest.writeInt(type);
        dest.writeString(serialNumber);
    }

    public static final Parcelable.Creator<BleDevice> CREATOR = new Parcelable.Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
