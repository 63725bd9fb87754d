/*
 * Runs one connect attempt. It closes the earlier GATT client, counts the attempt and opens a new
 * client, then arms the timeout, or reports failure when the client cannot open.
 */
package unnamed;

import com.ua.dalnelia.DeviceLog;

/**
 * Opens a new GATT client for a connection (one attempt) and starts the attempt's timeout.
 */
public final class ConnectTask implements Runnable {
    public final BleDeviceConnection connection;
    public final boolean autoConnect;
    public final long timeout;

    public ConnectTask(BleDeviceConnection connection, boolean autoConnect, long timeout) {
        this.connection = connection;
        this.autoConnect = autoConnect;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        connection.closeGatt();
        int attempt = connection.connectionTracker.nextAttempt();
        DeviceLog.debug("%s %s connect attempt %s", "ay0", connection.getDeviceId(), attempt);
        // On failure the tracker and the connection both go to state 0 (disconnected), the
        // callbacks hear code 78, and no timeout is scheduled.
        if (!connection.gattWrapper.connectGatt(autoConnect)) {
            DeviceLog.error("%s %s could not open Gatt", "ay0", connection.getDeviceId());
            connection.connectionTracker.updateState(0);
            connection.setConnectionState(0);
            connection.notifyCallbacks(78, 0);
            return;
        }
        connection.scheduleTimeout(timeout);
    }
}
