package unnamed;

import android.bluetooth.BluetoothGatt;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.exception.DeviceCallbackException;

/**
 * The connection's own steps, run on its callback executor. mode: 0 refresh the phone's service
 * cache, 1 the link is being re-established, 2 disconnect (queueConnect), 3 tell the callbacks the
 * discovered features (queueDisconnect), 4 connected: discover the services, 5 close the
 * connection, 6 discover again after a failed discovery, 7 discovery failed three times: refresh
 * the cache and drop the link, 8 a connect attempt timed out.
 */
public final class ConnectionTask implements Runnable {
    public final BleDeviceConnection connection;
    public final byte mode;

    public ConnectionTask(BleDeviceConnection connection, byte mode) {
        this.connection = connection;
        this.mode = mode;
    }

    @Override
    public void run() {
        BleDeviceConnection c = this.connection;
        switch (mode) {
            case 0:
                c.gattWrapper.refresh();
                break;
            case 1:
                DeviceLog.debug("%s %s connecting", "ay0", c.getDeviceId());
                break;
            case 2:
                // queueConnect (the first commit's name): drop the link, as its callers mean.
                synchronized (c.connectionLock) {
                    // Before the first GATT event the request waits, and that event replays it.
                    if (!c.connectionHandled) {
                        c.connectPending = true;
                        c.disconnectPending = false;
                        return;
                    }
                }
                c.cancelTimeouts();
                c.gattWrapper.disconnect();
                break;
            case 3:
                // queueDisconnect: its callers ask for it once connected, and hear the features.
                for (Object callback : c.callbacks.values()) {
                    ((DeviceCallback) callback).onFeaturesDiscovered(c, c.servicesStatus == 0 ? null
                            : new DeviceCallbackException("Service discovery status " + c.servicesStatus, c.servicesStatus));
                }
                break;
            case 4:
            case 6:
                if (!c.gattWrapper.discoverServices()) {
                    c.onServicesDiscovered(BluetoothGatt.GATT_FAILURE);
                }
                break;
            case 5: {
                c.cancelTimeouts();
                c.actionQueue.clear();
                if (c.gattWrapper.hasGatt()) {
                    c.gattWrapper.disconnect();
                }
                c.closeGatt();
                c.connectionTracker.updateState(0);
                int previous = c.getConnectionState();
                c.setConnectionState(0);
                // Once closed, the platform reports nothing more, so the callbacks hear it here.
                if (previous != 0) {
                    c.notifyCallbacks(0, 0);
                }
                c.timeoutExecutor.shutdown();
                break;
            }
            case 7:
                c.gattWrapper.refresh();
                c.gattWrapper.disconnect();
                break;
            case 8: {
                ConnectStrategy strategy = c.connectionTracker.config;
                int attempts;
                synchronized (c.connectionTracker) {
                    attempts = c.connectionTracker.attemptCount;
                }
                DeviceLog.warn("%s %s connect attempt %s timed out", "ay0", c.getDeviceId(), attempts);
                if (!c.closed && (strategy.reconnectAttempts < 0 || attempts <= strategy.reconnectAttempts)) {
                    c.connectGatt(c.connectTimeout);
                } else {
                    c.closeGatt();
                    c.connectionTracker.updateState(0);
                    c.setConnectionState(0);
                    c.notifyCallbacks(77, 0);
                }
                break;
            }
            default:
                DeviceLog.warn("Unknown connection task %s", mode);
        }
    }
}
