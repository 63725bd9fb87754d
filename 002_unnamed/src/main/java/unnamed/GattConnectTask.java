/*
 * Makes one connection attempt for a BLE device. If Bluetooth is off, it reports status 78 and
 * stops. If the connection has not been handled yet, it returns without reporting anything. If a
 * GATT handle exists, it reconnects that handle and schedules a timeout on success. Otherwise it
 * opens a new GATT connection with the same timeout.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import com.ua.dalnelia.DeviceLog;

import java.util.Collections;

public final class GattConnectTask implements Runnable {
    public final BleDeviceConnection device;
    public final long timeoutMs;

    public GattConnectTask(BleDeviceConnection bleDeviceConnection, long j) {
        this.device = bleDeviceConnection;
        this.timeoutMs = j;
    }

    @Override
    public final void run() {
        UaLogTags logTag = UaLogTags.BLUETOOTH;
        DeviceLog.info(Collections.singletonList(logTag), "ay0", "%s connect", this.device.getDeviceId());
        if (!this.device.isBluetoothAvailable()) {
            DeviceLog.error(Collections.singletonList(logTag), "ay0", "Bluetooth is not enabled, Cannot connect");
            // Reports code 78 with state 0 to the device's callbacks, the same code the failed
            // reconnect below uses.
            this.device.notifyCallbacks(78, 0);
            return;
        }
        BleDeviceConnection openedDevice;
        // connectionHandled is read under connectionLock so the check sees the value written by
        // the thread that sets up the connection.
        synchronized (this.device.connectionLock) {
            openedDevice = this.device;
            if (!openedDevice.connectionHandled) {
                DeviceLog.warn("Gatt not yet opened.");
                return;
            }
        }
        if (openedDevice.gattWrapper.hasGatt()) {
            if (!this.device.gattWrapper.connect()) {
                DeviceLog.error("Failed to connect.");
                // The state is reset to 0 before notifying, so the callbacks receive that reset
                // state.
                this.device.setConnectionState(0);
                BleDeviceConnection bleDeviceConnection = this.device;
                bleDeviceConnection.notifyCallbacks(78, bleDeviceConnection.getConnectionState());
                return;
            }
            // Records state 1 on the tracker and arms the timeout. The connection result is not
            // reported from this method.
            this.device.connectionTracker.setState(1);
            this.device.scheduleTimeout(this.timeoutMs);
            return;
        }
        DeviceLog.warn("%s: trying to connect but mGatt is null", "ay0");
        this.device.connectGatt(this.timeoutMs);
    }
}
