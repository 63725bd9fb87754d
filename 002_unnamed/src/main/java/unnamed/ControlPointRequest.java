package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

public final class ControlPointRequest extends BleAttribute {
    public static ControlPointRequest fromCharacteristic(BluetoothGattCharacteristic characteristic, BleListener listener) {
        UUID uuid = characteristic.getUuid();
        byte[] value = characteristic.getValue();
        // Requests built from a characteristic always get the fixed handle 30000.
        long handle = 30000;
        return create(uuid, value, handle, listener);
    }

    public static ControlPointRequest create(UUID uuid, byte[] bytes, long handle, BleListener listener) {
        ControlPointRequest request = new ControlPointRequest();
        request.uuid = uuid;
        request.value = bytes;
        request.listener = listener;
        // The handle is narrowed to short; values above 32767 wrap, and 30000 fits.
        request.handle = (short) handle;
        return request;
    }
}
