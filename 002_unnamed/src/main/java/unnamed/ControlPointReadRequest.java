package unnamed;

import com.ua.dalnelia.ble.BleConnectionCallback;
import com.ua.dalnelia.ble.action.BleReadOperation;

import java.util.UUID;

/**
 * A queued characteristic read with its own answer timeout; read mode 1 may answer from the
 * connection's cache, 2 always asks the device.
 */
public final class ControlPointReadRequest extends BleReadOperation {

    private ControlPointReadRequest(UUID uuid, int readMode, BleConnectionCallback callback) {
        super(uuid, readMode, callback);
    }

    public static ControlPointReadRequest create(UUID uuid, long timeout, BleConnectionCallback callback, int readMode) {
        ControlPointReadRequest request = new ControlPointReadRequest(uuid, readMode, callback);
        request.timeout = timeout;
        return request;
    }
}
