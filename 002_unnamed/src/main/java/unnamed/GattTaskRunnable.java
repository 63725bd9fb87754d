/*
 * Runs one BLE GATT connection step on a BleDeviceConnection, chosen by the kind byte, so each
 * step can be posted to an executor as a Runnable. The steps are refresh, reconnect, disconnect,
 * notifying callbacks of discovered features, starting service discovery, close, a delayed
 * discovery that posts kind 4 or kind 7, queueing a connect, and, for any other kind, posting a
 * DeferredTask. Disconnect and close change state under connection.connectionLock, and while
 * connectionHandled is false they only set a pending flag instead of acting on the GATT.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;


import com.ua.logging.tags.UaLogTags;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class GattTaskRunnable implements Runnable {
    public final byte kind;
    public final BleDeviceConnection connection;

    public GattTaskRunnable(BleDeviceConnection bleDeviceConnection, byte b) {
        this.kind = b;
        this.connection = bleDeviceConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    GattClient gattClient = this.connection.gattWrapper;
                    // The refresh happens only when a GATT exists; otherwise only a warning with
                    // the device id is logged.
                    if (gattClient.hasGatt()) {
                        gattClient.refresh();
                    } else {
                        Logger3.warn("%s %s refreshGattOnDisconnect gatt is null", "ay0", this.connection.getDeviceId());
                    }
                    return;
                }
            case 1:
                // Closing before connecting turns this step into a full reconnect, with
                // connectGatt called with 0L.
                this.connection.closeGatt();
                this.connection.connectGatt(0L);
                return;
            case 2:
                Logger3.logTagged(Collections.singletonList(UaLogTags.BLUETOOTH), "ay0", "%s disconnect", this.connection.getDeviceId());
                // Timeouts are cancelled first, outside the lock.
                this.connection.cancelTimeouts();
                synchronized (this.connection.connectionLock) {
                    if (this.connection.gattWrapper.hasGatt()) {
                        // State 3 is set on the connection and reported to its tracker before the
                        // GATT disconnect is requested.
                        this.connection.setConnectionState(3);
                        this.connection.connectionTracker.onStateChanged(3);
                        BleDeviceConnection bleDeviceConnection = this.connection;
                        // When connectionHandled is false, the GATT is left alone and
                        // connectPending records the request instead.
                        if (bleDeviceConnection.connectionHandled) {
                            bleDeviceConnection.gattWrapper.disconnect();
                        } else {
                            bleDeviceConnection.connectPending = true;
                        }
                    }
                }
                return;
            case 3:
                {
                    Logger3.debug("%s %s discoverFeatures", "ay0", this.connection.getDeviceId());
                    ConcurrentHashMap callbacks = this.connection.callbacks;
                    // An empty callback map is only logged, and the loop below then does nothing.
                    if (callbacks.isEmpty()) {
                        Logger3.debug("%s %s callbacks empty", "ay0", this.connection.getDeviceId());
                    }
                    for (DeviceCallback callback : (Collection<DeviceCallback>) callbacks.values()) {
                        // ConcurrentHashMap iteration is weakly consistent, so callbacks added or
                        // removed during the loop may or may not be seen, and no
                        // ConcurrentModificationException is thrown. Each callback receives
                        // servicesStatus converted by ComposeUtils.fromAttErrorCode.
                        callback.onFeaturesDiscovered(this.connection, ComposeUtils.fromAttErrorCode(this.connection.servicesStatus));
                    }
                    return;
                }
            case 4:
                {
                    Logger3.info("%s called discoverFeatures for %s", "ay0", this.connection.device.identifier);
                    GattClient gattClient = this.connection.gattWrapper;
                    // When a GATT exists but discoverServices returns false, the step falls back
                    // to queueConnect. With no GATT, nothing happens.
                    if (gattClient.hasGatt() && !gattClient.discoverServices()) {
                        Logger3.warn("Failed to call BluetoothGatt.discoverServices()");
                        this.connection.queueConnect();
                    }
                    return;
                }
            case 5:
                {
                    Logger3.info("%s %s close", "ay0", this.connection.getDeviceId());
                    this.connection.cancelTimeouts();
                    synchronized (this.connection.connectionLock) {
                        if (this.connection.gattWrapper.hasGatt()) {
                            BleDeviceConnection target = this.connection;
                            if (target.connectionHandled) {
                                // A failure in close is logged and swallowed, so the callback is
                                // still removed and the wrapper still reset.
                                try {
                                    target.gattWrapper.close();
                                } catch (Exception e) {
                                    Logger3.error("Error when closing gatt.", e);
                                }
                                BleDeviceConnection closed = this.connection;
                                closed.gattWrapper.removeCallback(closed);
                                this.connection.gattWrapper.reset();
                                // Clearing connectionHandled after the reset means a later close
                                // or disconnect only sets a pending flag until the flag is set
                                // again.
                                this.connection.connectionHandled = false;
                            } else {
                                target.disconnectPending = true;
                            }
                        }
                    }
                    BleDeviceConnection owner = this.connection;
                    ArrayList handlers = owner.handlers;
                    // The handler list, when present, and all callbacks are cleared whether or not
                    // a GATT existed.
                    if (handlers != null) {
                        for (ConnectionHandler handler : (ArrayList<ConnectionHandler>) handlers) {
                        }
                        owner.handlers.clear();
                    }
                    this.connection.callbacks.clear();
                    return;
                }
            case 6:
                {
                    BleDeviceConnection target = this.connection;
                    Executor executor = target.callbackExecutor;
                    try {
                        // Sleeps 100 ms on the current thread, then posts kind 4 (service
                        // discovery) to callbackExecutor; if the sleep is interrupted, it posts
                        // kind 7 (queueConnect) instead.
                        Thread.sleep(100L);
                        executor.execute(new GattTaskRunnable(target, (byte) 4));
                    } catch (InterruptedException e) {
                        Logger3.error("Service Discovery wait interrupted", e);
                        executor.execute(new GattTaskRunnable(target, (byte) 7));
                    }
                    return;
                }
            case 7:
                this.connection.queueConnect();
                return;
            default:
                // Any other kind posts a DeferredTask, built with kind 9 and this runnable, to
                // callbackExecutor.
                this.connection.callbackExecutor.execute(new DeferredTask((byte) 9, this));
                return;
        }
    }
}
