package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.exception.DeviceCallbackException;

/**
 * Tells one callback a connection's new state; a status other than 0 comes as the exception's code.
 */
public final class StateNotifyTask implements Runnable {
    public final BleDeviceConnection connection;
    public final int status;
    public final DeviceCallback callback;
    public final int state;

    public StateNotifyTask(BleDeviceConnection connection, int status, DeviceCallback callback, int state) {
        this.connection = connection;
        this.status = status;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public void run() {
        DeviceCallbackException exception = status == 0 ? null
                : new DeviceCallbackException("Connection status " + status, status);
        callback.onStatusChanged(connection, state, exception);
    }
}
