package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleWriteOperation;

import java.util.UUID;

/**
 * A queued characteristic write (a control point request) with its own answer timeout.
 */
public final class ControlPointRequest extends BleWriteOperation {

    private ControlPointRequest(UUID uuid, byte[] value, BleConnectionCallback listener) {
        super(uuid, value, listener);
    }

    public static ControlPointRequest fromCharacteristic(BluetoothGattCharacteristic characteristic, BleConnectionCallback listener) {
        UUID uuid = characteristic.getUuid();
        byte[] value = characteristic.getValue();
        // Requests built from a characteristic always wait 30000 ms for their answer.
        long timeout = 30000;
        return create(uuid, value, timeout, listener);
    }

    public static ControlPointRequest create(UUID uuid, byte[] bytes, long timeout, BleConnectionCallback listener) {
        ControlPointRequest request = new ControlPointRequest(uuid, bytes, listener);
        request.timeout = timeout;
        return request;
    }
}
