/*
 * Finishes a queued read with bytes the connection already holds, without a GATT read. It
 * completes the current action in the queue and then hands the bytes to the read's callback.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ua.dalnelia.ble.action.BleReadOperation;

/**
 * Answers a read from the connection's cache (source 1) and lets the queue go on.
 */
public final class CachedReadTask implements Runnable {
    public final BleDeviceConnection connection;
    public final BleReadOperation action;
    public final BluetoothGattCharacteristic characteristic;
    public final byte[] data;

    public CachedReadTask(BleDeviceConnection connection, BleReadOperation action, BluetoothGattCharacteristic characteristic, byte[] data) {
        this.connection = connection;
        this.action = action;
        this.characteristic = characteristic;
        this.data = data;
    }

    @Override
    public void run() {
        String uuid = String.valueOf(action.uuid);
        // The queue entry is completed first, with the UUID's string as both arguments, so the
        // queue can move on before the callback runs.
        connection.actionQueue.completeCurrent(uuid, uuid);
        if (action.callback != null) {
            // The cached data is passed with 0 and 1 as the last two arguments. With no callback,
            // the read only completes the queue entry.
            action.callback.onRead(action.uuid, data, 0, 1);
        }
    }
}
