/*
 * Wraps one BluetoothGatt for a BleDevice and relays the platform's GATT callbacks to at most one
 * BleDeviceConnection. connectGatt must succeed before the delegating methods are used, since they
 * call the stored gatt directly and fail when it is null. hasGatt reports whether a gatt is held
 * and clearGatt drops it. Each callback reads the current listener and does nothing when none is
 * set, so events arriving after removeCallback are discarded.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;

import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleDevice;

import java.util.List;
import java.util.UUID;

public final class BleGattCallback extends BluetoothGattCallback implements GattConnection {
    public final Context context;
    public final BleDevice device;
    /**
     * Set only by a successful connectGatt and cleared only by clearGatt; close and disconnect
     * leave the reference in place.
     */
    public BluetoothGatt gatt;
    /**
     * Sole receiver of forwarded callbacks; setCallback replaces any earlier one.
     */
    public BleDeviceConnection callback;

    public BleGattCallback(BleDevice bleDevice, Context context) {
        this.device = bleDevice;
        this.context = context;
    }

    /**
     * Invokes BluetoothGatt's refresh method through reflection. A true result is logged as
     * success and returned, and false is logged as a warning and returned. A null result, a
     * missing gatt, or any lookup or invocation exception ends in the catch block, which logs an
     * error and returns false.
     */
    @Override
    public final boolean refresh() {
        BluetoothGatt bluetoothGatt = this.gatt;
        try {
            Boolean refreshed = (Boolean) bluetoothGatt.getClass().getMethod("refresh", null).invoke(bluetoothGatt, null);
            if (refreshed == null || !refreshed.booleanValue()) {
                DeviceLog.warn("Failed to refresh gatt, returned false.");
            } else {
                DeviceLog.info("Successfully refreshed Gatt.");
            }
            return refreshed.booleanValue();
        } catch (Exception e) {
            DeviceLog.error("Failed to refresh gatt.", e);
            return false;
        }
    }

    @Override
    public final boolean readCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return this.gatt.readCharacteristic(bluetoothGattCharacteristic);
    }

    @Override
    public final void close() {
        this.gatt.close();
    }

    @Override
    public final boolean connect() {
        return this.gatt.connect();
    }

    @Override
    public final boolean hasGatt() {
        return this.gatt != null;
    }

    @Override
    public final void disconnect() {
        this.gatt.disconnect();
    }

    /**
     * Returns null instead of failing when no gatt is held.
     */
    @Override
    public final List getServices() {
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt == null) {
            return null;
        }
        return bluetoothGatt.getServices();
    }

    @Override
    public final boolean connectGatt(boolean autoConnect) {
        // Connects with transport 2, the platform's TRANSPORT_LE, and registers this object as the
        // callback, so all GATT events return here. A null result leaves any previous gatt in
        // place and returns false.
        BluetoothGatt connectedGatt = this.device.getBluetoothDevice().connectGatt(this.context, autoConnect, this, 2);
        if (connectedGatt == null) {
            return false;
        }
        this.gatt = connectedGatt;
        return true;
    }

    /**
     * Clears the listener only when listener is the very instance stored; on a mismatch it logs
     * both and keeps the stored one.
     */
    @Override
    public final void removeCallback(GattCallback listener) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection == listener) {
            this.callback = null;
        } else {
            DeviceLog.warn("Callback %s did not match existing callback %s", listener, bleDeviceConnection);
        }
    }

    @Override
    public final boolean discoverServices() {
        return this.gatt.discoverServices();
    }

    @Override
    public final boolean writeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return this.gatt.writeCharacteristic(bluetoothGattCharacteristic);
    }

    @Override
    public final void clearGatt() {
        this.gatt = null;
    }

    @Override
    public final boolean setCharacteristicNotification(BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean enable) {
        return this.gatt.setCharacteristicNotification(bluetoothGattCharacteristic, enable);
    }

    @Override
    public final void setCallback(BleDeviceConnection bleDeviceConnection) {
        this.callback = bleDeviceConnection;
    }

    @Override
    public final boolean writeDescriptor(BluetoothGattDescriptor bluetoothGattDescriptor) {
        return this.gatt.writeDescriptor(bluetoothGattDescriptor);
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection != null) {
            // Forwards only the characteristic's UUID and value, not the platform objects.
            bleDeviceConnection.onCharacteristicChanged(bluetoothGattCharacteristic.getUuid(), bluetoothGattCharacteristic.getValue());
        }
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection != null) {
            bleDeviceConnection.onCharacteristicRead(bluetoothGattCharacteristic.getUuid(), bluetoothGattCharacteristic.getValue(), status);
        }
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection != null) {
            bleDeviceConnection.onCharacteristicWrite(bluetoothGattCharacteristic.getUuid(), bluetoothGattCharacteristic.getValue(), status);
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection != null) {
            bleDeviceConnection.onConnectionStateChange(status, newState);
        }
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection != null) {
            UUID uuid = bluetoothGattDescriptor.getUuid();
            bluetoothGattDescriptor.getCharacteristic().getUuid();
            bleDeviceConnection.onDescriptorRead(uuid, bluetoothGattDescriptor.getValue(), status);
        }
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection != null) {
            // Argument order differs from the read callback: status comes first, then the
            // descriptor UUID, the owning characteristic's UUID and the value.
            bleDeviceConnection.onDescriptorWrite(status, bluetoothGattDescriptor.getUuid(), bluetoothGattDescriptor.getCharacteristic().getUuid(), bluetoothGattDescriptor.getValue());
        }
    }

    /**
     * MTU changes are not forwarded.
     */
    @Override
    public final void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
    }

    /**
     * RSSI results are only logged, and only while a listener is set; the value itself is not
     * passed on.
     */
    @Override
    public final void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int rssi, int status) {
        if (this.callback != null) {
            DeviceLog.info("%s-%s", "ay0", "onReadRemoteRssi");
        }
    }

    @Override
    public final void onReliableWriteCompleted(BluetoothGatt bluetoothGatt, int status) {
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        BleDeviceConnection bleDeviceConnection = this.callback;
        if (bleDeviceConnection != null) {
            bleDeviceConnection.onServicesDiscovered(status);
        }
    }
}
