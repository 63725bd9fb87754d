package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.List;

/**
 * The one GATT client of a connection ({@link BleDeviceConnection}): it opens, drives and
 * closes the platform's BluetoothGatt and reports the GATT events to its connection.
 */
public interface GattConnection {

    void setCallback(BleDeviceConnection callback);

    /**
     * Drops the callback if it is the one set.
     */
    void removeCallback(GattCallback callback);

    /**
     * Opens a new GATT client to the device; false when it could not be opened.
     */
    boolean connectGatt(boolean autoConnect);

    /**
     * Reconnects the GATT client that is open.
     */
    boolean connect();

    void disconnect();

    boolean discoverServices();

    /**
     * Drops the phone's cached copy of the device's services.
     */
    boolean refresh();

    boolean hasGatt();

    List<BluetoothGattService> getServices();

    boolean readCharacteristic(BluetoothGattCharacteristic characteristic);

    boolean writeCharacteristic(BluetoothGattCharacteristic characteristic);

    boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable);

    boolean writeDescriptor(BluetoothGattDescriptor descriptor);

    void close();

    /**
     * Forgets the closed GATT client, so that {@link #hasGatt()} answers false.
     */
    void clearGatt();
}
