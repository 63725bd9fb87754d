package com.ua.dalnelia.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.ua.dalnelia.DeviceLog;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import unnamed.GattCallback;

/**
 * The {@link GattWrapper} over the platform's BluetoothGatt of one {@link BleDevice}.
 */
public class AndroidGattWrapper implements GattWrapper {

    private final BleDevice device;
    private final Context context;
    private volatile BluetoothGatt gatt;
    private volatile GattCallback callback;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            GattCallback cb = callback;
            if (cb != null) {
                cb.onConnectionStateChange(status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            GattCallback cb = callback;
            if (cb != null) {
                cb.onServicesDiscovered(status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            GattCallback cb = callback;
            if (cb != null) {
                cb.onCharacteristicRead(characteristic.getUuid(), characteristic.getValue(), status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            GattCallback cb = callback;
            if (cb != null) {
                cb.onCharacteristicWrite(characteristic.getUuid(), characteristic.getValue(), status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            GattCallback cb = callback;
            if (cb != null) {
                cb.onCharacteristicChanged(characteristic.getUuid(), characteristic.getValue());
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            GattCallback cb = callback;
            if (cb != null) {
                cb.onDescriptorRead(descriptor.getUuid(), descriptor.getValue(), status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            GattCallback cb = callback;
            if (cb != null) {
                cb.onDescriptorWrite(status, descriptor.getUuid(), descriptor.getCharacteristic().getUuid(), descriptor.getValue());
            }
        }
    };

    public AndroidGattWrapper(BleDevice device, Context context) {
        this.device = device;
        this.context = context;
    }

    @Override
    public void setCallback(GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean connectGatt(boolean autoConnect) {
        BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
        try {
            gatt = bluetoothDevice.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            DeviceLog.error("No permission to connect to %s: %s", bluetoothDevice.getAddress(), e.getMessage());
            gatt = null;
        }
        return gatt != null;
    }

    @Override
    public boolean connect() {
        BluetoothGatt g = gatt;
        try {
            return g != null && g.connect();
        } catch (SecurityException e) {
            DeviceLog.error("No permission to connect: %s", e.getMessage());
            return false;
        }
    }

    @Override
    public void disconnect() {
        BluetoothGatt g = gatt;
        if (g != null) {
            try {
                g.disconnect();
            } catch (SecurityException e) {
                DeviceLog.error("No permission to disconnect: %s", e.getMessage());
            }
        }
    }

    @Override
    public boolean discoverServices() {
        BluetoothGatt g = gatt;
        try {
            return g != null && g.discoverServices();
        } catch (SecurityException e) {
            DeviceLog.error("No permission to discover services: %s", e.getMessage());
            return false;
        }
    }

    /**
     * Drops the phone's cached copy of the device's services (the platform's hidden refresh).
     */
    @Override
    public boolean refreshCache() {
        BluetoothGatt g = gatt;
        if (g == null) {
            return false;
        }
        try {
            Method refresh = g.getClass().getMethod("refresh");
            return Boolean.TRUE.equals(refresh.invoke(g));
        } catch (Exception e) {
            DeviceLog.warn("Could not refresh the GATT cache: %s", e.getMessage());
            return false;
        }
    }

    @Override
    public boolean hasGatt() {
        return gatt != null;
    }

    @Override
    public List<BluetoothGattService> getServices() {
        BluetoothGatt g = gatt;
        return g != null ? g.getServices() : Collections.<BluetoothGattService>emptyList();
    }

    @Override
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt g = gatt;
        try {
            return g != null && g.readCharacteristic(characteristic);
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt g = gatt;
        try {
            return g != null && g.writeCharacteristic(characteristic);
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        BluetoothGatt g = gatt;
        try {
            return g != null && g.setCharacteristicNotification(characteristic, enable);
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        BluetoothGatt g = gatt;
        try {
            return g != null && g.writeDescriptor(descriptor);
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public void close() {
        BluetoothGatt g = gatt;
        if (g != null) {
            try {
                g.close();
            } catch (SecurityException e) {
                DeviceLog.error("No permission to close: %s", e.getMessage());
            }
        }
    }

    @Override
    public void release() {
        gatt = null;
    }
}
